// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
	private final Inventory inventory = new Inventory(this);
	private ItemStack mainHand = ItemStack.EMPTY;

	public Player(Level level, String name) {
		super(level, name);
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? mainHand : ItemStack.EMPTY;
	}

	public void setItemInHand(ItemStack stack) {
		mainHand = stack;
	}

	/** Heard only where it is played: the stand-in prints it. */
	public void m_5496_(SoundEvent sound, float volume, float pitch) {
		System.out.println("[" + m_7755_().getString() + "] sound " + sound);
	}
}
