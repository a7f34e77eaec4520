/*
 * Drives BingoGame and a Session host to check which advancements each option set loads, how team
 * and global settings share cards and spread progress, and how teams win or tie. Settings are set
 * through BingoCommonConfig before "/bingo start", and each round begins with "/bingo stop" and
 * fresh joins.
 */
package com.veltevia.bingo.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.veltevia.bingo.Session;
import com.veltevia.bingo.network.BingoCommonProxy;
import com.veltevia.bingo.utilities.BingoCommonConfig;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BingoGameTest {
	private Session s;

	@BeforeEach
	void start() throws Exception {
		s = new Session();
	}

	@AfterEach
	void close() {
		s.close();
	}

	@Test
	void loadsTheAdvancementKindsThatTheOptionsAskForButNoRoots() {
		// recipes, vanilla, custom -> count: vanilla recipes need vanilla too, and without recipes
		// another mod's recipes are left out
		Object[][] cases = {{true, true, true, 44}, {false, true, true, 36}, {true, false, true, 6}, {false, false, true, 4}, {true, true, false, 38}, {true, false, false, 0}};
		for (Object[] c : cases) {
			BingoGame kGame = new BingoGame();
			// Each case uses a new BingoGame on the same server, so counts do not build up between
			// cases.
			assertEquals(c[3], kGame.LoadAdvancements(s.host.getServer(), (boolean) c[0], (boolean) c[1], (boolean) c[2]));
			for (BingoAdvancement kAdvancement : kGame.GetBingoAdvancementList()) {
				// No root advancement is ever loaded, whatever the options.
				assertFalse(kAdvancement.szMinecraftID.endsWith("root"), kAdvancement.szMinecraftID);
				if (!(boolean) c[0]) assertFalse(kAdvancement.szMinecraftID.contains("recipes/"), kAdvancement.szMinecraftID);
				if (!(boolean) c[1]) assertFalse(kAdvancement.szMinecraftID.startsWith("minecraft:"), kAdvancement.szMinecraftID);
				if (!(boolean) c[2]) assertTrue(kAdvancement.szMinecraftID.startsWith("minecraft:"), kAdvancement.szMinecraftID);
			}
		}
	}

	@Test
	void teamCardsAreSharedByATeamAndGlobalCardsByEveryone() {
		// Alice and Carol are red, Bob is blue and Dave has no team.
		s.play("join Alice", "join Bob", "join Carol", "join Dave", "/bingo join red", "/bingo add Bob blue", "/bingo add Carol red", "/bingo add Dave");
		BingoCommonConfig.SetTeamBingoCards(true);
		s.play("/bingo start");
		// Teammates hold the very same square object, while the other team and the teamless Dave
		// get their own.
		assertSame(s.board("Alice").GetSquare(0, 0), s.board("Carol").GetSquare(0, 0));
		assertNotSame(s.board("Alice").GetSquare(0, 0), s.board("Bob").GetSquare(0, 0));
		assertNotSame(s.board("Alice").GetSquare(0, 0), s.board("Dave").GetSquare(0, 0));
		// Stop clears every join, so each player joins again before the next start.
		s.play("/bingo stop", "/bingo join red", "/bingo add Bob blue", "/bingo add Carol red", "/bingo add Dave");
		BingoCommonConfig.SetGlobalBingoCards(true);
		s.play("/bingo start");
		// With global cards every player shares the same square objects.
		for (String szName : new String[] {"Bob", "Carol", "Dave"}) assertSame(s.board("Alice").GetSquare(4, 4), s.board(szName).GetSquare(4, 4));
	}

	/** An advancement on both cards: each column draws five of its eight, so two cards share some. */
	private String shared(String szFirst, String szSecond) {
		// Only column 0 is compared, which is enough since any two draws of five from the same
		// eight overlap: 5 + 5 > 8 means at least two shared.
		Set<String> vszFirst = new HashSet<>();
		for (int j = 0; j < 5; j++) vszFirst.add(s.board(szFirst).GetSquare(0, j).kAdvancement.szMinecraftID);
		for (int j = 0; j < 5; j++) if (vszFirst.contains(s.board(szSecond).GetSquare(0, j).kAdvancement.szMinecraftID)) return s.board(szSecond).GetSquare(0, j).kAdvancement.szMinecraftID;
		throw new AssertionError("no shared advancement");
	}

	private boolean marked(String szName, String szMinecraftID) {
		// Finds the square by advancement id in column 0 and reports whether it is done; an id not
		// on that column reads as not done.
		for (int j = 0; j < 5; j++) if (s.board(szName).GetSquare(0, j).kAdvancement.szMinecraftID.equals(szMinecraftID)) return s.board(szName).GetSquareCompleted(0, j);
		return false;
	}

	@Test
	void progressIsOwnTeamOrGlobalAsSet() {
		// own progress, then team progress, then global progress
		boolean[][] cases = {{false, false}, {true, false}, {false, true}};
		s.play("join Alice", "join Bob", "join Carol");
		for (boolean[] c : cases) {
			// Stopping first means every case starts a new game under its own settings.
			s.play("/bingo stop", "/bingo join red", "/bingo add Bob blue", "/bingo add Carol red");
			BingoCommonConfig.SetTeamProgress(c[0]);
			BingoCommonConfig.SetGlobalProgress(c[1]);
			s.play("/bingo start");
			String szTeamMate = shared("Alice", "Carol");
			String szOpponent = shared("Alice", "Bob");
			s.play("grant Alice " + szTeamMate, "grant Alice " + szOpponent);
			assertTrue(marked("Alice", szTeamMate) && marked("Alice", szOpponent));
			// Carol's square follows Alice's grant under team or global progress; Bob's only under
			// global progress.
			assertEquals(c[0] || c[1], marked("Carol", szTeamMate));
			assertEquals(c[1], marked("Bob", szOpponent));
		}
	}

	@Test
	void aWinningTeamWinsTogetherAndTwoWinnersTie() {
		s.play("join Alice", "join Bob", "join Carol", "/bingo join red", "/bingo add Bob blue", "/bingo add Carol red");
		s.play("/bingo start");
		// Carol alone completes a column, yet both red players are winners.
		s.play(s.grantColumn("Carol", 3));
		assertEquals(Set.of("Alice", "Carol"), BingoCommonProxy.GetBingoWinners().keySet());

		s.play("/bingo stop", "/bingo join red", "/bingo add Bob blue");
		BingoCommonConfig.SetGlobalBingoCards(true);
		s.play("/bingo start");
		// Global cards share square objects, so Alice's grants also fill Bob's card and both teams
		// finish at once.
		assertTrue(s.play(s.grantColumn("Alice", 1)).contains("[Alice] <gold>Team red and blue have tied the game!</gold>"));
		assertEquals(Set.of("Alice", "Bob"), BingoCommonProxy.GetBingoWinners().keySet());

		s.play("/bingo stop", "/bingo join", "/bingo add Bob");
		s.play("/bingo start");
		String out = s.play(s.grantColumn("Alice", 4));
		// With no teams, each tying player is announced on a line of their own.
		assertTrue(out.contains("[Alice] <gold>Alice has tied the game!</gold>") && out.contains("[Alice] <gold>Bob has tied the game!</gold>"));
	}
}
