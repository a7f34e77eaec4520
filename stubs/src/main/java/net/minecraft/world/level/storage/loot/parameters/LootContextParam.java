// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParam<T> {
	private final String name;

	public LootContextParam(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
