/*
 * Holds the HUD settings in static fields with defaults. onInitialize loads them from
 * config/hudtexts.properties under the working directory, and saveConfig writes the current field
 * values back to that file.
 */
package org.zalsara.hudtexts;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.api.ModInitializer;

public class Test implements ModInitializer {
	private static final Path CONFIG = Path.of("config", "hudtexts.properties");

	public static boolean hudEnabled = true;
	public static String text = "HUD Text";
	public static int xPosition = 10;
	public static int yPosition = 10;

	@Override
	public void onInitialize() {
		// If the file is absent, the declared defaults stay in place.
		if (!Files.exists(CONFIG)) return;
		Properties properties = new Properties();
		try (Reader reader = Files.newBufferedReader(CONFIG)) {
			properties.load(reader);
		} catch (IOException e) {
			// IO failures are rethrown unchecked because onInitialize cannot declare IOException.
			throw new UncheckedIOException(e);
		}
		// A missing key yields null, so hudEnabled becomes false, text becomes null, and parseInt
		// throws NumberFormatException.
		hudEnabled = Boolean.parseBoolean(properties.getProperty("hudEnabled"));
		text = properties.getProperty("text");
		xPosition = Integer.parseInt(properties.getProperty("xPosition"));
		yPosition = Integer.parseInt(properties.getProperty("yPosition"));
	}

	public static void saveConfig() {
		Properties properties = new Properties();
		properties.setProperty("hudEnabled", String.valueOf(hudEnabled));
		properties.setProperty("text", text);
		properties.setProperty("xPosition", String.valueOf(xPosition));
		properties.setProperty("yPosition", String.valueOf(yPosition));
		try {
			// newBufferedWriter needs the config folder to exist, so the folder is created first.
			Files.createDirectories(CONFIG.getParent());
			try (Writer writer = Files.newBufferedWriter(CONFIG)) {
				properties.store(writer, null);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
