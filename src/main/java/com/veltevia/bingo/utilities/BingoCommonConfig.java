/*
 * Declares the mod's Forge common config: a static initializer builds one section of eight boolean
 * settings, keeps a ConfigValue handle for each and builds SPEC from them. The Set and Get methods
 * are thin wrappers over those handles, and Save writes all eight. A set only changes the value
 * held in memory until Save runs, and get reads from the loaded config, so SPEC must be registered
 * and loaded before any getter or setter is used.
 */
package com.veltevia.bingo.utilities;

import net.minecraftforge.common.ForgeConfigSpec;

public class BingoCommonConfig {

	/**
	 * Numeric ids 1 to 8, one per setting, in the same order as the settings are defined below.
	 */
	public static final int ADVANCEMENTS_RECIPES = 1;
	public static final int ADVANCEMENTS_VANILLA = 2;
	public static final int ADVANCEMENTS_CUSTOM = 3;
	public static final int TEAM_CARDS = 4;
	public static final int TEAM_PROGRESS = 5;
	public static final int GLOBAL_CARDS = 6;
	public static final int GLOBAL_PROGRESS = 7;
	public static final int LOOT_GENERATION = 8;
	
	//Bingo Misc Settings
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	/**
	 * Built from BUILDER at the end of the static block; a define placed after the build call
	 * would not be part of it.
	 */
	public static final ForgeConfigSpec SPEC;
	
	public static final ForgeConfigSpec.ConfigValue<Boolean> USE_RECIPE_ADVANCEMENTS;
	public static final ForgeConfigSpec.ConfigValue<Boolean> USE_VANILLA_ADVANCEMENTS;
	public static final ForgeConfigSpec.ConfigValue<Boolean> USE_CUSTOM_ADVANCEMENTS;
	
	public static final ForgeConfigSpec.ConfigValue<Boolean> USE_TEAM_BINGO_CARDS;
	public static final ForgeConfigSpec.ConfigValue<Boolean> USE_TEAM_PROGRESS;
	public static final ForgeConfigSpec.ConfigValue<Boolean> USE_GLOBAL_BINGO_CARDS;
	public static final ForgeConfigSpec.ConfigValue<Boolean> USE_GLOBAL_PROGRESS;
	
	public static final ForgeConfigSpec.ConfigValue<Boolean> USE_LOOT_GENERATION;
	
	
	static {
		// push opens the named section and pop closes it, so every define between them is stored
		// under that section; the string given to define is the key and the second argument is the
		// default.
		BUILDER.push("Bingo Configuration Settings");
		
		USE_RECIPE_ADVANCEMENTS = BUILDER.comment("Include recipe advancements in the game.")
				.define("Use Recipe Advancements", true);
		USE_VANILLA_ADVANCEMENTS = BUILDER.comment("Include vanilla advancements in the game.")
				.define("Use Vanilla Advancements", true);
		USE_CUSTOM_ADVANCEMENTS = BUILDER.comment("Include custom advancements in the game.")
				.define("Use Custom Advancements", true);
		// The team and global card and progress options default to false, while the three
		// advancement sources above default to true.
		USE_TEAM_BINGO_CARDS = BUILDER.comment("All players use the same bingo card on the same team.")
				.define("Use Team Bingo Cards", false);
		USE_TEAM_PROGRESS = BUILDER.comment("Any player advancement is marked completed for all players on the same team.")
				.define("Use Team Progress", false);
		USE_GLOBAL_BINGO_CARDS = BUILDER.comment("All players use the same bingo card in the game.")
				.define("Use Global Bingo Cards", false);
		USE_GLOBAL_PROGRESS = BUILDER.comment("Any player advancement is marked completed for all players in the game.")
				.define("Use Global Progress", false);
		
		USE_LOOT_GENERATION = BUILDER.comment("Generate loot for progress in the game.")
				.define("Use Loot Generation", false);
		
		BUILDER.pop();
		// SPEC is assigned last, after pop, so the built spec holds all eight values.
		SPEC = BUILDER.build();
	}
	
	public static void SetRecipeAdvancements(boolean bEnable) {
		USE_RECIPE_ADVANCEMENTS.set(bEnable);
	}
	
	public static boolean GetRecipeAdvancements() {
		return USE_RECIPE_ADVANCEMENTS.get();
	}
	
	public static void SetVanillaAdvancements(boolean bEnable) {
		USE_VANILLA_ADVANCEMENTS.set(bEnable);
	}
	
	public static boolean GetVanillaAdvancements() {
		return USE_VANILLA_ADVANCEMENTS.get();
	}
	
	public static void SetCustomAdvancements(boolean bEnable) {
		USE_CUSTOM_ADVANCEMENTS.set(bEnable);
	}
	
	public static boolean GetCustomAdvancements() {
		return USE_CUSTOM_ADVANCEMENTS.get();
	}
	
	public static void Save() {
		// None of the setters call this; it invokes save on all eight handles in the order they
		// were defined.
		USE_RECIPE_ADVANCEMENTS.save();;
		USE_VANILLA_ADVANCEMENTS.save();;
		USE_CUSTOM_ADVANCEMENTS.save();;
		USE_TEAM_BINGO_CARDS.save();;
		USE_TEAM_PROGRESS.save();;
		USE_GLOBAL_BINGO_CARDS.save();;
		USE_GLOBAL_PROGRESS.save();;
		USE_LOOT_GENERATION.save();;
	}
	

	public static void SetTeamBingoCards(boolean bEnable) {
		USE_TEAM_BINGO_CARDS.set(bEnable);
	}
	
	public static boolean GetTeamBingoCards() {
		return USE_TEAM_BINGO_CARDS.get();
	}
	
	public static void SetTeamProgress(boolean bEnable) {
		USE_TEAM_PROGRESS.set(bEnable);
	}
	
	public static boolean GetTeamProgress() {
		return USE_TEAM_PROGRESS.get();
	}
	
	public static void SetGlobalBingoCards(boolean bEnable) {
		USE_GLOBAL_BINGO_CARDS.set(bEnable);
	}
	
	public static boolean GetGlobalBingoCards() {
		return USE_GLOBAL_BINGO_CARDS.get();
	}
	
	public static void SetGlobalProgress(boolean bEnable) {
		USE_GLOBAL_PROGRESS.set(bEnable);
	}
	
	public static boolean GetGlobalProgress() {
		return USE_GLOBAL_PROGRESS.get();
	}
	
	public static void SetLootGeneration(boolean bEnable) {
		USE_LOOT_GENERATION.set(bEnable);
	}
	
	public static boolean GetLootGeneration() {
		return USE_LOOT_GENERATION.get();
	}
}
