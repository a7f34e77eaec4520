// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	private final Player player;
	private final List<ItemStack> items = new ArrayList<>();

	public Inventory(Player player) {
		this.player = player;
	}

	public boolean m_36054_(ItemStack stack) {
		items.add(stack);
		System.out.println("[" + player.m_7755_().getString() + "] received " + stack);
		return true;
	}
}
