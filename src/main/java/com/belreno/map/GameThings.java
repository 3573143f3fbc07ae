/*
 * Reads an object block (grid size, tile size, and a counted list of four-short records) from a
 * dataMap file that starts directly with that block, unlike the layered files loadMap parses. The
 * sizes go into static fields that every caller shares, and the records are returned with the
 * fourth value replaced by its image position.
 */
package com.belreno.map;

import com.belreno.pak.GameConstant;
import com.ralmenix.tools.GameDataInputStream;

import java.io.DataInputStream;

public class GameThings  implements GameConstant {
	public static int width;   // 地图width  格数
	public static int height;  // 地图hight  格数
	public static int tilewidth;  // 每格的width 
	public static int tileheight; // 每格的hight
	public static int mapHeight;    // 地图width  像素点
	public static int mapWidth;   // 地图hight 像素点
	public static short ImageIndex(short index) {
		short rs = -1;
		String temp="s"+index;

		for (short i = 0; i < imageNameStr.length; i++) {
			if (imageNameStr[i].substring(0, imageNameStr[i].length() - 4)
					.equals(temp)) {
				rs = i;
				break;
			}
		}
		return rs;
	}



	public static final short[][] initGoodsData(final int MapID) {
		short[][] obj = null;
		try {
			String name = "dataMap/" + DATAMAP_NAME[MapID];
			DataInputStream dis = new DataInputStream(GameDataInputStream
					.loadFile(name));

			width = dis.readShort();
			height = dis.readShort();
			tilewidth = dis.readShort();
			tileheight = dis.readShort();
			// Width times tile width goes into mapHeight and height times tile height into
			// mapWidth, the same pairing loadMap uses.
			mapHeight = width * tilewidth;
			mapWidth = height * tileheight;
			System.out.println("mapWidthhh:"+mapWidth +"    mapHeighttt"+mapHeight);
			short imageNum = dis.readShort();
			obj = new short[imageNum][4];
			for (int i = 0; i < obj.length; i++) {
				try {
					obj[i][0] = dis.readShort();
					obj[i][1] = dis.readShort();
					obj[i][2] = dis.readShort();
					obj[i][3] = dis.readShort();
					obj[i][3] = ImageIndex(obj[i][3]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This is null if opening the file or reading the header failed; a failure on a single
		// record leaves that row as zeros.
		return obj;
	}
	public static void initObj() {
	}
}
