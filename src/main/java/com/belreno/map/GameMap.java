/*
 * Holds the map's object list, moves the camera toward a target, and answers walkability and
 * direction queries over the inherited tile data propData, stored row by row with mapSize[0]
 * columns. init loads tiles, builds GameMapObj instances from the Obj rows into the static mapObjs
 * and puts tiles and objects on the stage; initBase does the same without touching the stage.
 * AdjustSrceen moves the stage camera and Tools.setOffX/setOffY together each frame. Sprites ask
 * canRun, getAreaProp, getPropDir and getDir about a tile index, and getDir turns a tile's value
 * and the current dir into the next move direction.
 */
package com.belreno.map;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.belreno.GameSprites.GameSpriteType;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.tools.GameRandom;
import com.ralmenix.tools.Tools;

import java.util.Vector;

public class GameMap extends GameMapTile implements GameSpriteType {
	/**移动方向：从上到下*/
	public static final byte TILE_0_从上到下 = 0;
	/**移动方向：从左向右*/
	public static final byte TILE_1_从左到右 = 1;
	/**移动方向：从右向左*/
	public static final byte TILE_2_从右到左 = 2;
	/**转弯：从左到右转从上到下*/
	public static final byte TILE_3_从左到右_从上到下 = 3;
	/**转弯：从左到右转从右到左(U形转弯)*/
	public static final byte TILE_4_从左到右_从右到左 = 4;
	/**转弯：从右到左转从上到下*/
	public static final byte TILE_5__从右到左_从上到下 = 5;
	/**转弯：从上到下转向左，右(无恢复方向)*/
	public static final byte TILE_6 = 6;
	/**直线移动：保持当前方向*/
	public static final byte TILE_7_直线移动 = 7;
	/**出兵口：从上到下*/
	public static final byte TILE_8_出兵口_从上到下 = 8;
	/**出兵口：从左到右*/
	public static final byte TILE_9_出兵口_从左到右 = 9;
	/**出兵口：从右到左*/
	public static final byte TILE_10_出兵口_从右到左 = 10;
	/**地图底部可上下左右移动  攻击时不做修改**/
	public static final byte TILE_11_出兵口= 11;
	/**攻击位置 主角不能攻击（人为设置）*/
	public static final byte TILE_攻击位置  = 12;
	/**障碍*/
	public static final byte TILE_障碍  = 13;
	/**随机口*/
	public static final byte TILE_14_随机口  = 14;
	/**随机口*/
	public static final byte TILE_15_随机口_从左到右  = 15;
	/**随机口*/
	public static final byte TILE_16_随机口_从右到左  = 16;
	/**随机口*/
	public static final byte TILE_17_随机口_从上到下  = 17;
	/**沼泽气泡  不能攻击  也不能普通行走*/
	public static final byte TILE_沼泽气泡  = 18;
	/**召唤门  不是陷阱，不能攻击*/
	public static final byte TILE_召唤门   = 19;
	/**生化试管 可攻击*/
	public static final byte TILE_生化试管  = 20;
	/**全部可通过*/
	public static final byte TILE_全部通过  = -1;
	/**
	 * Static, so it is shared by every GameMap and outlives one map: initObjs only appends to it
	 * and only removeObjs empties it.
	 */
	public static Array<GameMapObj> mapObjs=new Array<GameMapObj>();
	
	//相机速度
	private float cameraSpeed;
	/**
	 * Pixels per second; AdjustSrceen multiplies it by the frame time to get the largest camera
	 * step for one call.
	 */
	public final static int CAMERA_SPEED = 500;
	/**
	 * How far left of the target the camera aims when AdjustSrceen gets type false; type true uses
	 * 180 instead.
	 */
	public final static int SCREEN_POS = 300;
	public final static int SCREEN_MOVE = 40;
	//地图坐标X
	private int cameraX;
	/** X */
	private int tempX;
	/** Y */
	private int tempY;
	
	/**
	 * initMapTile runs first, then the objects are built, then addMap puts tiles and objects on
	 * the stage.
	 */
	public void init(int id){
		initMapTile(id);
		initObjs();
		addMap();
	}

	/**
	 * Builds tile data and the object list but adds nothing to the stage.
	 */
	public void initBase(int id){
		initMapTile(id);
		initObjs();
	}

	public void initObjs() {
		if (Obj == null) {
			System.err.println("initObjs null");
		} else {
			// Each row gives x, y and image index in columns 1 to 3; column 0 is not read here.
			for (int i = 0; i < Obj.length; i++) {
				mapObjs.add(new GameMapObj(Obj[i][1], Obj[i][2], Obj[i][3]));
			}
		}
	}
	
	/** 绘制地图初始化 */
	private void addMap() {
		//位于主角，怪物下
		addDrawTile0();//从下往上画
		addDrawTile1();//从上往下画
		// Adds every object in mapObjs, including any left from an earlier init that removeObjs
		// has not cleared.
		addObjs();
		drawPropNum();
	}
	
	private void drawMap(boolean _return) {
	}
	
	/** 绘制老数字 */
	private void drawPropNum() {
	}
	/**
	 * 移动位置
	 * type  true 镜头只向左移动,  
	 *                    false 镜头只向右移动
	 */
	public void AdjustSrceen(float targetX, float targetY, boolean type) {
		// type true keeps the target 180 px from the view's left edge, false keeps it SCREEN_POS
		// px; the short casts cut the value to 16 bits.
		tempX = (short) (targetX - (type ? 180 : SCREEN_POS));
		// 防止越界
		tempX = (short) Math.min(tempX, mapWidth- 480);
		// Clamps to 0 .. mapWidth-480; the min applies first, so on a map narrower than 480 the
		// result is 0.
		tempX = (short) Math.max(tempX, 0);
		// Largest step this call: at 500 px/s and a 0.016 s frame, move is 8.
		float move = CAMERA_SPEED * Gdx.graphics.getDeltaTime();
		// With type true the camera only moves left (setOffX falls) and with false only right, so
		// a target on the other side leaves setOffX unchanged.
		if(type){
			if (Tools.setOffX > tempX){
				 cameraSpeed = (Tools.setOffX - move < tempX ? tempX
						- Tools.setOffX : -move);
				Tools.setOffX += cameraSpeed ;
				GameStage.getCamera().translate(cameraSpeed, 0);
			}
		}else{
			if (Tools.setOffX < tempX){
				 // The last step is cut to land exactly on tempX: with tempX 480, setOffX 478 and
				 // move 8, 478+8 passes 480 so cameraSpeed is 2 and setOffX becomes 480; from 470
				 // it steps the full 8 to 478.
				 cameraSpeed = (Tools.setOffX + move > tempX ? tempX
									- Tools.setOffX : move);
				// setOffX and the camera move by the same amount so drawing offsets stay in step
				// with the view.
				Tools.setOffX += cameraSpeed ;
				GameStage.getCamera().translate(cameraSpeed, 0);
			}
		}
		//防止越界
		tempY = (short) (targetY - 400);
		// The vertical offset aims 400 px before targetY and is clamped to 0 .. mapHight-800.
		tempY = (short) Math.min(tempY,
				mapHight - 800);
		tempY= (short) Math.max(tempY, 0);
		// Like the horizontal code, each vertical branch moves at most move toward tempY.
		if (Tools.setOffY < tempY) {
			 cameraSpeed = (Tools.setOffY + move > tempY ? tempY
					- Tools.setOffY : move);
			Tools.setOffY += cameraSpeed ;
			GameStage.getCamera().translate(0, cameraSpeed);
		}
		// At most one vertical branch runs per call, since after the first the offset is no more
		// than tempY.
		if (Tools.setOffY > tempY) {
			 cameraSpeed = (Tools.setOffY - move < tempY ? tempY
									- Tools.setOffY : -move);
			Tools.setOffY += cameraSpeed ;
			GameStage.getCamera().translate(0, cameraSpeed);
		}
	}
	
	@Override
	public float getWidth() {
		// Reports the map's width, not the actor's own size.
		return mapWidth;
	}


	public void addObjs() {
		System.err.println(mapObjs.size);
		for(int i = mapObjs.size-1;i>=0;i--){
			GameMapObj mapObj = mapObjs.get(i);
			// The layer index is the object's y plus its actor height, its lower edge in map
			// coordinates.
			GameStage.addActorByLayIndex(mapObj, (int)(mapObj.y+mapObj.getHeight()), GameLayer.sprite);
		}
	}
	public void removeObjs() {
		// Walks from the end so removeIndex does not shift entries not yet visited.
		for(int i = mapObjs.size-1;i>=0;i--){
			GameMapObj mapObj = mapObjs.get(i);
			GameStage.removeActor(GameLayer.sprite, mapObj);
			mapObjs.removeIndex(i);
		}
		mapObjs.clear();
	}
	
	/**
	 * 判断x,y是否可达
	 * @param x
	 * @param y
	 * @return 是否可达
	 */
	public boolean canRun(float x, float y) {
		// Without map data, or where getMapIndex gives -1, a point counts as reachable; otherwise
		// only a tile whose value is -1 is.
		if (mapData == null)
			return true;
		// 转换x，y为obj上的下标 
		int index = getMapIndex(x, y);
		// 去对应指定值判断是否可达 
		if (index != -1 && propData[index] != -1)
			return false;
		return true;
	}

	public boolean canRun(int index) {
		// True with no map data, or when the tile at index holds exactly TILE_障碍; any other value
		// gives false.
		return mapData == null || getProp(index, TILE_障碍);
	}

	// 判断x,y处是否为障碍
	public boolean canRunFor障碍(float x, float y) {
		if (mapData == null)
			return true;
		int index = getMapIndex(x, y);
		// Index -1 gives false here, unlike canRun(float, float); a true result needs the tile to
		// be TILE_障碍.
		if (index == -1 || !getProp(index, TILE_障碍))
			return false;
		return true;
	}

	// 判断y轴坐标是否可达
	public boolean canUp(float x, float y) {
		// Gives true only when no map data is loaded; with a map every point reports false.
		if (mapData == null)
			return true;
		return false;
	}

	public boolean canSlant_Down(float x, float y) {
		return false;
	}
	public boolean canSlant_UP(float x, float y) {
		return false;
	}
	
	boolean getProp(int index, int type) {
		// Exact match on the tile value; index must lie inside propData or the array access
		// throws.
		if (propData[index] == type)
			return true;
		return false;
	}

	byte[] vecToArray(Vector vec) {
		if (vec == null)
			return null;
		byte[] re = new byte[vec.size()];
		for (int i = 0; i < vec.size(); i++) {
			// Unboxes each element as a Byte, so the vector must hold only Byte values.
			re[i] = (Byte) vec.elementAt(i);
		}
		return re;
	}

	// 取下标周围可通过的方向
	public byte[] getAreaProp(int i) {
		// Collects the directions whose neighbor tile is not -1; branches are tried for first row,
		// first column, last column, last row, then interior, and the first match returns, so a
		// corner follows the earlier branch. Example: with 10 columns, i 10 is in the first
		// column, so only up (0), down (20) and right (11) are checked.
		Vector vec = new Vector();
		// 第一行
		if (i < mapSize[0]) {
			if (i > 0 && propData[i - 1] != -1)
				vec.addElement(DIR_LEFT);
			// Index 0 skips the left check through i > 0.
			if (propData[i + 1] != -1)
				vec.addElement(DIR_RIGHT);
			if (propData[mapSize[0] + i] != -1)
				vec.addElement(DIR_DOWN);
			return vecToArray(vec);
		}
		if (i % mapSize[0] == 0) { // 第一列
			if (propData[i - mapSize[0]] != -1)
				vec.addElement(DIR_UP);
			// Down is bounds-checked in the column branches because these cells may sit on the
			// last row.
			if (mapSize[0] + i < propData.length && propData[mapSize[0] + i] != -1)
				vec.addElement(DIR_DOWN);
			if (propData[i + 1] != -1)
				vec.addElement(DIR_RIGHT);
			return vecToArray(vec);
		}
		if (i % mapSize[0] == mapSize[0] - 1) { // 最后一列
			if (propData[i - mapSize[0]] != -1)
				vec.addElement(DIR_UP);
			if (mapSize[0] + i < propData.length && propData[mapSize[0] + i] != -1)
				vec.addElement(DIR_DOWN);
			if (propData[i - 1] != -1)
				vec.addElement(DIR_LEFT);
			return vecToArray(vec);
		}
		// 最后一行
		if (i > mapSize[0] * (mapSize[1] - 1)) {
			if (propData[i - mapSize[0]] != -1)
				vec.addElement(DIR_UP);
			if (propData[i + 1] != -1)
				vec.addElement(DIR_RIGHT);
			if (propData[i - 1] != -1)
				vec.addElement(DIR_LEFT);
			return vecToArray(vec);
		}
		// 不靠边
		if (propData[i - mapSize[0]] != -1)
			vec.addElement(DIR_UP);
		if (propData[mapSize[0] + i] != -1)
			vec.addElement(DIR_DOWN);
		if (propData[i + 1] != -1)
			vec.addElement(DIR_RIGHT);
		if (propData[i - 1] != -1)
			vec.addElement(DIR_LEFT);
		return vecToArray(vec);
	}

	/**
	 * Returns DIR_STOP for index -1, and for index 0 when neither right nor down is open; interior cells
	 * prefer down, then right, then left, and default to down; checks fall through to later
	 * branches when none matches.
	 */
	public byte getPropDir(int i) {
		if (i == -1)
			return DIR_STOP;
		// The top-left cell has no up or left neighbor, so only right and then down are tried.
		if (i == 0) {
			if (propData[i + 1] != -1)
				return DIR_RIGHT;
			if (propData[mapSize[0] + i] != -1)
				return DIR_DOWN;
			return DIR_STOP;
		}
		// 第一行
		if (i < mapSize[0]) {
			if (propData[i - 1] != -1)
				return DIR_LEFT;
			if (propData[i + 1] != -1)
				return DIR_RIGHT;
			if (propData[mapSize[0] + i] != -1)
				return DIR_DOWN;
		}
		// 查询y轴
		if (i % mapSize[0] == 0) { // 第一列
			if (propData[i - mapSize[0]] != -1)
				return DIR_UP;
			if (propData[mapSize[0] + i] != -1)
				return DIR_DOWN;
			if (propData[i + 1] != -1)
				return DIR_RIGHT;
		}
		if (i % mapSize[0] == mapSize[0] - 1) { // 最后一列
			if (propData[i - mapSize[0]] != -1)
				return DIR_UP;
			if (propData[mapSize[0] + i] != -1)
				return DIR_DOWN;
			if (propData[i - 1] != -1)
				return DIR_LEFT;
		}
		// 最后一行
		if (i > mapSize[0] * (mapSize[1] - 1)) {
			if (propData[i - mapSize[0]] != -1)
				return DIR_UP;
			if (propData[i + 1] != -1)
				return DIR_RIGHT;
			if (propData[i - 1] != -1)
				return DIR_LEFT;
		}
		// 不靠边
		{
			if (propData[mapSize[0] + i] != -1)
				return DIR_DOWN;
			if (propData[i + 1] != -1)
				return DIR_RIGHT;
			if (propData[i - 1] != -1)
				return DIR_LEFT;
			return DIR_DOWN;
		}
	}

	/**
	 * Two passes: the first counts matches to size the array, the second writes each tile's center
	 * in pixels; with no match the array is empty. Example: 10 columns, 48 px tiles, i 23 is
	 * column 3, row 2, giving 168, 120.
	 */
	public int[][] getPropXY(int prop) {
		int num = 0;
		for (int i = 0; i < propData.length; i++) {
			if (propData[i] == prop) {
				++num;
			}
		}
		int[][] array = new int[num][2];
		int n = 0;
		for (int i = 0; i < propData.length; i++) {
			if (propData[i] == prop) {
				array[n][0] = i % mapSize[0]*tileWidth+tileWidth/2;
				array[n][1] = i / mapSize[0]*tileHight+ tileHight/2;
				++n;
			}
		}
		return array;
	}
	
	/**
	 * 根据图块id去取随机方向
	 * @param i 对应的下标
	 * @return
	 */
	public byte getDir(int i) {
		// One draw shared by cases 3 and 5; cases 6 and 14 draw fresh values instead.
		boolean ran =  GameRandom.isSuccess(50);
		switch (propData[i]) {
		case TILE_0_从上到下:
			return DIR_DOWN;
		case TILE_1_从左到右:
			return DIR_RIGHT;
		case TILE_2_从右到左:
			return DIR_LEFT;
		case TILE_3_从左到右_从上到下:
			// dir is the current move direction; values other than right or left pass through
			// unchanged.
			if(dir == DIR_RIGHT){
				return ran?DIR_RIGHT:DIR_DOWN;
			}else if(dir == DIR_LEFT){
				return  DIR_DOWN; 
			}
			return dir;
		case TILE_5__从右到左_从上到下:
			if(dir == DIR_LEFT){
				return ran?DIR_LEFT:DIR_DOWN;
			}else if(dir == DIR_RIGHT){
				return  DIR_DOWN; 
			}
			return dir;
		case TILE_6:
			if(dir == DIR_LEFT){
				return GameRandom.isSuccess(50)?DIR_LEFT:DIR_DOWN;
			}
			if(dir == DIR_RIGHT){
				return GameRandom.isSuccess(50)?DIR_RIGHT:DIR_DOWN;
			}
			if(dir == DIR_DOWN){
				// Moving down keeps down half the time, else picks right or left evenly, so 25
				// percent each.
				return GameRandom.isSuccess(50)?GameRandom.isSuccess(50)?DIR_RIGHT:DIR_LEFT:DIR_DOWN;
			}
			// Any other current direction yields DIR_STOP.
			return DIR_STOP;
		case TILE_7_直线移动:
			return dir;
		case TILE_8_出兵口_从上到下:
			return DIR_DOWN;
		case TILE_9_出兵口_从左到右:
			return DIR_RIGHT;
		case TILE_10_出兵口_从右到左:
			return DIR_LEFT;
		case TILE_11_出兵口:
			byte result = DIR_STOP;
			// A blocked left neighbor (-1 or obstacle) sends right, else a blocked right neighbor
			// sends left, else horizontal movement continues.
			if(propData[i-1] == -1 || propData[i-1]==TILE_障碍){
				result = DIR_RIGHT;
			}else if(propData[i+1] == -1 || propData[i+1]==TILE_障碍){
				result = DIR_LEFT;
			}else{
				if(dir == DIR_LEFT){
					result = DIR_LEFT;
				}else if(dir == DIR_RIGHT){
					result = DIR_RIGHT;
				}
			}
			// Moving down overrides the choice above and keeps going down.
			if(dir == DIR_DOWN){
				return DIR_DOWN;
			}
			return result;
		case TILE_14_随机口:
			if(dir == DIR_LEFT){
				return GameRandom.isSuccess(50)?DIR_LEFT:DIR_DOWN;
			}
			if(dir == DIR_RIGHT){
				return GameRandom.isSuccess(50)?DIR_RIGHT:DIR_DOWN;
			}
			if(dir == DIR_DOWN){
				return GameRandom.isSuccess(50)?GameRandom.isSuccess(50)?DIR_RIGHT:DIR_LEFT:DIR_DOWN;
			}
			return DIR_STOP;
		case TILE_15_随机口_从左到右:
			return DIR_RIGHT;
		case TILE_16_随机口_从右到左:
			return DIR_LEFT;
		case TILE_17_随机口_从上到下:
			return DIR_DOWN;
		case TILE_生化试管:
			return DIR_STOP;
		}
		// Values with no case, such as 4, 12, 13, 18, 19 and -1, keep the current dir.
		return dir;
	}

	
}
