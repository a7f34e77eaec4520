// Stand-in for the host (Forge): written from the mod's calls, not from Forge.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	private static final ModLoadingContext instance = new ModLoadingContext();
	private final List<ModConfig> configs = new ArrayList<>();
	private String activeModId;

	public static ModLoadingContext get() {
		return instance;
	}

	public void setActiveModId(String modId) {
		activeModId = modId;
	}

	/** Configs are kept in memory: there is no file to read, so a config loads with its defaults. */
	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
		configs.removeIf(config -> config.getModId().equals(activeModId) && config.getType() == type);
		spec.load();
		configs.add(new ModConfig(type, fileName, activeModId));
	}

	public List<ModConfig> getConfigs() {
		return configs;
	}
}
