// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

/** The game client: its player, the open screen and the integrated server it plays on. */
public class Minecraft {
	/** The game window, in GUI pixels. */
	public static final int WIDTH = 427;
	public static final int HEIGHT = 240;

	private static final Minecraft instance = new Minecraft();

	public Player f_91074_;
	public Screen screen;
	public MinecraftServer server;

	public static Minecraft m_91087_() {
		return instance;
	}

	/** Opens a screen (its widgets cleared, its size and font set, then its init), or closes it with null. */
	public void m_91152_(Screen newScreen) {
		if (screen != null) screen.m_7861_();
		screen = newScreen;
		String name = f_91074_ == null ? "client" : f_91074_.m_7755_().getString();
		if (newScreen == null) {
			System.out.println("[" + name + "] screen closed");
			return;
		}
		newScreen.init(WIDTH, HEIGHT);
		System.out.println("[" + name + "] screen opened: " + newScreen.title.getString());
	}
}
