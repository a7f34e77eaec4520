// Stand-in for the host (Brigadier): written from the mod's calls, not from Brigadier.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Reads one command line word by word. */
public class StringReader {
	private final String string;
	private int cursor;

	public StringReader(String string) {
		this.string = string;
	}

	public int getCursor() {
		return cursor;
	}

	public void setCursor(int cursor) {
		this.cursor = cursor;
	}

	public boolean canRead() {
		return cursor < string.length();
	}

	public void skipWhitespace() {
		while (canRead() && string.charAt(cursor) == ' ') cursor++;
	}

	/** The next word, up to a space or the end. */
	public String readUnquotedString() {
		int start = cursor;
		while (canRead() && string.charAt(cursor) != ' ') cursor++;
		return string.substring(start, cursor);
	}

	/** A "quoted phrase" or a single word. */
	public String readString() throws CommandSyntaxException {
		if (!canRead() || string.charAt(cursor) != '"') return readUnquotedString();
		int end = string.indexOf('"', cursor + 1);
		if (end < 0) throw new CommandSyntaxException("Unclosed quoted string");
		String phrase = string.substring(cursor + 1, end);
		cursor = end + 1;
		return phrase;
	}

	public int readInt() throws CommandSyntaxException {
		String word = readUnquotedString();
		try {
			return Integer.parseInt(word);
		} catch (NumberFormatException e) {
			throw new CommandSyntaxException("Invalid integer '" + word + "'");
		}
	}

	public boolean readBoolean() throws CommandSyntaxException {
		String word = readUnquotedString();
		if (word.equals("true")) return true;
		if (word.equals("false")) return false;
		throw new CommandSyntaxException("Invalid bool, expected true or false but found '" + word + "'");
	}
}
