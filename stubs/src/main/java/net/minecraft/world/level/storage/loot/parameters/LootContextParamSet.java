// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

/** The parameters a kind of loot roll needs. */
public class LootContextParamSet {
	private final Set<LootContextParam<?>> required;

	public LootContextParamSet(Set<LootContextParam<?>> required) {
		this.required = required;
	}

	public Set<LootContextParam<?>> getRequired() {
		return required;
	}
}
