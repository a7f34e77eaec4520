// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AdvancementEvent;

/** One player's advancement progress; it outlives log-outs and deaths, as the game's does. */
public class PlayerAdvancements {
	private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();
	private ServerPlayer player;

	public void setPlayer(ServerPlayer player) {
		this.player = player;
	}

	public AdvancementProgress m_135996_(Advancement advancement) {
		return progress.computeIfAbsent(advancement, AdvancementProgress::new);
	}

	/** Awards one criterion; completing the advancement posts AdvancementEvent on the Forge bus. */
	public boolean m_135988_(Advancement advancement, String criterion) {
		AdvancementProgress advancementProgress = m_135996_(advancement);
		boolean wasDone = advancementProgress.m_8193_();
		boolean granted = advancementProgress.grant(criterion);
		if (granted && !wasDone && advancementProgress.m_8193_()) MinecraftForge.EVENT_BUS.post(new AdvancementEvent(player, advancement));
		return granted;
	}

	public boolean m_135998_(Advancement advancement, String criterion) {
		return m_135996_(advancement).revoke(criterion);
	}
}
