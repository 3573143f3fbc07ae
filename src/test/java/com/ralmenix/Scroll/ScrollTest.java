package com.ralmenix.Scroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.belreno.HeadlessGame;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;

import org.junit.Before;
import org.junit.Test;

public class ScrollTest extends HeadlessGame {

	@Before
	public void start() throws Exception {
		launch();
	}

	/** A scroller whose content is as big as its 200x300 clip area at x,y. */
	private GameClipScroll scroller(float x, float y, boolean portrait) {
		Actor content = new Actor();
		content.setSize(200, 300);
		GameClipScroll scroll = new GameClipScroll(content, x, y, 200, 300, 0, GameLayer.ui, false);
		scroll.setIsPortait(portrait);
		return scroll;
	}

	@Test
	public void aHorizontalDragMovesTheContentWithTheFinger() {
		GameClipScroll scroll = scroller(0, 0, false);
		// run() must see the first touch before the move, as the drag is measured from it.
		hold(200, 100);
		scroll.run();
		hold(190, 100);
		scroll.run();
		// The finger moved 10 left between the two runs, so the content moves 10 left.
		assertEquals(-10, scroll.getscrollGroupX(), 0);
	}

	@Test
	public void contentRestsAtItsPlaceWhereverTheClipAreaIs() {
		GameClipScroll vertical = scroller(40, 300, true);
		GameClipScroll horizontal = scroller(100, 40, false);
		// Ten updates with no touch; the offset must stay at or return to 0.
		for (int i = 0; i < 10; i++) {
			vertical.run();
			horizontal.run();
		}
		// The offset is relative to the clip area, so it is 0 whatever x,y the area has.
		assertEquals(0, vertical.getscrollGroupY(), 0);
		assertEquals(0, horizontal.getscrollGroupX(), 0);
	}

	@Test
	public void aClipGroupOutsideTheCurrentClipLeavesItInPlace() {
		GClipGroup group = new GClipGroup();
		group.setClipArea(300, 300, 50, 50);
		GameStage.addActorByLayIndex(group, 0, GameLayer.ui);
		Rectangle outer = new Rectangle(0, 0, 100, 100);
		ScissorStack.pushScissors(outer);
		group.draw(GameStage.getStage().getBatch(), 1);
		// The outer area is still on top: the group pushed nothing, or popped what it pushed.
		assertSame(outer, ScissorStack.peekScissors());
		// ScissorStack is static, so the pushed area must not stay for later tests.
		ScissorStack.popScissors();
	}
}
