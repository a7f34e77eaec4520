// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
	private final int key;
	private int clickCount;

	public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int key, String category) {
		this.key = key;
	}

	public int getKey() {
		return key;
	}

	public void press() {
		clickCount++;
	}

	/** True once for each press. */
	public boolean m_90859_() {
		if (clickCount == 0) return false;
		clickCount--;
		return true;
	}
}
