// Stand-in for the host (Forge): written from the mod's calls, not from Forge.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
	/** A key was pressed. */
	public static class Key extends InputEvent {
		private final int key;

		public Key(int key) {
			this.key = key;
		}

		public int getKey() {
			return key;
		}
	}
}
