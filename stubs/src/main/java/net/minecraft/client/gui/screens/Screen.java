// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class Screen extends GuiComponent {
	public final Component title;
	public int f_96543_;
	public int f_96544_;
	public Font f_96547_;
	private final List<AbstractWidget> widgets = new ArrayList<>();

	protected Screen(Component title) {
		this.title = title;
	}

	public void init(int width, int height) {
		widgets.clear();
		f_96543_ = width;
		f_96544_ = height;
		f_96547_ = new Font();
		m_7856_();
	}

	protected void m_7856_() {
	}

	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
		for (AbstractWidget widget : new ArrayList<>(widgets)) widget.m_6305_(poseStack, mouseX, mouseY, partialTick);
	}

	/** The click goes to the first widget under the point that takes it. */
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		// Unlike Minecraft, which also makes the widget that took the click the focused one and,
		// for button 0, starts dragging, this stub only returns true.
		for (AbstractWidget widget : new ArrayList<>(widgets)) if (widget.m_6375_(mouseX, mouseY, button)) return true;
		return false;
	}

	public void m_7861_() {
	}

	public void m_7379_() {
	}

	public void m_86600_() {
	}

	protected <T extends AbstractWidget> T m_142416_(T widget) {
		widgets.add(widget);
		return widget;
	}

	protected void m_169411_(AbstractWidget widget) {
		widgets.remove(widget);
	}

	public void m_96597_(PoseStack poseStack, List<Component> lines, int x, int y) {
		System.out.println("  tooltip at " + x + "," + y + ":");
		for (Component line : lines) System.out.println("    " + line);
	}
}
