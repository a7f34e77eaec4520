// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.advancements;

/** One condition of an advancement; the stand-in awards it by name only. */
public class Criterion {
}
