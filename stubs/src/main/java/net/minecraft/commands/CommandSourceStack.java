// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** Who runs a command: here always a player on the server. */
public class CommandSourceStack {
	private final ServerPlayer player;

	public CommandSourceStack(ServerPlayer player) {
		this.player = player;
	}

	public MinecraftServer m_81377_() {
		return player.m_20194_();
	}

	public ServerPlayer m_230896_() {
		return player;
	}

	public boolean m_6761_(int level) {
		return player.m_20310_(level);
	}

	public void m_243053_(Component message) {
		player.m_213846_(message);
	}
}
