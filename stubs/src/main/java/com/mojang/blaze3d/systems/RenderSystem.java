// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/** The renderer stand-in draws no pixels, so shader, colour and texture change nothing. */
public class RenderSystem {
	public static void m_157427_(Supplier<?> shaderSupplier) {
	}

	public static void m_157429_(float red, float green, float blue, float alpha) {
	}

	public static void m_157456_(int unit, ResourceLocation textureLocation) {
	}
}
