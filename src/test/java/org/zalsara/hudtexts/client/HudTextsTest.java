/*
 * End-to-end tests start the client Main in a new JVM whose working directory is a per-test
 * temporary folder. They feed chat lines through its standard input and check the printed feedback
 * and HUD frames. Because the config path is relative, every test starts from the defaults.
 */
package org.zalsara.hudtexts.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HudTextsTest {
	@TempDir
	Path gameDir;

	/**
	 * Closing stdin ends the client's read loop. Stderr is merged into stdout, and the colour text
	 * is stripped from each line.
	 */
	private String start(String chat, String... args) throws Exception {
		ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"));
		builder.command().addAll(List.of(args));
		Process process = builder.directory(gameDir.toFile()).redirectErrorStream(true).start();
		try (OutputStream input = process.getOutputStream()) {
			input.write(chat.getBytes());
		}
		return new String(process.getInputStream().readAllBytes()).replaceAll(" colour \\w+", "");
	}

	private String play(String chat) throws Exception {
		return start(chat, "net.minecraft.client.main.Main");
	}

	@Test
	void loadsTheModWithTheDefaultsAndShowsThePosition() throws Exception {
		// Each chat line prints its feedback and then one HUD frame, so two commands give four
		// lines.
		assertEquals("X Position: 10\nHUD: HUD Text at 10,10 with shadow\nY Position: 10\nHUD: HUD Text at 10,10 with shadow\n", play("/hudtext xPosition\n/hudtext yPosition\n"));
		assertTrue(Files.exists(gameDir.resolve("config/hudtexts.properties")));
	}

	@Test
	void toggleHidesAndShowsTheText() throws Exception {
		assertEquals("HUD Text: OFF\nHUD: nothing drawn\nHUD Text: ON\nHUD: HUD Text at 10,10 with shadow\n", play("/hudtext toggle\n/hudtext toggle\n"));
	}

	@Test
	void textTakesAWordOrAQuotedPhrase() throws Exception {
		assertEquals("HUD: Hello at 10,10 with shadow\nHUD: Hi there at 10,10 with shadow\n", play("/hudtext text Hello\n/hudtext text \"Hi there\"\n"));
	}

	@Test
	void positionsMoveByAddRemoveAndSet() throws Exception {
		String output = play("/hudtext xPosition set 100\n/hudtext xPosition add -30\n/hudtext xPosition remove 20\n/hudtext yPosition set -7\n/hudtext yPosition add 15\n/hudtext yPosition remove -5\n");
		// For x, set 100 then add -30 gives 70, and remove 20 gives 50. For y, set -7 then add 15
		// gives 8, and remove -5 gives 13.
		assertTrue(output.endsWith("HUD: HUD Text at 50,13 with shadow\n"), output);
	}

	@Test
	void drawsScaledToTheWindow() throws Exception {
		// The expected 640,360 is 960,540 scaled by 1280/1920 and 720/1080.
		String output = start("/hudtext xPosition set 960\n/hudtext yPosition set 540\n", "net.minecraft.client.main.Main", "1280", "720");
		assertTrue(output.endsWith("HUD: HUD Text at 640,360 with shadow\n"), output);
	}

	@Test
	void settingsAreReadBackAtTheNextStart() throws Exception {
		play("/hudtext text \"Hi there\"\n/hudtext xPosition set 300\n/hudtext yPosition set 40\n/hudtext toggle\n");
		// The leading empty line is not a command, so the first frame shows the reloaded state,
		// which is hidden.
		assertEquals("HUD: nothing drawn\nHUD Text: ON\nHUD: Hi there at 300,40 with shadow\n", play("\n/hudtext toggle\n"));
	}

	@Test
	void refusedLinesChangeNothingAndTheRunGoesOn() throws Exception {
		String output = play("/hudtext xPosition add abc\n/hudtext xPosition add\n/hudtext blink\n/hudtext text \"Hi\n");
		// The number of split pieces minus one is the number of Refused lines, so all four lines
		// must be refused.
		assertEquals(4, output.split("Refused: ").length - 1, output);
		assertTrue(output.endsWith("HUD: HUD Text at 10,10 with shadow\n"), output);
		// Having no config folder means nothing was saved.
		assertFalse(Files.exists(gameDir.resolve("config")));
	}

	@Test
	void dataGenerationCreatesOnePack() throws Exception {
		assertEquals("Data generation: 1 pack(s) created\n", start("", "-Dfabric-api.datagen", "net.minecraft.client.main.Main"));
	}
}
