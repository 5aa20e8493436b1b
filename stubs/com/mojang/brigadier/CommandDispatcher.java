// Stand-in for Brigadier's CommandDispatcher: refuses a line with an IllegalArgumentException.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
	private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

	public void register(ArgumentBuilder<S> command) {
		root.then(command);
	}

	public int execute(String line, S source) {
		Map<String, Object> arguments = new HashMap<>();
		ArgumentBuilder<S> node = root;
		// Quoted phrases here take no backslash escapes or single quotes, both of which
		// Brigadier's reader accepts.
		Matcher words = Pattern.compile("\"[^\"]*\"|\\S+").matcher(line);
		while (words.find()) {
			node = node.child(words.group(), arguments);
			if (node == null) throw new IllegalArgumentException("Unknown or invalid argument: " + words.group());
		}
		if (node.command == null) throw new IllegalArgumentException("Incomplete command: " + line);
		return node.command.run(new CommandContext<>(source, arguments));
	}
}
