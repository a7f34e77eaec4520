// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package com.mojang.blaze3d.vertex;

/** The renderer stand-in draws no pixels, so there is no transform to keep. */
public class PoseStack {
}
