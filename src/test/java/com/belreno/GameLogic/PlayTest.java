/*
 * Plays whole games on the headless backend. The hidden send helper holds a touch to launch the
 * walking role, then lets it fall. Each test checks one rule through the engine's static state:
 * landing on the top, missing, collecting gifts, scrolling, potions, pausing, game over, and that
 * a second game starts fresh.
 */
package com.belreno.GameLogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belreno.HeadlessGame;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.ActorNum;

import java.lang.reflect.Field;

import org.junit.Test;

public class PlayTest extends HeadlessGame {

	private void startGame() throws Exception {
		launch();
		frames(1);
		// The tap hits the Start button, and the extra frame lets the game state initialise.
		tap(240, 728);
		frames(1);
	}

	/** Sends walkers onto the stack until it scrolls; returns the landings it took. */
	private int landUntilScroll() throws Exception {
		int landings = 0;
		// Landing repeats until the engine starts scrolling; the cap of 10 stops the loop if
		// scrolling never begins.
		while (!engine().ifGunDong && landings < 10) {
			// Status 63 means the role landed on the stack.
			assertEquals(63, send(225).curStatus);
			landings++;
		}
		// Forty frames, 4 s at 0.1 s each, let the scroll finish before the next landing.
		frames(40);
		return landings;
	}

	/** A number that the engine shows. */
	private static ActorNum number(GameEngine of, String name) throws Exception {
		// The field is private, so reflection reads it.
		Field f = GameEngine.class.getDeclaredField(name);
		f.setAccessible(true);
		return (ActorNum) f.get(of);
	}

	@Test
	public void startShowsHudTreeRolesAndGift() throws Exception {
		startGame();
		// Game status 2 is play.
		assertEquals(2, MyGameCanvas.gameStatus);
		// game background, top bar, pause, distance frame, potion, its title, tree, branches
		for (int id : new int[] { 81, 74, 73, 78, 64, 77, 76, 66, 67 }) {
			assertNotNull("image " + id, find(GameLayer.bottom, id));
		}
		// Image 79 is a full heart, while the first lost-heart marker is still hidden.
		assertTrue(find(GameLayer.bottom, 79).isVisible());
		assertFalse(GameEngine.hpReduce[0].isVisible());
		assertEquals(2, GameEngine.roles.size);
		// One role already stands as the stack's top (63), and a second walks, ready to be sent.
		assertEquals(63, GameEngine.roles.get(0).curStatus);
		assertTrue(GameEngine.roles.get(1).getIsCanMove());
		assertEquals(1, GameEngine.liBao.size);
		assertEquals(9, GameEngine.liBao.get(0).curStatus);
	}

	@Test
	public void landingOnTheTopMakesItTheNewTopAndScores() throws Exception {
		startGame();
		GameMonster top = GameEngine.roles.get(0);
		GameMonster role = send(225);
		assertEquals(63, role.curStatus);
		assertEquals(9, top.curStatus);
		// One landing gives 50 points and adds a new walker, so the role count goes from 2 to 3.
		assertEquals(50, GameEngine.scoresNum);
		assertEquals(3, GameEngine.roles.size);
		assertNotNull(walker());
	}

	@Test
	public void fiveMissesEndTheGameAndSaveABetterScore() throws Exception {
		startGame();
		send(225);
		for (int miss = 1; miss <= 5; miss++) {
			// A touch at x 440 sends the role wide of the stack: status 8, one more lost heart
			// shown.
			assertEquals(8, send(440).curStatus);
			assertEquals(miss, GameEngine.hp_剩余);
			assertTrue(GameEngine.hpReduce[miss - 1].isVisible());
		}
		// The fifth miss ends the game: play pauses and image 65, the fail background, appears in
		// the map layer.
		assertTrue(GameEngine.ifPause);
		assertNotNull(find(GameLayer.map, 65));
		assertEquals(50, GameEngine.historyNum);
		// The best score is saved under its own key and shown by the engine's scoresMax number.
		assertEquals(50, save.getInteger("历史最高分"));
		assertEquals(50, number(GameEngine.engine, "scoresMax").getNum());
		// This taps the back-to-menu button on the game-over screen.
		tap(241, 545);
		assertEquals(1, MyGameCanvas.gameStatus);
		assertNotNull(find(GameLayer.bottom, 10));
	}

	@Test
	public void aFallingRoleCollectsAGiftOnceByType() throws Exception {
		startGame();
		GameLiBao gift = GameEngine.liBao.get(0);
		// Aiming 100 past the gift's x makes the falling role pass through the gift box.
		send((int) gift.getX() + 100);
		assertEquals(8, gift.curStatus);
		assertFalse(gift.isVisible());
		int[] counts = { GameEngine.baoXiangNum, GameEngine.liHeNum, GameEngine.huangGuanNum };
		// Exactly one of the three counters, the one indexed by the gift's type, went up by one.
		assertEquals(1, counts[gift.type]);
		assertEquals(1, GameEngine.baoXiangNum + GameEngine.liHeNum + GameEngine.huangGuanNum);
	}

	@Test
	public void enoughLandingsScrollTheStack() throws Exception {
		startGame();
		// With seed 7, the first scroll takes five landings and then adds 400 distance and a
		// second gift; the next scroll takes two.
		assertEquals(5, landUntilScroll());
		assertFalse(engine().ifGunDong);
		assertEquals(400, GameEngine.distanceNum);
		assertEquals(2, GameEngine.liBao.size);
		assertEquals(2, landUntilScroll());
	}

	@Test
	public void potionRestoresALostHeartAndIsSaved() throws Exception {
		// The save is filled before launch, so the game starts with 2 potions.
		prefs().putInteger("血瓶数", 2);
		startGame();
		assertEquals(2, GameEngine.xuePingNum);
		// At full health the potion button does nothing, and the count stays 2.
		tap(431, 226);
		assertEquals(2, GameEngine.xuePingNum);
		send(440);
		assertEquals(1, GameEngine.hp_剩余);
		// After one miss, a potion takes the lost heart back to 0, hides its marker and saves the
		// new count of 1.
		tap(431, 226);
		assertEquals(0, GameEngine.hp_剩余);
		assertFalse(GameEngine.hpReduce[0].isVisible());
		assertEquals(1, GameEngine.xuePingNum);
		assertEquals(1, save.getInteger("血瓶数"));
		assertEquals(1, number(engine(), "xuePingAct").getNum());
	}

	@Test
	public void pauseStopsTheGameUntilContinueAndReturnsToMenu() throws Exception {
		startGame();
		// This taps the pause button; the pause panel, image 83, opens in the ui layer.
		tap(454, 26);
		assertTrue(GameEngine.ifPause);
		assertNotNull(find(GameLayer.ui, 83));
		float x = walker().getX();
		frames(3);
		// While paused, three frames must not move the walker.
		assertEquals(x, walker().getX(), 0);
		// Continue closes the panel and the walker moves again.
		tap(237, 347);
		assertFalse(GameEngine.ifPause);
		assertNull(find(GameLayer.ui, 83));
		frames(3);
		assertTrue(walker().getX() != x);
		tap(454, 26);
		// Back to menu from pause must empty the ui layer.
		tap(237, 452);
		assertEquals(1, MyGameCanvas.gameStatus);
		assertEquals(0, GameStage.getLayer(GameLayer.ui).getChildren().size);
	}

	@Test
	public void aSecondGameStartsFresh() throws Exception {
		startGame();
		int first = landUntilScroll();
		send(225);
		tap(454, 26);
		tap(237, 452);
		tap(240, 728);
		// Score and distance reset, and because the stack resets too, the first scroll again takes
		// as many landings.
		assertEquals(0, GameEngine.scoresNum);
		assertEquals(0, GameEngine.distanceNum);
		assertEquals(first, landUntilScroll());
	}
}
