// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

/** The renderer stand-in draws no pixels: text is printed as lines. */
public class GuiComponent {
	public void m_93228_(PoseStack poseStack, int x, int y, int u, int v, int width, int height) {
	}

	public static void m_93208_(PoseStack poseStack, Font font, String text, int x, int y, int color) {
		System.out.println("  text \"" + text + "\" at " + x + "," + y);
	}

	public static void m_93215_(PoseStack poseStack, Font font, Component text, int x, int y, int color) {
		System.out.println("  text \"" + text + "\" at " + x + "," + y);
	}
}
