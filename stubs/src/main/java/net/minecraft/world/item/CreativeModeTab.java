// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.world.item;

public class CreativeModeTab {
	public static final CreativeModeTab f_40753_ = new CreativeModeTab();
}
