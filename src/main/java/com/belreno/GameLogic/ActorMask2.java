/*
 * Builds dimming masks from one image placed on a stage layer. The first constructor stretches it
 * to the 480 by 800 screen, and the second places it unscaled at the origin. The third covers the
 * screen with four stretched pieces around a rectangular hole. addAction animates those four
 * pieces so the hole moves and resizes over a given time.
 */
package com.belreno.GameLogic;

import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.ActorImage;
import com.ralmenix.Actors.GameAction;

public class ActorMask2 implements GameConstant
{
	/**
	 * Set only by the first two constructors.
	 */
	public ActorImage mask;// 遮罩

	/**
	 * Four pieces around the hole: left strip, right strip, and the parts above and below the
	 * hole. Set only by the rect constructor, so addAction needs an instance built that way.
	 */
	public ActorImage[] maskArray;

	int x, y, w, h;

	public ActorMask2(int imageId, int x, int y, int layer, GameLayer gameLayer) {
		mask = new ActorImage(imageId);
		mask.setPosition(x, y);
		mask.setScaleX(480.0F / mask.getWidth());
		mask.setScaleY(800.0F / mask.getHeight());
		GameStage.addActorByLayIndex(mask, layer, gameLayer);
	}

	public ActorMask2(int imageId, int layer, GameLayer gameLayer) {
		mask = new ActorImage(imageId);
		mask.setPosition(0, 0);
		//添加到舞台
		GameStage.addActorByLayIndex(mask, layer, gameLayer);
	}

	/**
	 * 带有中间挖空的mask 不管挖空的面积有多大、在任何位置 都可以
	 * 
	 * @param textureIndex
	 * @param rect 挖空的区域矩形（x, y, w, h）
	 * @param layer
	 * @param gameLayer
	 */
	public ActorMask2(int textureIndex, int[] rect, int layer, GameLayer gameLayer) {
		// Rect {100,200,80,60} with a 10 by 10 image: left piece scale 10 by 80; right piece at x
		// 180, width scale 30; top piece at (100,0), scale 8 by 20; bottom piece at (100,260),
		// scale 8 by 54.
		maskArray = new ActorImage[4];
		int x = rect[0];
		int y = rect[1];
		int w = rect[2];
		int h = rect[3];

		// 挖空的是全屏
		if (x == 0 && y == 0 && h == 480 && h == 800) {
			maskArray[0] = new ActorImage(textureIndex);
			maskArray[0].setPosition(0, 0);
			maskArray[0].setScaleX(480.0F / maskArray[0].getWidth());
			maskArray[0].setScaleY(800.0F / maskArray[0].getHeight());
			GameStage.addActorByLayIndex(maskArray[0], layer, gameLayer);
		} else {
			maskArray[0] = new ActorImage(textureIndex);
			maskArray[0].setPosition(0, 0);
			// Scale factors treat the image's own size as the unit. For example, x=100 on a
			// 10-wide image gives scale 10.
			maskArray[0].setScaleX(x / maskArray[0].getWidth());
			maskArray[0].setScaleY(800.0F / maskArray[0].getHeight());
			GameStage.addActorByLayIndex(maskArray[0], layer, gameLayer);

			// Right strip runs from the hole's right edge to the screen's right edge, full height.
			maskArray[1] = new ActorImage(textureIndex);
			maskArray[1].setPosition(x + w, 0);
			maskArray[1].setScaleX((480 - (x + w)) / maskArray[1].getWidth());
			maskArray[1].setScaleY(800.0F / maskArray[1].getHeight());
			GameStage.addActorByLayIndex(maskArray[1], layer, gameLayer);

			// Top piece spans only the hole's columns, from the screen top down to the hole.
			maskArray[2] = new ActorImage(textureIndex);
			maskArray[2].setPosition(x, 0);
			maskArray[2].setScaleX(w / maskArray[2].getWidth());
			maskArray[2].setScaleY(y / maskArray[2].getHeight());
			GameStage.addActorByLayIndex(maskArray[2], layer, gameLayer);

			// Bottom piece spans the hole's columns from the hole's bottom edge to the screen
			// bottom.
			maskArray[3] = new ActorImage(textureIndex);
			maskArray[3].setPosition(x, y + h);
			maskArray[3].setScaleX(w / maskArray[3].getWidth());
			maskArray[3].setScaleY((800 - (y + h)) / maskArray[3].getHeight());
			GameStage.addActorByLayIndex(maskArray[3], layer, gameLayer);
		}
	}

	int x2, y2, w2, h2;

	/** 带有位移的action */
	public void addAction(int[] rect, float duration) {
		x2 = rect[0];
		y2 = rect[1];
		w2 = rect[2];
		h2 = rect[3];

		// Clearing before each piece gives it only its own move and scale commands.
		GameAction.clean();
		GameAction.moveTo(0, 0, duration);
		GameAction.scaleTo((x2) / maskArray[0].getWidth(), 800.0F / maskArray[0].getHeight(), duration);
		GameAction.startAction(maskArray[0], false, 1);
		// 设置丢弃所有指令
		GameAction.clean();
		GameAction.moveTo((x2) + (w2), 0, duration);
		GameAction.scaleTo((480 - (x2 + w2)) / maskArray[1].getWidth(), 800.0F / maskArray[1].getHeight(), duration);
		GameAction.startAction(maskArray[1], false, 1);

		GameAction.clean();
		GameAction.moveTo((x2), 0, duration);
		GameAction.scaleTo((w2) / maskArray[2].getWidth(), y2 / maskArray[2].getHeight(), duration);
		GameAction.startAction(maskArray[2], false, 1);

		GameAction.clean();
		GameAction.moveTo((x2), (y2) + (h2), duration);
		GameAction.scaleTo((w2) / maskArray[3].getWidth(), (800 - (y2 + h2)) / maskArray[3].getHeight(), duration);
		GameAction.startAction(maskArray[3], false, 1);
	}
}
