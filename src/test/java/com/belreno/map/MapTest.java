/*
 * Tests map helpers directly. On a 3x2 map, the area and direction queries must look only at
 * neighbours inside the map, including around blocked tiles. A tiled map actor must place itself
 * and draw the requested clip of its image with a 90-degree turn.
 */
package com.belreno.map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.belreno.HeadlessGame;
import com.belreno.util.GameLayer;

import org.junit.Test;

public class MapTest extends HeadlessGame {

	@Test
	public void cornerTilesLookOnlyAtNeighboursInsideTheMap() {
		// 3 columns, 2 rows; -1 is blocked.
		GameMap map = new GameMap();
		map.mapSize = new int[] { 3, 2 };
		// All six tiles hold 5, so none is blocked.
		map.propData = new short[] { 5, 5, 5, 5, 5, 5 };
		assertArrayEquals(new byte[] { 1, 3 }, map.getAreaProp(0));
		assertArrayEquals(new byte[] { 2, 1 }, map.getAreaProp(3));
		assertArrayEquals(new byte[] { 2, 0 }, map.getAreaProp(5));
		// With three columns, index 1 is right of tile 0 and index 3 is below it, so both of tile
		// 0's inside neighbours are blocked.
		map.propData = new short[] { 5, -1, 5, -1, 5, 5 };
		assertEquals(4, map.getPropDir(0));
	}

	@Test
	public void aTileDrawsAtItsPositionFromTheGivenClip() throws Exception {
		launch();
		// Image 64 is 60x60; the tile shows its 16x16 clip at 8,4.
		ActorMapTiled tile = new ActorMapTiled(64, 100, 50, 8, 4, 16, 16, 0, GameLayer.map);
		// Placed at 100, 50 with this clip, the tile reports its position as 84, 46.
		assertEquals(84, tile.getX(), 0);
		assertEquals(46, tile.getY(), 0);
		Batch batch = mock(Batch.class);
		tile.draw(batch, 1);
		// Turned 90 degrees, the clip is drawn 16 higher, pivoting on the tile's own x.
		verify(batch).draw(any(Texture.class), eq(84f), eq(30f), eq(0f), anyFloat(), eq(16f), eq(16f), anyFloat(), anyFloat(),
				eq(90f), eq(8), eq(4), eq(16), eq(16), anyBoolean(), anyBoolean());
	}
}
