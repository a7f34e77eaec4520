// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft;

public enum ChatFormatting {
	GREEN, RED, BLUE, WHITE, GOLD, DARK_GREEN
}
