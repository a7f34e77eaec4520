// Stand-in for the host (Brigadier): written from the mod's calls, not from Brigadier.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

	/** Registering a literal that is already there merges its children into the existing one. */
	public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
		root.then(command);
		return command;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> arguments = new HashMap<>();
		Command<S> command = parse(root.getArguments(), new StringReader(input), arguments);
		if (command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return command.run(new CommandContext<>(source, arguments));
	}

	/** Walks the tree; a literal that matches the next word is taken before an argument. */
	private Command<S> parse(List<ArgumentBuilder<S, ?>> children, StringReader reader, Map<String, Object> arguments) {
		int start = reader.getCursor();
		for (ArgumentBuilder<S, ?> child : children) {
			if (child instanceof LiteralArgumentBuilder && reader.readUnquotedString().equals(child.getName())) {
				Command<S> found = next(child, reader, arguments);
				if (found != null) return found;
			}
			reader.setCursor(start);
		}
		for (ArgumentBuilder<S, ?> child : children) {
			if (child instanceof RequiredArgumentBuilder<?, ?> argument) {
				try {
					arguments.put(argument.getName(), argument.getType().parse(reader));
					Command<S> found = next(child, reader, arguments);
					if (found != null) return found;
				} catch (CommandSyntaxException e) {
					// this branch does not match; try the next one
				}
				arguments.remove(argument.getName());
			}
			reader.setCursor(start);
		}
		return null;
	}

	private Command<S> next(ArgumentBuilder<S, ?> node, StringReader reader, Map<String, Object> arguments) {
		if (!reader.canRead()) return node.getCommand();
		reader.skipWhitespace();
		return parse(node.getArguments(), reader, arguments);
	}
}
