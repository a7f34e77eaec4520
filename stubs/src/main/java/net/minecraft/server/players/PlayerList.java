// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
	private final List<ServerPlayer> players = new ArrayList<>();

	public List<ServerPlayer> m_11314_() {
		return players;
	}

	public ServerPlayer getPlayerByName(String name) {
		for (ServerPlayer player : players) if (player.m_7755_().getString().equals(name)) return player;
		return null;
	}
}
