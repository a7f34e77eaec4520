// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.core;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST
}
