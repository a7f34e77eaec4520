// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
	private final OnPress onPress;

	public Button(int x, int y, int width, int height, Component message, OnPress onPress) {
		super(x, y, width, height, message);
		this.onPress = onPress;
	}

	@Override
	protected String kind() {
		return "button";
	}

	@Override
	protected void onClick() {
		onPress.onPress(this);
	}

	public interface OnPress {
		void onPress(Button button);
	}
}
