// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.advancements;

import net.minecraft.network.chat.Component;

public class DisplayInfo {
	private final Component title;
	private final Component description;

	public DisplayInfo(Component title, Component description) {
		this.title = title;
		this.description = description;
	}

	public Component m_14977_() {
		return title;
	}

	public Component m_14985_() {
		return description;
	}
}
