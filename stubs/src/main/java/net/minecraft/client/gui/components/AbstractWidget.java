// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget extends GuiComponent {
	public int f_93620_;
	public int y;
	protected final int width;
	protected final int height;
	public boolean f_93623_ = true;
	private Component message;

	protected AbstractWidget(int x, int y, int width, int height, Component message) {
		this.f_93620_ = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public void m_93666_(Component message) {
		this.message = message;
	}

	public Component getMessage() {
		return message;
	}

	/** Printed as its kind, label, position and size, and whether it is inactive. */
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
		System.out.println("  " + kind() + " \"" + message.getString() + "\" at " + f_93620_ + "," + y + " " + width + "x" + height + (f_93623_ ? "" : " (inactive)"));
	}

	public boolean m_6375_(double mouseX, double mouseY, int button) {
		if (!f_93623_ || mouseX < f_93620_ || mouseY < y || mouseX >= f_93620_ + width || mouseY >= y + height) return false;
		onClick();
		return true;
	}

	protected abstract String kind();

	protected abstract void onClick();
}
