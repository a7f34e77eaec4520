/*
 * Checks that a player's BingoSave comes back whole from NBT and that ValidSettings rejects a
 * started save whose stored data or settings no longer match. Setup has Alice on blue start a game
 * and earn one square; load() writes her live save to a tag, lets the test change it or the live
 * config, then reads it into a new BingoSave.
 */
package com.veltevia.bingo.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.veltevia.bingo.Session;
import com.veltevia.bingo.utilities.BingoCommonConfig;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BingoSaveTest {
	private Session s;

	@BeforeEach
	void start() throws Exception {
		s = new Session();
		s.play("join Alice", "/bingo join blue", "/bingo start");
		s.play(s.grantColumn("Alice", 0)[1]);
	}

	@AfterEach
	void close() {
		s.close();
	}

	private BingoSave load(Consumer<CompoundTag> change) {
		// The save is written before the change runs, so a config change made in it leaves the tag
		// holding the old settings.
		CompoundTag kNBT = s.save("Alice").SaveNBT(new CompoundTag());
		change.accept(kNBT);
		BingoSave kSave = new BingoSave();
		kSave.LoadNBT(kNBT);
		return kSave;
	}

	@Test
	void aSaveComesBackWhole() {
		BingoSave kSave = load(kNBT -> {});
		assertTrue(kSave.ValidSettings());
		assertTrue(kSave.GetGameStarted() && kSave.GetGameJoined() && !kSave.GetGameEnded());
		// Blue reads back as team colour 2.
		assertEquals(2, kSave.GetTeamColor());
		BingoBoard kOriginal = s.board("Alice");
		for (int j = 0; j < 5; j++) {
			for (int i = 0; i < 5; i++) {
				if (i == 2 && j == 2) continue;
				BingoSquare kSquare = kSave.GetBingoSquare(i, j);
				assertEquals(kOriginal.GetSquareBingoID(i, j), kSquare.iBingoID);
				assertEquals(kOriginal.GetSquareCompleted(i, j), kSquare.bDone);
				assertEquals(kOriginal.GetSquare(i, j).kAdvancement.szMinecraftID, kSquare.kAdvancement.szMinecraftID);
				assertEquals(kOriginal.GetSquare(i, j).kAdvancement.szTitle, kSquare.kAdvancement.szTitle);
				assertEquals(kOriginal.GetSquare(i, j).kAdvancement.szDescription, kSquare.kAdvancement.szDescription);
			}
		}
		assertTrue(kSave.GetBingoSquare(0, 1).bDone);
	}

	@Test
	void aStartedSaveMadeUnderOtherSettingsIsInvalid() {
		// A changed advancement count makes a started save invalid.
		assertFalse(load(kNBT -> kNBT.m_128405_("bingo.game.advancements.count", 0)).ValidSettings());
		assertFalse(load(kNBT -> kNBT.m_128405_("bingo.game.advancements.count", 43)).ValidSettings());
		// So does a square whose stored advancement id was changed.
		assertFalse(load(kNBT -> kNBT.m_128359_("bingo.card.I4J3.minecraft.id", "minecraft:story/elsewhere")).ValidSettings());
		// A save of a game not started stays valid even with a count of 0.
		assertTrue(load(kNBT -> {
			kNBT.m_128405_("bingo.game.advancements.count", 0);
			kNBT.m_128379_("bingo.game.started", false);
		}).ValidSettings());
		String[] vszOptions = {"recipes", "vanilla", "custom", "team cards", "team progress", "global cards", "global progress"};
		for (String szOption : vszOptions) {
			Runnable flip = switch (szOption) {
				case "recipes" -> () -> BingoCommonConfig.SetRecipeAdvancements(!BingoCommonConfig.GetRecipeAdvancements());
				case "vanilla" -> () -> BingoCommonConfig.SetVanillaAdvancements(!BingoCommonConfig.GetVanillaAdvancements());
				case "custom" -> () -> BingoCommonConfig.SetCustomAdvancements(!BingoCommonConfig.GetCustomAdvancements());
				case "team cards" -> () -> BingoCommonConfig.SetTeamBingoCards(!BingoCommonConfig.GetTeamBingoCards());
				case "team progress" -> () -> BingoCommonConfig.SetTeamProgress(!BingoCommonConfig.GetTeamProgress());
				case "global cards" -> () -> BingoCommonConfig.SetGlobalBingoCards(!BingoCommonConfig.GetGlobalBingoCards());
				default -> () -> BingoCommonConfig.SetGlobalProgress(!BingoCommonConfig.GetGlobalProgress());
			};
			// The flip runs after the tag is written but before it is read, so the tag's settings
			// differ from the live config in that one option only.
			assertFalse(load(kNBT -> flip.run()).ValidSettings(), szOption);
			// Flipping again restores the option so each later case differs in its own option
			// alone.
			flip.run();
		}
	}
}
