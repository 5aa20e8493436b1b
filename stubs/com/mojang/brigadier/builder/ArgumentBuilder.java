// Stand-in for Brigadier's literal (null parser) and argument builders, also the tree's nodes.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.mojang.brigadier.Command;

public class ArgumentBuilder<S> {
	private final String name;
	private final Function<String, ?> parser;
	private final List<ArgumentBuilder<S>> children = new ArrayList<>();
	public Command<S> command;

	public ArgumentBuilder(String name, Function<String, ?> parser) {
		this.name = name;
		this.parser = parser;
	}

	public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
		children.add(child);
		return this;
	}

	public ArgumentBuilder<S> executes(Command<S> command) {
		this.command = command;
		return this;
	}

	public ArgumentBuilder<S> child(String word, Map<String, Object> arguments) {
		for (ArgumentBuilder<S> child : children) {
			if (child.parser == null && child.name.equals(word)) return child;
		}
		for (ArgumentBuilder<S> child : children) {
			if (child.parser == null) continue;
			try {
				// The parser gets one pre-split word, whereas Brigadier's argument types read from
				// a StringReader over the remaining input.
				arguments.put(child.name, child.parser.apply(word));
				return child;
			} catch (RuntimeException doesNotParse) {
			}
		}
		return null;
	}
}
