// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** The game's sounds that the mod plays, named here by their field. */
public class SoundEvents {
	public static final SoundEvent f_11983_ = new SoundEvent(new ResourceLocation("minecraft", "f_11983_"));
	public static final SoundEvent f_12211_ = new SoundEvent(new ResourceLocation("minecraft", "f_12211_"));
	public static final SoundEvent f_12642_ = new SoundEvent(new ResourceLocation("minecraft", "f_12642_"));
}
