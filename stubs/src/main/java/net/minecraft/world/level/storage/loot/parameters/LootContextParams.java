// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class LootContextParams {
	/** Where the loot is rolled. */
	public static final LootContextParam<Vec3> f_81460_ = new LootContextParam<>("origin");
	/** Who the loot is rolled for. */
	public static final LootContextParam<Entity> f_81455_ = new LootContextParam<>("this_entity");
}
