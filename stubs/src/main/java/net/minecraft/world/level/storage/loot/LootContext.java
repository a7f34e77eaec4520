// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootContext {
	private final Random random;

	private LootContext(Random random) {
		this.random = random;
	}

	public Random getRandom() {
		return random;
	}

	public static class Builder {
		private final ServerLevel level;
		private final Map<LootContextParam<?>, Object> params = new HashMap<>();

		public Builder(ServerLevel level) {
			this.level = level;
		}

		public <T> Builder m_78972_(LootContextParam<T> param, T value) {
			params.put(param, value);
			return this;
		}

		/** Fails when a parameter the set needs was not given. */
		public LootContext m_78975_(LootContextParamSet paramSet) {
			for (LootContextParam<?> param : paramSet.getRequired())
				if (!params.containsKey(param)) throw new IllegalArgumentException("Missing required loot parameter " + param);
			return new LootContext(level.random);
		}
	}
}
