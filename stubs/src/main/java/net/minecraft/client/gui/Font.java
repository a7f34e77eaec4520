// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.client.gui;

public class Font {
}
