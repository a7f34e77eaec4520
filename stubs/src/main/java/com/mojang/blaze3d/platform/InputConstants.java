// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package com.mojang.blaze3d.platform;

public class InputConstants {
	public enum Type {
		KEYSYM
	}
}
