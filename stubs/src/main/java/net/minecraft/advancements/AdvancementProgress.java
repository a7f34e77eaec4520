// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.advancements;

import java.util.HashSet;
import java.util.Set;

public class AdvancementProgress {
	private final Advancement advancement;
	private final Set<String> earned = new HashSet<>();

	public AdvancementProgress(Advancement advancement) {
		this.advancement = advancement;
	}

	/** Done when every requirement has one earned criterion; an advancement with none is never done. */
	public boolean m_8193_() {
		String[][] requirements = advancement.m_138329_();
		if (requirements.length == 0) return false;
		for (String[] requirement : requirements) {
			boolean met = false;
			for (String criterion : requirement) met |= earned.contains(criterion);
			if (!met) return false;
		}
		return true;
	}

	public boolean grant(String criterion) {
		return advancement.m_138325_().containsKey(criterion) && earned.add(criterion);
	}

	public boolean revoke(String criterion) {
		return earned.remove(criterion);
	}
}
