// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.world.level;

/** Anything that stands for an item. */
public interface ItemLike {
}
