// Stand-in for Brigadier's IntegerArgumentType: an unbounded int.
package com.mojang.brigadier.arguments;

import java.util.function.Function;

import com.mojang.brigadier.context.CommandContext;

public class IntegerArgumentType {
	public static Function<String, Integer> integer() {
		// Brigadier returns an IntegerArgumentType here, not a parsing function.
		return Integer::parseInt;
	}

	public static int getInteger(CommandContext<?> context, String name) {
		return context.getArgument(name, Integer.class);
	}
}
