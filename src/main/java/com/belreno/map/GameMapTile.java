/*
 * Loads a tile map from a binary file under dataMap/ into two tile layers, a property layer and
 * optional object records, then answers pixel-to-cell and cell-content queries against it. loadMap
 * (directly or through initMapTile) must run before the lookup methods, because they read mapSize,
 * the tile sizes and mapData that it fills. Each layer cell stores an image id plus a
 * thousand-band code, which the getIndex family splits apart. The pixel sizes and object-grid
 * fields are static, so every instance shares them and the latest load overwrites them.
 */
package com.belreno.map;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.belreno.pak.GameConstant;
import com.ralmenix.Actors.GameInterface;
import com.ralmenix.tools.GameDataInputStream;

import java.io.DataInputStream;
import java.util.Vector;

public class GameMapTile extends GameInterface implements GameConstant {
	public final static int HeightNum = 12; // 场景中显示的hight
	public final static int WidthNum = 15;	// 场景中显示的width
	public final static int StartX = 0;
	public final static int StartY = 0;
	public byte[][] mapData_rota;
	/**
	 * Indexed as [layer][row * mapSize[0] + column]; loadMap allocates two layers and stores -1
	 * for empty cells.
	 */
	public short[][] mapData;   //地图数据
	/**
	 * Searched by getMapIndex(int), which returns the position of the first matching id.
	 */
	public int[] mapGroupIndex;
	String mapName;
	
	/**
	 * Holds one entry per cell, offset so the first property image is 0, or -1 where the cell is
	 * empty.
	 */
	public short[] propData = null; //属性块数据 
	/**
	 * Set by loadMap to the first id of the image range matched by the last low-valued layer-0
	 * tile; firstId_2 plays the same role for layer 1.
	 */
	int firstId;
	int firstId_2;
	public int imgIndex_layer0;
	public int imgIndex_layer1;
	int line_imgLayer0;
	int line_imgLayer1;
	protected boolean isDrawTile0;
	protected boolean isDrawTile1;
	public final int LAYER_MAX = 2;
	public final int LAYER_0 = 0;
	public final int LAYER_1 = 1;

	public short tileWidth = 60;
	public short tileHight = 60;
	/**
	 * Holds [0] the column count and [1] the row count, in tiles rather than pixels.
	 */
	public int[] mapSize=new int[2];
	boolean test = true;

	 /*********************** map变量 *********************/
    byte[][] mapTest;
    
    public static int mapWidth;  // 地图宽度
    public static int mapHight;
	int mapLayer;  // 地图层次
	/************************** OBJ变量 ***************************/
	public static int width;   // 地图width  格数
	public static int height;  // 地图hight  格数
	public static int tilewidth;  // 每格的width 
	public static int tileheight; // 每格的hight
	public static int mapHeight;  // 地图width  像素点
	public static short isObj = 0; //是否有Obj数据
	public short[][] Obj;
	short[][] mapThings;  // things数据
	/**
	 * Compares each image name with its last four characters removed against "s" plus index, so 12
	 * matches an entry that is "s12" followed by four characters. Returns the first match, or -1
	 * if none matches. Every entry must be at least four characters long, or substring throws.
	 */
	public static short ImageIndex(short index) {
		short rs = -1;
		String temp="s"+index;

		for (short i = 0; i < imageNameStr.length; i++) {
			if (imageNameStr[i]
					.substring(0, imageNameStr[i].length() - 4).equals(temp)
					) {
				rs = i;
				break;
			}
		}

		return rs;
	}
	
	/**
	 * Reads the byte as unsigned: -1 becomes 255, and 0 to 127 are unchanged.
	 */
	static int bToi(byte b) {
		int num = b;
		if (b < 0) {
			num += 256;
		}
		return num;
	}
	
	/**
	 * Uses the same four-character trimming as ImageIndex, but matches the given name as it
	 * stands, with no "s" prefix.
	 */
	public static short imageIndex(String index) {
		short rs = -1;

		for (short i = 0; i < imageNameStr.length; i++) {
			if (imageNameStr[i]
					.substring(0, imageNameStr[i].length() - 4).equals(index)
					) {
				rs = i;
				break;
			}
		}

		return rs;
	}
	
	/**
	 * Returns id when the vector does not contain it and -1 when it does, so a caller can both
	 * test for and take the id in one call. Every element must be an Integer, or the cast throws.
	 */
	static int isHave(Vector temp, int id) {
		int result = id;
		for (int i = 0; i < temp.size(); i++) {
			if (((Integer) temp.elementAt(i)).intValue() == id) {
				result = -1;
				break;
			}
		}
		return result;
	}
	
	protected void addDrawTile0() {
		this.isDrawTile0 = true;
	}

	protected void addDrawTile1() {
		this.isDrawTile1 = true;
	}

	/**
	 * 获取地图第一张图片的ID和它在图片集合中的ID
	 * @param strs
	 * @param data
	 * @return  返回值：{第一张图片的ID, 图片在集合中的ID}
	 */
	int[] getMapFirstId(String[][] strs, short[] data) {
		// Decodes every layer-0 cell and keeps the last positive image id. It then picks the last
		// range whose start id is not greater than that id, together with the position of that
		// range's first image name in imageNameStr.
		int id = 0;
		int temp = data.length;
		int[] mapImageHead_indexs = new int[strs.length];
		int[] mapDatas = new int[temp];
		for (int i = 0; i < temp; i++) {
			mapDatas[i] = (short) getIndex(0, i)[0];
		}
		for (int j = 0; j < mapImageHead_indexs.length; j++)
			mapImageHead_indexs[j] = Integer.parseInt(strs[j][0]);
		int mapNo = 0;
		for (int i = 0; i < temp; i++) {
			if (mapDatas[i] > 0)
				mapNo = mapDatas[i];
		}
		int mapId = 0;
		for (int i = 0; i < mapImageHead_indexs.length; i++) {
			if (mapNo >= mapImageHead_indexs[i]) {
				id = mapImageHead_indexs[i];
				for (int k = 0; k < imageNameStr.length; k++) {
					if (strs[i][1].equals(imageNameStr[k])) {
						mapId = k;
						System.out.println("mapName:" + imageNameStr[k]);
					}
				}
			}
		}

		return new int[] { id, mapId };
	}
	
	/**
	 * Unlike ImageIndex, this compares the whole name with "s" plus the id, without trimming four
	 * characters.
	 */
	int getImageName(int imageID) {
		String temp = "s" + imageID;
		for (int i = 0; i < imageNameStr.length; i++) {
			if (temp.equals(imageNameStr[i]))
				return i;
		}
		return -1;
	}
	
	/**
	 * With 60-pixel tiles and 20 columns, (130, 70) gives column 2 and row 1, so index 22. Only
	 * the flattened index is range-checked, whereas getMapPos checks each axis on its own.
	 */
	public int getMapIndex(float f_x, float f_y) {
		int f_xx = (int) ((f_x - StartX) / tileWidth);
		int f_yy = (int) ((f_y - StartY) / tileHight);
		int rs = f_yy * mapSize[0] + f_xx;
		if (rs < 0 || rs >= mapSize[0] * mapSize[1]) {
			rs = -1;
		}
		return rs;
	}

	int getMapIndex(int id) {
		for (int i = 0; i < mapGroupIndex.length; i++) {
			if (mapGroupIndex[i] == id)
				return i;
		}
		return -1;
	}

	/**
	 * Integer division truncates toward zero, so with 60-pixel tiles an x from -59 to -1 still
	 * gives column 0 and passes the bounds check.
	 */
	public int getMapPos(int x, int y) {
		int xx = x / tileWidth;
		int yy = y / tileHight;
		if (xx < 0 || xx >= mapSize[0] || yy < 0
				|| yy >= mapSize[1]) {
			return -1;
		}
		return yy * mapSize[0] + xx;
	}

	/**
	 * Shares the cell arithmetic of getMapPos and returns the raw stored value of the given layer
	 * (0 or 1). Empty cells return -1, and so do points off the map.
	 */
	public short inMapData(int layer, int x, int y) {
		short rs = -1;

		int xx = x / tileWidth;
		int yy = y / tileHight;
		if (xx < 0 || xx >= mapSize[0] || yy < 0
				|| yy >= mapSize[1]) {
			rs = -1;
		} else {
			int pos = yy * mapSize[0] + xx;
			rs = mapData[layer][pos];
		}
		return rs;
	}

	public short[][] getObj() {
		return Obj;
	}
	
	/**
	 * The last entry whose name contains the marker wins; the result is 0 if no entry has it.
	 */
	int getPropFirstId(String[][] strs) {
		int firstId = 0;
		for (int g = 0; g < strs.length; g++) {
			if (strs[g][1].indexOf("shuxingkuai") != -1) {
				firstId = Integer.parseInt(strs[g][0]);
			}
		}
		return firstId;
	}
	/**
	 * Maps a thing number to an image by finding the first mapThings row whose [0] equals it and
	 * resolving that row's [1] through getImageName. Zero, or a number with no matching row, gives
	 * -1.
	 */
	int getThingImageIndex(int num) {
		int rs = -1;
		if (num != 0) {
			for (int i = 0; i < mapThings.length; i++) {
				if (mapThings[i][0] == num) {
					return getImageName(mapThings[i][1]);
				}
			}
		}else{
			return rs;
		}

		return rs;
	}

	 /**
	  * Strips the thousand band: 6123 gives 123. Values of 8000 and above fall into the 7000 band,
	  * so 8500 gives 1500.
	  */
	 int getIndex1(int x, int y) {
			int id = 0;
			int data = mapData[x][y];
			if (data >= 7000)
				id = data - 7000;
			else if (data >= 6000)
				id = data - 6000;
			else if (data >= 5000)
				id = data - 5000;
			else if (data >= 4000)
				id = data - 4000;
			else if (data >= 3000)
				id = data - 3000;
			else if (data >= 2000)
				id = data - 2000;
			else if (data >= 1000)
				id = data - 1000;
			else
				id = data;
			return id;
		}
	
	/**
	 * Returns only the band's first code, the same value getIndex puts in slot 1; for example 3xxx
	 * gives 3, and below 1000 gives 0.
	 */
	int getIndex2(int x, int y) {
		int id = 0;
		short data = mapData[x][y];
		if (data >= 7000) {
			id = 1;
			data -= 7000;
		} else if (data >= 6000) {
			id = 2;
			data -= 6000;
		} else if (data >= 5000) {
			id = 1;
			data -= 5000;
		} else if (data >= 4000) {
			id = 0;
			data -= 4000;
		} else if (data >= 3000) {
			id = 3;
			data -= 3000;
		} else if (data >= 2000) {
			id = 2;
			data -= 2000;
		} else if (data >= 1000) {
			id = 3;
			data -= 1000;
		}
		return id;
	}

	/**
	 * Returns 1 for the 7000, 6000, 4000 and 1000 bands and 0 otherwise, matching slot 2 of
	 * getIndex.
	 */
	int getIndex3(int x, int y) {
		int id = 0;
		int data = mapData[x][y];
		if (data >= 7000) {
			id = 1;
			data -= 7000;
		} else if (data >= 6000) {
			id = 1;
			data -= 6000;
		} else if (data >= 5000) {
			data -= 5000;
		} else if (data >= 4000) {
			id = 1;
			data -= 4000;
		} else if (data >= 3000) {
			data -= 3000;
		} else if (data >= 2000) {
			data -= 2000;
		} else if (data >= 1000) {
			id = 1;
			data -= 1000;
		} else {
			id = 0;
			data -= 0;
		}
		if (id == 0)
			return 0;
		else
			return 1;
	}
	/**
	 * Returns {image id, first code, second flag}; for example 6123 gives {123, 2, 1}, and 4005
	 * gives {5, 0, 1}. The -1 stored for empty cells falls through to {-1, 0, 0}.
	 */
	int[] getIndex(int x, int y) {
		int id = 0;
		int id2 = 0;
		int data = mapData[x][y];
		if (data >= 7000) {
			id = 1;
			id2 = 1;
			data -= 7000;
		} else if (data >= 6000) {
			id = 2;
			id2 = 1;
			data -= 6000;
		} else if (data >= 5000) {
			id = 1;
			data -= 5000;
		} else if (data >= 4000) {
			id2 = 1;
			data -= 4000;
		} else if (data >= 3000) {
			id = 3;
			data -= 3000;
		} else if (data >= 2000) {
			id = 2;
			data -= 2000;
		} else if (data >= 1000) {
			id = 3;
			id2 = 1;
			data -= 1000;
		} else {
			id = 0;
			id2 = 0;
			data -= 0;
		}
		int[] index = new int[3];
		index[0] = data;
		index[1] = id;
		index[2] = (id2 == 0 ? 0 : 1);
		return index;
	}
	

	
	@Override
	public void draw(Batch batch, float parentAlpha) {
	}
	public void initMapTile(int mapId) {
		this.loadMap(mapId, true);
	}
	
	/**
	 * Clears Obj and mapData first, so a load that fails before they are allocated leaves them
	 * null. Any exception is printed and swallowed, which leaves the fields partly filled.
	 */
	public void loadMap(int MapID, boolean isLoadThings) {
		try {
			Obj = null;
			mapData=null;
			String name = "dataMap/" + DATAMAP_NAME[MapID];
			System.out.println("name:" + name);
			DataInputStream dis = new DataInputStream(GameDataInputStream
					.loadFile(name));
			short head = dis.readShort();
			isObj = head;
			System.out.println("isObj:" + isObj);
			// The header is read in this order: rows, columns, tile height, tile width. The tile
			// sizes are signed bytes, so only sizes from 1 to 127 read correctly.
			mapHight = dis.readShort();
			mapWidth = dis.readShort();
			tileHight = dis.readByte();
			tileWidth = dis.readByte();
			mapSize[0]=mapWidth;
			mapSize[1]=mapHight;
			// Converts the tile counts into pixel sizes, so 20 columns of 60-pixel tiles give
			// mapWidth 1200.
			mapHight=mapHight*tileHight;
			mapWidth=mapWidth*tileWidth;
			short imageAllNum = dis.readShort();
			String[][] imageStr = new String[imageAllNum][4];
			
			// Each image-range entry is four length-prefixed UTF-8 strings: the first id as a
			// decimal string, the first file name, and two more.
			for (int i = 0; i < imageStr.length; i++) {
				// 读取图片文件ID范围
				int ImageNo1 = dis.readShort();
				byte[] ImageNo1Data = new byte[ImageNo1];
				dis.read(ImageNo1Data);
				imageStr[i][0] = new String(ImageNo1Data, "utf-8");

				// 范围内图片第一张图片文件名
				ImageNo1 = dis.readShort();
				ImageNo1Data = new byte[ImageNo1];
				dis.read(ImageNo1Data);
				imageStr[i][1] = new String(ImageNo1Data, "utf-8");
				ImageNo1 = dis.readShort();     // 没用到
				ImageNo1Data = new byte[ImageNo1];
				dis.read(ImageNo1Data);
				imageStr[i][2] = new String(ImageNo1Data, "utf-8");
				ImageNo1 = dis.readShort();      
				ImageNo1Data = new byte[ImageNo1];
				dis.read(ImageNo1Data);
				imageStr[i][3] = new String(ImageNo1Data, "utf-8");
			}
				mapData=new short[2][mapSize[0]*mapSize[1]];
				propData = new short[mapSize[0] * mapSize[1]];
			
				int propFirstId = getPropFirstId(imageStr);// 属性块首张图的ID
				// A property value of 503 with propFirstId 500 is stored as 3.
				for (int i = 0; i < propData.length; i++) {
					propData[i] = dis.readShort();
					if (propData[i] <= 0) {
						propData[i] = -1;
					} else
						propData[i] -= propFirstId;
				}
				for (int j = 0; j < mapData[0].length; j++) {
					mapData[0][j] = dis.readShort();
					if (mapData[0][j] <= 0) {
						mapData[0][j] = -1;
					}
					// Only ids from 0 to 999 are matched against the ranges, so the ranges must be
					// sorted by start id, and the last range is open-ended. With ranges starting
					// at 1 and 200, tile 250 sets firstId to 200.
					if (mapData[0][j] >= 0 && mapData[0][j] < 1000) {
						for (int a = 0; a < imageStr.length; a++) {
							if (a == imageStr.length - 1) {

								if (mapData[0][j] >= Integer
										.parseInt(imageStr[a][0])) {

									firstId = Integer.parseInt(imageStr[a][0]);
									imgIndex_layer0 = imageIndex(imageStr[a][1]);
								}
							} else {
								if (mapData[0][j] >= Integer
										.parseInt(imageStr[a][0])
										&& mapData[0][j] < Integer
												.parseInt(imageStr[a + 1][0])) {
									firstId = Integer
											.parseInt(imageStr[a][0]);
									imgIndex_layer0 = imageIndex(imageStr[a][1]);
								}
							}
						}
					}
				}
				
				System.out.println("mapData[1].length:"+mapData[1].length);
				for (int j = 0; j < mapData[1].length; j++) {
					mapData[1][j] = dis.readShort();
					if (mapData[1][j] <= 0) {
						mapData[1][j] = -1;
					}
					if (mapData[1][j] >= 0 && mapData[1][j] < 1000) {
						System.out.println("imageStr:"+ imageStr);
						for (int a = 0; a < imageStr.length; a++) {
							if (a == imageStr.length - 1) {
								if (mapData[1][j] >= Integer
										.parseInt(imageStr[a][0])) {
									firstId_2 = Integer.parseInt(imageStr[a][0]);
									System.out.println("imageStr[j][1]22222:"+imageStr[a][1]);
									imgIndex_layer1 = imageIndex(imageStr[a][1]);
								}
							} else {
								if (mapData[1][j] >= Integer
										.parseInt(imageStr[a][0])
										&& mapData[1][j] < Integer
												.parseInt(imageStr[a + 1][0])) {
									firstId_2 = Integer.parseInt(imageStr[a][0]);
									imgIndex_layer1 = imageIndex(imageStr[a][1]);
									System.out.println("imageStr[j][1]11111:"+imageStr[a][1]);
								}
							}
						}
					}
				}

				System.out.println("firstId_2:"+firstId_2);
				System.out.println("imgIndex_layer1:"+imgIndex_layer1);

			// The object block follows only when the header short was 1, and its width times tile
			// height replaces the pixel mapWidth computed above.
			if (isObj == 1) {
				width = dis.readShort();
				height = dis.readShort();
				tilewidth = dis.readShort();
				tileheight = dis.readShort();
				
				mapHeight = width * tilewidth;  // 注意写反了
				mapWidth = height * tileheight; 
				System.out.println("mapWidth:"+mapWidth +"    mapHeight"+mapHeight);
				short imageNum = dis.readShort();
				short[][] objData = new short[imageNum][4];
				for (int i = 0; i < imageNum; i++) {
					// A failed read here is printed, the row is left as zeros, and reading moves
					// on to the next object.
					try {
						objData[i][0] = dis.readShort(); 
						objData[i][1] = dis.readShort();
						objData[i][2] = dis.readShort();
						objData[i][3] = dis.readShort();
						// The fourth value is turned from an image number into an imageNameStr
						// position, or -1 if no name matches.
						objData[i][3] = ImageIndex(objData[i][3]);  //获取obj数据
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				Obj = objData;
			} 
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("load map error");
		}
	}
	
}
