// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Checkbox extends AbstractWidget {
	private boolean selected;

	public Checkbox(int x, int y, int width, int height, Component message, boolean selected) {
		super(x, y, width, height, message);
		this.selected = selected;
	}

	public boolean m_93840_() {
		return selected;
	}

	@Override
	protected String kind() {
		return selected ? "checkbox [x]" : "checkbox [ ]";
	}

	@Override
	protected void onClick() {
		selected = !selected;
	}
}
