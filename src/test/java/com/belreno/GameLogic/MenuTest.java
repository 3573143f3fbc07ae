/*
 * Drives the menu through taps on the headless stage. It checks that the right buttons show and
 * that Shop, About and Help open and close their panels. It also checks that the sound switch
 * flips music and sound together, and that Shop, Exit and More games reach the mocked host.
 */
package com.belreno.GameLogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.belreno.HeadlessGame;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.ActorShapeSprite;

import org.junit.Before;
import org.junit.Test;

public class MenuTest extends HeadlessGame {

	@Before
	public void start() throws Exception {
		launch();
		// One frame lets the menu state run its init through show before any checks.
		frames(1);
	}

	@Test
	public void menuShowsItsButtons() throws Exception {
		// Game status 1 is the menu.
		assertEquals(1, MyGameCanvas.gameStatus);
		// background, About, More games, Help, Shop, Exit, sound on, Start
		for (int id : new int[] { 11, 0, 2, 4, 6, 7, 8, 10 }) {
			assertTrue("image " + id, find(GameLayer.bottom, id).isVisible());
		}
		// Image 9, the sound-off icon, starts hidden because sound starts on.
		assertFalse(find(GameLayer.bottom, 9).isVisible());
	}

	@Test
	public void shopOpensSixBuyButtonsThatSendTheirIds() throws Exception {
		tap(40, 287);
		// The shop is a group in the map layer whose first child is its half-transparent,
		// full-width mask.
		Group shop = (Group) GameStage.getLayer(GameLayer.map).getChildren().first();
		ActorShapeSprite mask = (ActorShapeSprite) shop.getChildren().first();
		assertEquals(0.5f, mask.getColor().a, 0);
		assertEquals(480, mask.getWidth(), 0);
		assertNotNull(find(GameLayer.map, 75));
		int buttons = 0;
		for (int i = 0; i < shop.getChildren().size; i++) {
			if (image(shop.getChildren().get(i)) == 63) {
				buttons++;
			}
		}
		assertEquals(6, buttons);
		int[] y = { 223, 282, 347, 412, 476, 540 };
		for (int i = 0; i < 6; i++) {
			// Each tap lands 22 units below the top of a buy button's row; the button in row i
			// must send purchase id i.
			tap(338, y[i] + 22);
			verify(message).sendSMS(i);
		}
		tap(401, 201);
		// Closing the shop leaves the map layer empty.
		assertEquals(0, GameStage.getLayer(GameLayer.map).getChildren().size);
	}

	@Test
	public void aboutAndHelpOpenTheirPanelsAndClose() throws Exception {
		tap(41, 763);
		assertNotNull(find(GameLayer.sprite, 1));
		tap(452, 284);
		assertEquals(0, GameStage.getLayer(GameLayer.sprite).getChildren().size);
		// Opening Help must replace the About panel, not stack on top of it.
		tap(41, 683);
		assertNotNull(find(GameLayer.sprite, 3));
		assertNull(find(GameLayer.sprite, 1));
		tap(452, 284);
		assertEquals(0, GameStage.getLayer(GameLayer.sprite).getChildren().size);
	}

	@Test
	public void soundSwitchTurnsMusicAndSoundOffAndOnTogether() throws Exception {
		tap(446, 681);
		// One switch turns off both flags, and the icons 8 and 9 swap visibility.
		assertFalse(MyGameCanvas.gs_声音.isMusicOpen);
		assertFalse(MyGameCanvas.gs_声音.isSoundOpen);
		assertFalse(find(GameLayer.bottom, 8).isVisible());
		assertTrue(find(GameLayer.bottom, 9).isVisible());
		tap(446, 681);
		assertTrue(MyGameCanvas.gs_声音.isMusicOpen);
		assertTrue(MyGameCanvas.gs_声音.isSoundOpen);
		assertTrue(find(GameLayer.bottom, 8).isVisible());
		assertFalse(find(GameLayer.bottom, 9).isVisible());
	}

	@Test
	public void exitAndMoreGamesReachTheHost() {
		tap(448, 24);
		verify(message).exit();
		tap(446, 763);
		verify(message).toMore();
	}
}
