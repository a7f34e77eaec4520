// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSets {
	/** A gift to an entity at a place. */
	public static final LootContextParamSet f_81416_ = new LootContextParamSet(Set.of(LootContextParams.f_81460_, LootContextParams.f_81455_));
}
