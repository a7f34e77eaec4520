// Stand-in for the host (Brigadier): written from the mod's calls, not from Brigadier.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

import java.util.ArrayList;
import java.util.List;

/** A node of the command tree: its children and the command that runs when input ends here. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
	private Command<S> command;

	protected abstract T getThis();

	/** The literal word, or the argument's name; nodes with the same name are merged. */
	public abstract String getName();

	public T then(ArgumentBuilder<S, ?> argument) {
		for (ArgumentBuilder<S, ?> child : arguments) {
			if (child.getClass() == argument.getClass() && child.getName().equals(argument.getName())) {
				child.merge(argument);
				return getThis();
			}
		}
		arguments.add(argument);
		return getThis();
	}

	public T executes(Command<S> command) {
		this.command = command;
		return getThis();
	}

	public List<ArgumentBuilder<S, ?>> getArguments() {
		return arguments;
	}

	public Command<S> getCommand() {
		return command;
	}

	private void merge(ArgumentBuilder<S, ?> other) {
		if (other.command != null) command = other.command;
		for (ArgumentBuilder<S, ?> child : other.arguments) then(child);
	}
}
