// Stand-in for Brigadier's StringArgumentType: a word, or a phrase in double quotes.
package com.mojang.brigadier.arguments;

import java.util.function.Function;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType {
	public static Function<String, String> string() {
		return word -> {
			if (word.matches("\"[^\"]*\"")) return word.substring(1, word.length() - 1);
			if (word.contains("\"")) throw new IllegalArgumentException("Unclosed quoted string");
			return word;
		};
	}

	public static String getString(CommandContext<?> context, String name) {
		return context.getArgument(name, String.class);
	}
}
