// Stand-in for Minecraft's DrawContext (intermediary class_332): keeps each text drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public final List<String> drawn = new ArrayList<>();
	private final int width;
	private final int height;

	public class_332(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int method_51421() {
		return width;
	}

	public int method_51443() {
		return height;
	}

	/**
	 * This records the text rather than rendering it, whereas Minecraft's drawText also returns an
	 * int.
	 */
	public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
		drawn.add(text + " at " + x + "," + y + " colour " + Integer.toHexString(color) + (shadow ? " with shadow" : ""));
	}
}
