/*
 * Checks the shared stage machinery. It covers layer re-sorting by sort key, the canvas's open and
 * close screen effects stepped by hand, addAllActor gathering every layer into one group, and how
 * ActorMask2 sizes its four strips around a hole and follows it when the hole moves.
 */
package com.belreno.GameLogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.belreno.HeadlessGame;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.ActorImage;

import org.junit.Before;
import org.junit.Test;

public class StageTest extends HeadlessGame {

	@Before
	public void start() throws Exception {
		launch();
	}

	@Test
	public void layersDrawByTheirActorsSortKeys() {
		// This starts a game so the bottom layer holds roles and a gift box to compare.
		tap(240, 728);
		frames(1);
		Group bottom = GameStage.getLayer(GameLayer.bottom);
		// The gift box is added last, with a lower key than the roles.
		assertTrue(bottom.getChildren().indexOf(GameEngine.liBao.get(0), true) < bottom.getChildren().indexOf(GameEngine.roles.get(0), true));
		// A key of -1 is lower than every other key, so after the next frame's sort the role is
		// drawn first.
		GameEngine.roles.get(0).setLayer(-1);
		frames(1);
		assertEquals(GameEngine.roles.get(0), bottom.getChildren().first());
	}

	@Test
	public void screenEffectsRunTheirStepsInOrder() {
		Group group = new Group();
		group.addActor(new Actor());
		GameStage.addActorByLayIndex(group, 0, GameLayer.bottom);
		MyGameCanvas.myGameCanvas.openScreenEff(group);
		// The opening effect starts at scale 0; after 0.5 s its group is fully shown at scale 1,
		// and one more step removes it from its parent.
		group.act(0.01f);
		assertEquals(0, group.getScaleX(), 0);
		group.act(0.5f);
		group.act(0.01f);
		assertEquals(1, group.getColor().a, 0);
		assertEquals(1, group.getScaleX(), 0);
		group.act(0.01f);
		assertFalse(group.hasParent());

		MyGameCanvas.myGameCanvas.closeScreenEff(group);
		// The closing effect still holds its child after 0.3 s; by 0.6 s it is transparent and its
		// children are cleared.
		group.act(0.3f);
		assertEquals(1, group.getChildren().size);
		group.act(0.3f);
		group.act(0.01f);
		assertEquals(0, group.getColor().a, 0);
		assertEquals(0, group.getChildren().size);
	}

	@Test
	public void addAllActorTakesEveryActorOfEachLayer() {
		GameStage.addActorByLayIndex(new Actor(), 0, GameLayer.top);
		// Two extra actors make sure the layers together hold more than four actors.
		GameStage.addActorByLayIndex(new Actor(), 0, GameLayer.top);
		GameLayer[] layers = { GameLayer.bottom, GameLayer.map, GameLayer.sprite, GameLayer.ui, GameLayer.top };
		int actors = 0;
		for (GameLayer layer : layers) {
			actors += GameStage.getLayer(layer).getChildren().size;
		}
		assertTrue(actors > 4);
		Group group = new Group();
		MyGameCanvas.myGameCanvas.addAllActor(group);
		// Every actor moves into the group, and every layer is left empty.
		assertEquals(actors, group.getChildren().size);
		for (GameLayer layer : layers) {
			assertEquals(0, GameStage.getLayer(layer).getChildren().size);
		}
	}

	@Test
	public void maskStripsOfAWideImageCoverTheirHeights() {
		// Image 74, the top bar, is 480x60; the hole is 100,200 200x100.
		ActorMask2 mask = new ActorMask2(74, new int[] { 100, 200, 200, 100 }, 0, GameLayer.top);
		// Left and right strips span the full 800. The top strip covers the hole's y of 200, and
		// the bottom strip covers 800 - 200 - 100 = 500.
		int[] heights = { 800, 800, 200, 500 };
		for (int i = 0; i < 4; i++) {
			ActorImage strip = mask.maskArray[i];
			assertEquals(heights[i], strip.getHeight() * strip.getScaleY(), 0.01f);
		}
		mask.addAction(new int[] { 50, 100, 300, 200 }, 0.5f);
		// After the hole moves to y 100 with height 200, the top strip is 100 and the bottom strip
		// is 800 - 100 - 200 = 500.
		heights = new int[] { 800, 800, 100, 500 };
		for (int i = 0; i < 4; i++) {
			ActorImage strip = mask.maskArray[i];
			strip.act(1);
			assertEquals(heights[i], strip.getHeight() * strip.getScaleY(), 0.01f);
		}
	}
}
