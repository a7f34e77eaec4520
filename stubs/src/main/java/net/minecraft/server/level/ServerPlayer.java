// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	private final MinecraftServer server;
	private final PlayerAdvancements advancements;
	private final int permissionLevel;

	public ServerPlayer(MinecraftServer server, String name, int permissionLevel, PlayerAdvancements advancements) {
		super(server.overworld(), name);
		this.server = server;
		this.permissionLevel = permissionLevel;
		this.advancements = advancements;
		advancements.setPlayer(this);
	}

	@Override
	public MinecraftServer m_20194_() {
		return server;
	}

	@Override
	public boolean m_20310_(int level) {
		// The level is fixed at construction; Minecraft asks the server for the level of the
		// player's profile.
		return permissionLevel >= level;
	}

	/** A chat line to this player. */
	public void m_213846_(Component message) {
		System.out.println("[" + m_7755_().getString() + "] " + message);
	}

	public PlayerAdvancements m_8960_() {
		return advancements;
	}

	public ServerLevel m_9236_() {
		return (ServerLevel) f_19853_;
	}
}
