/*
 * Plays each user-facing job of the mod through a Session host: tests type lines such as "join",
 * "as", "/bingo ...", "key", "click", "render" and "grant", then check the printed chat, sound and
 * screen lines and each player's BingoSave and BingoBoard read from the player capability.
 * Session.play drains earlier output before running its lines, so each returned string holds only
 * what those lines printed. Commands are typed as Alice until an "as" line switches the player. A
 * new Session is started before every test and closed after it.
 */
package com.veltevia.bingo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.veltevia.bingo.card.BingoCardItem;
import com.veltevia.bingo.game.BingoSave;
import com.veltevia.bingo.init.BingoItems;
import com.veltevia.bingo.network.BingoCommonProxy;
import com.veltevia.bingo.utilities.BingoCommonConfig;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** One test for each job of the mod, played through the host example as a user would. */
class BingoJobsTest {
	private Session s;

	@BeforeEach
	void start() throws Exception {
		// The Session constructor redirects System.out, switches debug mode off and starts the
		// host, so the mod's load message is already captured when a test begins.
		s = new Session();
	}

	@AfterEach
	void close() {
		// Puts the original System.out back; without it every later test would print into this
		// session's buffer.
		s.close();
	}

	/**
	 * Counts occurrences: quoting makes the brackets in parts like "[Alice] received" literal, and
	 * limit -1 keeps trailing empty pieces so a match at the very end still counts. Example:
	 * "x[A]y[A]" split on "[A]" gives "x", "y", "", so 3 - 1 = 2.
	 */
	private static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	void loadsTheMod() {
		// No line has been played yet, so output() returns what the host printed while starting,
		// including the advancement count loaded under the starting settings.
		assertTrue(s.output().contains("BINGO: The game has loaded 44 advancements."));
		assertInstanceOf(BingoCardItem.class, BingoItems.BINGO_CARD_ITEM.get());
		assertTrue(s.play("join Alice", "/bingo started").contains("[Alice] The game has not yet started."));
		assertTrue(s.play("key b").contains("[Alice] screen opened: Bingo Game"));
	}

	@Test
	void joinsAloneOrInATeam() {
		s.play("join Alice", "join Bob");
		String out = s.play("/bingo join red");
		// A team join prints the name and team in the team's colour markup and plays a sound.
		assertTrue(out.contains("[Alice] Player <red>Alice</red> was added to team <red>red</red>."));
		assertTrue(out.contains("[Alice] sound minecraft:f_12211_"));
		// A second join is refused even though a team is named, and Alice stays red.
		assertTrue(s.play("/bingo join red").contains("[Alice] <red>Player Alice was already added to the game.</red>"));
		assertTrue(s.play("as Bob", "/bingo join").contains("[Bob] Player Bob was added to the game."));
		// Bob joined with no team, yet a later team join succeeds, while Alice's repeat join with
		// a team was refused.
		assertTrue(s.play("/bingo join blue").contains("[Bob] Player <blue>Bob</blue> was added to team <blue>blue</blue>."));
		// Team colours read back as numbers: red as 1, blue as 2.
		assertEquals(1, s.save("Alice").GetTeamColor());
		assertEquals(2, s.save("Bob").GetTeamColor());
	}

	@Test
	void addsOtherPlayers() {
		s.play("join Alice op", "join Bob", "join Carol");
		assertTrue(s.play("/bingo add Bob blue").contains("[Bob] Player <blue>Bob</blue> was added to team <blue>blue</blue>."));
		// Dave never joined the host, so the name is not found.
		assertTrue(s.play("/bingo add Dave").contains("not found."));
		// add all also takes in Carol, who is on the host but was not in the game.
		assertTrue(s.play("/bingo add all").contains("[Alice] <green>All players were added to the game.</green>"));
		assertTrue(s.save("Carol").GetGameJoined());
	}

	@Test
	void showsWhoPlays() {
		s.play("join Alice", "join Bob", "/bingo join red", "/bingo add Bob blue", "join Carol");
		String out = s.play("/bingo players");
		// Alice then Bob, each wrapped in their team's colour markup.
		assertTrue(out.contains("[Alice] <red>Alice</red>\n[Alice] <blue>Bob</blue>"));
		// Carol is on the host but never joined the game, so she is not listed.
		assertFalse(out.contains("Carol"));
		assertTrue(s.play("/bingo joined").contains("[Alice] <red>Alice</red> has joined the game."));
		assertTrue(s.play("as Carol", "/bingo joined").contains("[Carol] <red>Carol has not yet joined the game.</red>"));
	}

	@Test
	void startsAGame() {
		s.play("join Alice", "join Bob");
		// Plain start counts only players who joined the game, here none.
		assertTrue(s.play("/bingo start").contains("[Alice] <red>Cannot start game. Not enough active players: 0</red>"));
		// start all adds every player on the host first, so Players added counts Alice and Bob as
		// 2.
		String out = s.play("/bingo start all");
		assertTrue(out.contains("[Alice] Game started.\n[Alice] Players added: 2\n[Alice] sound minecraft:ui.toast.challenge_complete"));
		assertTrue(s.board("Alice").BoardFilled());
		assertTrue(s.board("Bob").BoardFilled());
		assertTrue(s.save("Bob").GetGameStarted());
	}

	@Test
	void tellsTheGameStatus() {
		s.play("join Alice op", "/bingo join");
		assertTrue(s.play("/bingo started").contains("The game has not yet started."));
		assertTrue(s.play("/bingo start", "/bingo started").contains("[Alice] The game has started."));
		// Debug mode must be on before the square commands below; Session leaves it off.
		s.play("/bingo debug");
		// Marks column 0, rows 0, 1, 3 and 4, leaving row 2 as the last open square of that
		// column.
		s.play("/bingo debug square Alice 0 0 true", "/bingo debug square Alice 0 1 true", "/bingo debug square Alice 0 3 true", "/bingo debug square Alice 0 4 true");
		// Marking row 2 fills column 0, a full line, and the status turns to over.
		assertTrue(s.play("/bingo debug square Alice 0 2 true", "/bingo started").contains("[Alice] The game is over."));
	}

	@Test
	void leavesAndKicks() {
		s.play("join Alice op", "join Bob", "/bingo join", "/bingo add Bob red");
		assertTrue(s.play("/bingo quit").contains("[Alice] Player Alice has left the game."));
		assertFalse(s.save("Alice").GetGameJoined());
		// Bob has no op, and the refusal says op is needed to kick.
		assertTrue(s.play("as Bob", "/bingo kick Alice").contains("[Bob] <red>Player must have op privileges to kick other players from the game.</red>"));
		// Alice has quit the game but still has op, so her kick goes through and Bob is told he
		// left.
		String out = s.play("as Alice", "/bingo kick Bob");
		assertTrue(out.contains("[Bob] Player <red>Bob</red> has left the game."));
		assertTrue(out.contains("[Alice] sound minecraft:f_11983_"));
		assertFalse(s.save("Bob").GetGameJoined());
	}

	@Test
	void stopsAndResets() {
		s.play("join Alice", "join Bob", "/bingo add all", "/bingo start");
		String out = s.play("/bingo stop");
		assertTrue(out.contains("[Alice] Game reset.\n[Alice] sound minecraft:f_11983_"));
		for (String name : new String[] {"Alice", "Bob"}) {
			BingoSave save = s.save(name);
			// Stop clears every player's state, not only the typing player's: both flags off, no
			// board and team colour -1.
			assertFalse(save.GetGameStarted() || save.GetGameJoined());
			assertNull(save.GetBingoBoard());
			assertEquals(-1, save.GetTeamColor());
		}
		assertTrue(s.play("/bingo reset").contains("[Alice] Game reset."));
	}

	@Test
	void switchesLootOnAndOff() {
		s.play("join Alice op", "join Bob", "/bingo join");
		// The first toggle enables loot, so it was off when this test began.
		assertTrue(s.play("/bingo loot").contains("[Alice] <green>Loot generation enabled.</green>"));
		assertTrue(BingoCommonConfig.GetLootGeneration());
		assertTrue(s.play("/bingo loot").contains("[Alice] <red>Loot generation disabled.</red>"));
		s.play("/bingo start");
		// Once the game has started, Bob's toggle is refused.
		assertTrue(s.play("as Bob", "/bingo loot").contains("[Bob] <red>Game in progress, cannot change loot generation.</red>"));
		assertFalse(BingoCommonConfig.GetLootGeneration());
		// Alice, who joined with op, can still toggle loot during the game.
		assertTrue(s.play("as Alice", "/bingo loot").contains("Loot generation enabled."));
	}

	@Test
	void earnsSquaresAndWins() {
		// Loot is switched on before start so earned squares and the win hand out items.
		s.play("join Alice", "/bingo join", "/bingo loot", "/bingo start");
		// Column 0 has no free centre, so grantColumn returns five grant lines, one per row.
		String[] column = s.grantColumn("Alice", 0);
		String first = s.play(column[0]);
		assertTrue(s.board("Alice").GetSquareCompleted(0, 0));
		String out = s.play(java.util.Arrays.copyOfRange(column, 1, 5));
		assertTrue(out.contains("[Alice] <gold>Alice has won the game!</gold>\n[Alice] sound minecraft:ui.toast.challenge_complete\n[Alice] screen opened: Bingo Winners"));
		// a square loot roll for each of the five squares, then three winner rolls
		assertEquals(5 + 3, count(first + out, "[Alice] received"));
		assertTrue(s.save("Alice").GetGameEnded());
	}

	@Test
	void showsTheCard() {
		s.play("join Alice", "join Bob", "/bingo add all");
		// Before a game starts, key o opens no screen.
		assertFalse(s.play("key o").contains("screen opened"));
		s.play("/bingo start");
		String out = s.play("key o");
		assertTrue(out.contains("[Alice] sound minecraft:f_12642_\n[Alice] screen opened: Bingo Card"));
		out = s.play("render");
		// 24 square labels: the 25 squares less the free centre.
		assertEquals(24, count(out, "  text \""));
		// Labels show each square's bingo id; square (0,0) is drawn at 159,46.
		assertTrue(out.contains("  text \"" + s.board("Alice").GetSquareBingoID(0, 0) + "\" at 159,46"));
		out = s.play("click 150 40", "render");
		// After a click at 150,40 the render carries a tooltip with square (0,0)'s advancement
		// title.
		assertTrue(out.contains("  tooltip at 163,66:\n    <red>" + s.board("Alice").GetSquare(0, 0).kAdvancement.szTitle + "</red>"));
		// Bob opens his card through a use action rather than the key.
		assertTrue(s.play("as Bob", "use").contains("[Bob] screen opened: Bingo Card"));
	}

	@Test
	void playsFromTheStartScreen() {
		s.play("join Alice", "key b");
		String out = s.play("render");
		// The three buttons are 96x24 at x 165, so a click at 200,60 falls inside OPTIONS (y 56 to
		// 80) and one at 200,100 inside JOIN (y 92 to 116).
		assertTrue(out.contains("button \"OPTIONS\" at 165,56 96x24\n  button \"JOIN\" at 165,92 96x24\n  button \"START\" at 165,128 96x24"));
		out = s.play("click 200 60", "render");
		assertTrue(out.contains("\"ADVANCEMENTS\"") && out.contains("\"CARDS\"") && out.contains("\"PROGRESS\"") && out.contains("\"BACK\""));
		// These clicks step through the option screens and back; their net effect is recipes off
		// and team cards on, as checked next.
		s.play("click 200 50", "click 150 40", "click 200 150", "click 200 80", "click 150 40", "click 200 150", "click 200 150");
		assertFalse(BingoCommonConfig.GetRecipeAdvancements());
		assertTrue(BingoCommonConfig.GetTeamBingoCards());
		out = s.play("click 200 100", "render");
		assertTrue(out.contains("\"NEUTRAL\"") && out.contains("\"TEAM RED\"") && out.contains("\"TEAM BLUE\""));
		// On the join screen a click at 200,80 picks team red.
		assertTrue(s.play("click 200 80").contains("[Alice] Player <red>Alice</red> was added to team <red>red</red>."));
		out = s.play("click 200 150", "click 200 130");
		// Starting from the screen loads 36 advancements, the count BingoGameTest expects with
		// recipes off.
		assertTrue(out.contains("BINGO: The game has loaded 36 advancements.") && out.contains("[Alice] Game started."));
		out = s.play("render");
		assertTrue(out.contains("\"QUIT\"") && out.contains("\"STOP\""));
		// With a game running, the click at 200,130 stops and resets it.
		assertTrue(s.play("click 200 130").contains("[Alice] Game reset."));
	}

	@Test
	void showsTheWinners() {
		s.play("join Alice op", "join Bob", "join Carol", "/bingo join red", "/bingo add Bob blue", "/bingo add Carol red", "/bingo start", "/bingo debug");
		// Marks column 4, rows 0 to 3, on Alice's board; row 4 then finishes the column.
		s.play("/bingo debug square Alice 4 0 true", "/bingo debug square Alice 4 1 true", "/bingo debug square Alice 4 2 true", "/bingo debug square Alice 4 3 true");
		String out = s.play("/bingo debug square Alice 4 4 true");
		// Alice and Carol are both red, so the win is announced for the team.
		assertTrue(out.contains("[Alice] <red>Team red has won the game!</red>"));
		out = s.play("render");
		assertTrue(out.contains("text \"<dark_green>-- WINNERS --</dark_green>\" at 213,40"));
		// The winners screen lists only the red players; Bob, on blue, does not appear.
		assertTrue(out.contains("text \"<red>Alice</red>\"") && out.contains("text \"<red>Carol</red>\""));
		assertFalse(out.contains("Bob"));
		assertTrue(s.play("/bingo debug winners test").contains("[Alice] screen opened: Bingo Winners"));
	}

	@Test
	void keepsTheGameAcrossLogOutAndDeath() {
		s.play("join Alice", "join Bob", "/bingo join red", "/bingo add Bob blue", "/bingo start");
		// One square's id is kept to check that the same board survives each new player object.
		int iBingoID = s.board("Alice").GetSquareBingoID(3, 1);
		s.play("leave Alice", "join Alice");
		BingoSave save = s.save("Alice");
		// Logging out and back in keeps started, joined, team and board, and the saved settings
		// still match.
		assertTrue(save.GetGameStarted() && save.GetGameJoined() && save.ValidSettings());
		assertEquals(1, save.GetTeamColor());
		assertEquals(iBingoID, s.board("Alice").GetSquareBingoID(3, 1));
		assertTrue(s.play("key o").contains("[Alice] screen opened: Bingo Card"));
		s.play("die Alice");
		assertEquals(1, s.save("Alice").GetTeamColor());
		assertEquals(iBingoID, s.board("Alice").GetSquareBingoID(3, 1));
		assertTrue(s.play("key o").contains("[Alice] screen opened: Bingo Card"));
		// a return from the End makes a new player object too, with no death
		ServerPlayer kOld = s.host.player("Alice");
		ServerPlayer kBack = new ServerPlayer(s.host.getServer(), "Alice", 0, kOld.m_8960_());
		// Posting the attach event collects the capability providers for the new player; putting
		// them on it gives the clone handler a save there to copy into.
		AttachCapabilitiesEvent<Entity> kAttach = new AttachCapabilitiesEvent<>(kBack);
		MinecraftForge.EVENT_BUS.post(kAttach);
		kBack.getCapabilityProviders().putAll(kAttach.getCapabilities());
		// Clone with false is the non-death case; the bingo data is copied from the old player, so
		// the team colour reads back as 1.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(kBack, kOld, false));
		assertEquals(1, BingoCommonProxy.GetTeamColor(kBack));
		s.play("leave Bob", "/bingo stop");
		// Bob's save was written before this card setting changed, so it no longer matches.
		BingoCommonConfig.SetGlobalBingoCards(true);
		// On rejoining, Bob's stored board fails the settings check and the card is not resumed.
		assertTrue(s.play("join Bob", "as Bob", "key o").contains("[Bob] Bob could not resume the game. Invalid board data."));
	}

	@Test
	void answersDebugCommands() {
		s.play("join Alice op", "join Bob", "/bingo join", "/bingo add Bob", "/bingo start");
		// Debug mode is still off, so the player list is not printed even for op Alice.
		assertFalse(s.play("/bingo debug players").contains("Players ("));
		// Bob, without op, cannot switch debug mode on.
		assertFalse(s.play("as Bob", "/bingo debug").contains("Debug mode"));
		assertTrue(s.play("as Alice", "/bingo debug").contains("[Alice] <green>Debug mode enabled.</green>"));
		// The list gives a count, then one player per line.
		assertTrue(s.play("/bingo debug players").contains("[Alice] Players (2): \n[Alice] Alice\n[Alice] Bob\n"));
		assertFalse(s.play("as Bob", "/bingo debug players").contains("Players ("));
		s.play("as Alice");
		int iBingoID = s.board("Alice").GetSquareBingoID(1, 3);
		// debug advancement looks up an id and prints it with its title.
		assertTrue(s.play("/bingo debug advancement " + iBingoID).contains("[Alice] <gold>" + iBingoID + " - " + s.board("Alice").GetSquare(1, 3).kAdvancement.szTitle + "</gold>"));
		assertTrue(s.play("/bingo debug square Alice 1 3").contains("[Alice] <red>" + iBingoID + "</red>"));
		// A square query prints its id in red while not done and in green once marked true.
		assertTrue(s.play("/bingo debug square Alice 1 3 true", "/bingo debug square Alice 1 3").contains("[Alice] <green>" + iBingoID + "</green>"));
		assertTrue(s.play("/bingo debug square Bob 1 3").contains("[Alice] <red>" + s.board("Bob").GetSquareBingoID(1, 3) + "</red>"));
		assertTrue(s.play("/bingo debug winners").contains("[Alice] Winners (0): "));
		assertTrue(s.play("/bingo debug gift").contains("[Alice] received 1 minecraft:"));
		assertTrue(s.play("/bingo debug").contains("[Alice] <red>Debug mode disabled.</red>"));
	}

	@Test
	void readsItsSettings() {
		assertTrue(s.play("join Alice", "/config showfile bingo common").contains("[Alice] Config for bingo of type common is in bingo-common.toml"));
		// With vanilla advancements off only 6 load, the count BingoGameTest expects for recipes
		// and custom alone.
		BingoCommonConfig.SetVanillaAdvancements(false);
		String out = s.play("/bingo join", "/bingo start");
		assertTrue(out.contains("BINGO: The game has loaded 6 advancements."));
		// Six is below what start requires, so the game does not start.
		assertTrue(out.contains("[Alice] <red>Cannot start game. Not enough advancements loaded: 6</red>"));
	}
}
