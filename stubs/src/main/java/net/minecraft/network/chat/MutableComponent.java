// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private final String text;
	private final List<Component> siblings = new ArrayList<>();
	private ChatFormatting style;

	MutableComponent(String text) {
		this.text = text;
	}

	public MutableComponent m_7220_(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent m_130940_(ChatFormatting format) {
		// Replaces any earlier formatting; Minecraft merges each into the style, so a colour and
		// bold both apply.
		style = format;
		return this;
	}

	@Override
	public MutableComponent m_6881_() {
		MutableComponent copy = new MutableComponent(text);
		copy.style = style;
		for (Component sibling : siblings) copy.siblings.add(sibling.m_6881_());
		return copy;
	}

	@Override
	public String getString() {
		StringBuilder builder = new StringBuilder(text);
		for (Component sibling : siblings) builder.append(sibling.getString());
		return builder.toString();
	}

	/** The text as a player sees it: each coloured run in <colour>...</colour>; white and plain text bare. */
	@Override
	public String toString() {
		// Minecraft's components print a debug form here, not this markup.
		StringBuilder builder = new StringBuilder();
		appendStyled(builder, null);
		return builder.toString().replaceAll("</(\\w+)><\\1>", "");
	}

	private void appendStyled(StringBuilder builder, ChatFormatting inherited) {
		ChatFormatting colour = style != null ? style : inherited;
		if (colour == null || colour == ChatFormatting.WHITE || text.isEmpty()) builder.append(text);
		else builder.append('<').append(colour.name().toLowerCase()).append('>').append(text).append("</").append(colour.name().toLowerCase()).append('>');
		for (Component sibling : siblings) ((MutableComponent) sibling).appendStyled(builder, colour);
	}
}
