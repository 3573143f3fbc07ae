package com.belreno.pak;

/**
 * Game constants shared by the classes that implement it.
 */
public interface GameConstant extends PAK_ASSETS {
	/** Digit rows {glyph width, height, spacing, first image id}: 0 gift counters, potions and fps; 1 score; 2 distance; 3 best score; 4 game over. */
	public static final int[][] numImage = {
			{ 14, 20, 1, 12 },
			{ 18, 26, 2, 22 },
			{ 16, 24, 1, 32 },
			{ 24, 34, 2, 42 },
			{ 20, 28, 2, 52 },
	};
	/** Sound effects under sound/: 1 is the button press, 2 game over. */
	public static final String[] SOUND_NAME = { "effect.wav", "button.wav", "game_over.wav" };
	/** Music under music/: 0 loops in the menu. */
	public static final String[] MUSIC_NAME = { "menu.wav" };
}
