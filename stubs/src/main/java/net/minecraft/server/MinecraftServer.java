// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.loot.LootTables;

/** The integrated server: its advancements, its players, its loot tables and its one level. */
public class MinecraftServer {
	private final ServerAdvancementManager advancements;
	private final PlayerList players = new PlayerList();
	private final LootTables lootTables = new LootTables();
	private final ServerLevel level = new ServerLevel();

	public MinecraftServer(ServerAdvancementManager advancements) {
		this.advancements = advancements;
	}

	public ServerAdvancementManager m_129889_() {
		return advancements;
	}

	public PlayerList m_6846_() {
		return players;
	}

	public LootTables m_129898_() {
		return lootTables;
	}

	public ServerLevel overworld() {
		return level;
	}
}
