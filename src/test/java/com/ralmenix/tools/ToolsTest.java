package com.ralmenix.tools;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.belreno.HeadlessGame;

import org.junit.Test;

public class ToolsTest extends HeadlessGame {

	@Test
	public void theKnobFollowsTheFingerInsideTheBigCircle() throws Exception {
		launch();
		// Image 64 is 60x60, so both circles have radius 30.
		GameRocker rocker = new GameRocker(null, 64, 64, 100, 100);
		// The touch is about 11 from the centre, the square root of 10² + 5², inside the radius of
		// 30, so the knob goes right to it.
		hold(110, 105);
		rocker.ctrl();
		assertEquals(110, GameRocker.SmallRockerCircleX, 0);
		assertEquals(105, GameRocker.SmallRockerCircleY, 0);
	}

	@Test
	public void blackAndWhiteGreysEveryPixelOfAWideImage() throws Exception {
		launch();
		// Two pixels wide, so a loop that swapped width and height would miss the second pixel.
		Pixmap pixmap = new Pixmap(2, 1, Pixmap.Format.RGBA8888);
		pixmap.setColor(Color.RED);
		pixmap.fill();
		Tools.convertToBlackWhite(pixmap);
		// 0.3 * 255 = 76 on each colour, alpha kept.
		assertEquals(0x4c4c4cff, pixmap.getPixel(0, 0));
		assertEquals(0x4c4c4cff, pixmap.getPixel(1, 0));
	}
}
