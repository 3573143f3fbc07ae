package com.belreno.util;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.belreno.HeadlessGame;
import com.ralmenix.tools.MyAnimation;

import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class AnimationTest extends HeadlessGame {

	@Test
	public void piecesPivotOnTheActorAndTurnOnlyByTheirOwnCode() throws Exception {
		launch();
		// One 20x20 region; a piece turned by code 4 at 10,20, then an unturned one at 30,5.
		short[][] data = { { 0, 0, 20, 20 }, {}, { 0, 4, 10, 20, 0, 0, 30, 5 } };
		GameAnimation animation = new GameAnimation(new MyAnimation(64, data));
		animation.setPosition(100, 100);
		Batch batch = mock(Batch.class);
		animation.draw(batch, 1);
		ArgumentCaptor<Float> x = ArgumentCaptor.forClass(Float.class);
		ArgumentCaptor<Float> originX = ArgumentCaptor.forClass(Float.class);
		ArgumentCaptor<Float> rotation = ArgumentCaptor.forClass(Float.class);
		// Exactly two draws, one for each piece of the frame.
		verify(batch, times(2)).draw(any(Texture.class), x.capture(), anyFloat(), originX.capture(), anyFloat(), anyFloat(), anyFloat(),
				anyFloat(), anyFloat(), rotation.capture(), anyInt(), anyInt(), anyInt(), anyInt(), anyBoolean(), anyBoolean());
		for (int i = 0; i < 2; i++) {
			// For offsets 10 and 30 alike, draw x plus origin x is the actor's 100, so every piece
			// turns about the actor.
			assertEquals(100, x.getAllValues().get(i) + originX.getAllValues().get(i), 0);
		}
		// Code 4 gives 270 degrees; the next piece, code 0, stays unturned, so a turn does not
		// carry over.
		assertEquals(270, rotation.getAllValues().get(0), 0);
		assertEquals(0, rotation.getAllValues().get(1), 0);
	}
}
