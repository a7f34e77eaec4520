/*
 * Drives a fresh two-player session with typed lines and checks the start screen's buttons through
 * the text a render prints, where "(inactive)" marks a button that cannot be used. Clicks are
 * given as points inside a button's box, so they depend on the button layout; one test instead
 * calls an options packet's handler directly and reads the common config it writes.
 */
package com.veltevia.bingo.screens;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.veltevia.bingo.Session;
import com.veltevia.bingo.network.packets.BingoPacketUpdateServerDataSendToServer;
import com.veltevia.bingo.utilities.BingoCommonConfig;

import net.minecraftforge.network.NetworkEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** What the start screen lets a player do before a start, during a game and after it. */
class BingoStartScreenTest {
	/**
	 * The button column spans x 165 to 261 and OPTIONS spans y 56 to 80, so "click 200 60" lands
	 * on it.
	 */
	private static final String OPTIONS = "button \"OPTIONS\" at 165,56 96x24";
	private Session s;

	@BeforeEach
	void start() throws Exception {
		s = new Session();
		s.play("join Alice op", "join Bob");
	}

	@AfterEach
	void close() {
		s.close();
	}

	@Test
	void beforeAStartEverythingIsOpen() {
		String out = s.play("key b", "render");
		assertTrue(out.contains(OPTIONS + "\n  button \"JOIN\" at 165,92 96x24\n  button \"START\" at 165,128 96x24\n"));
		out = s.play("click 200 60", "render");
		assertFalse(out.contains("(inactive)"));
		out = s.play("click 200 150", "click 200 100", "click 200 120", "render");
		assertTrue(out.contains("button \"TEAM BLUE\" at 165,110 96x24 (inactive)"));
		assertFalse(out.contains("\"TEAM RED\" at 165,74 96x24 (inactive)"));
	}

	@Test
	void duringAGameOnlyQuitAndStopAreOpen() {
		s.play("as Bob", "/bingo join blue", "as Alice", "/bingo start");
		String out = s.play("key b", "render");
		// Once a game runs, OPTIONS and JOIN are marked inactive and STOP takes START's place at
		// the same position.
		assertTrue(out.contains(OPTIONS + " (inactive)\n  button \"JOIN\" at 165,92 96x24 (inactive)\n  button \"STOP\" at 165,128 96x24\n"));
		assertTrue(s.play("click 200 60", "click 200 100", "render").contains(OPTIONS + " (inactive)"));
		out = s.play("as Bob", "key b", "render");
		assertTrue(out.contains("button \"QUIT\" at 165,92 96x24\n"));
		// QUIT spans y 92 to 116 for Bob, who is on the blue team, so a click at y 100 takes him
		// out of the game.
		assertTrue(s.play("click 200 100").contains("[Bob] Player <blue>Bob</blue> has left the game."));
	}

	@Test
	void eachOptionsPacketSetsItsOwnOptions() {
		// a second packet arrives before the first one's work runs
		BingoPacketUpdateServerDataSendToServer kFirst = new BingoPacketUpdateServerDataSendToServer(false, true, true, true, false, false, false, false);
		new BingoPacketUpdateServerDataSendToServer(true, true, true, false, false, false, false, false);
		kFirst.Handle(() -> new NetworkEvent.Context(s.host.player("Alice")));
		// The two packets differ only in their first and fourth arguments, so these checks pass
		// only if handling the first packet applies its own values and not the second's.
		assertFalse(BingoCommonConfig.GetRecipeAdvancements());
		assertTrue(BingoCommonConfig.GetTeamBingoCards());
	}

	@Test
	void afterAWinPlayResets() {
		s.play("/bingo join", "/bingo start");
		s.play(s.grantColumn("Alice", 0));
		String out = s.play("key b", "render");
		assertTrue(out.contains("button \"QUIT\" at 165,92 96x24\n  button \"RESET\" at 165,128 96x24\n"));
		// RESET spans y 128 to 152, so "click 200 130" hits it.
		assertTrue(s.play("click 200 130").contains("[Alice] Game reset."));
	}
}
