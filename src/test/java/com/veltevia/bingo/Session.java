package com.veltevia.bingo;

import com.veltevia.bingo.card.BingoCardProvider;
import com.veltevia.bingo.game.BingoBoard;
import com.veltevia.bingo.game.BingoSave;
import com.veltevia.bingo.utilities.BingoCommandDebug;

import host.BingoHost;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The host example run in the test's JVM: the mod loaded as Forge would, its server started, and
 * every line the players would see or hear collected.
 */
public class Session implements AutoCloseable {
	public final BingoHost host = new BingoHost();
	private final PrintStream original = System.out;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private int read;

	public Session() throws Exception {
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		BingoCommandDebug.DEBUG_MODE = false;
		host.start();
	}

	/** Everything printed since the last call. */
	public String output() {
		String all = output.toString(StandardCharsets.UTF_8);
		String since = all.substring(read);
		read = all.length();
		return since;
	}

	/** Types the lines and returns what they printed. */
	public String play(String... lines) {
		output();
		for (String line : lines) host.run(line);
		return output();
	}

	public BingoSave save(String name) {
		List<BingoSave> saves = new ArrayList<>();
		host.player(name).getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(saves::add);
		return saves.get(0);
	}

	public BingoBoard board(String name) {
		return save(name).GetBingoBoard();
	}

	/** The grant lines that earn column iCol of NAME's card. */
	public String[] grantColumn(String name, int iCol) {
		List<String> lines = new ArrayList<>();
		for (int j = 0; j < 5; j++)
			if (iCol != 2 || j != 2) lines.add("grant " + name + " " + board(name).GetSquare(iCol, j).kAdvancement.szMinecraftID);
		return lines.toArray(String[]::new);
	}

	@Override
	public void close() {
		System.setOut(original);
	}
}
