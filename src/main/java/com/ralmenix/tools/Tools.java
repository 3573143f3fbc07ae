/*
 * Static helpers that load images by numeric id, cache the resulting textures and regions in
 * static maps and arrays, and release them all at once. getImage resolves an id through
 * PAK_ASSETS: ids inside a pack's range come from that pack's texture atlas, or from the loose
 * file in debug mode, and other ids come from the imageOther folder, where release mode first
 * passes the bytes through readFile to rebuild them before decoding. The debug flag set by
 * setDebugMode picks the path on each first load, and results stay cached until removeAllTextures,
 * so the flag should be set before any image is requested. removeAllTextures disposes every cached
 * texture and atlas, so regions handed out earlier must not be drawn afterwards. Pixel recoloring
 * routines and a camera offset helper sit alongside.
 */
package com.ralmenix.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.belreno.pak.GameConstant;
import com.belreno.pak.PAK_ASSETS;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.ActorImage;
import com.ralmenix.Particle.MyParticleEffectData;
import com.ralmenix.spine.MySpineData;

import java.io.InputStream;
import java.util.HashMap;

public class Tools implements GameConstant {

	static public final byte TRANS_NONE = 0;
	static public final byte TRANS_H = 1;
	static public final byte TRANS_V = 2;
	static public final byte TRANS_HV = 3;
	static public final int TRANS_HV_R90 = 7;
	static public final int TRANS_R90 = 4;
	static public final int TRANS_YR = 6;
	static public final int TRANS_XR = 5;
	static public final int TRANS_MIRROR_X = 8;
	static public final int TRANS_MIRROR_Y = 9;

	static public final int ROTAANCHOR_TL = 0;
	static public final int ROTAANCHOR_TR = 1;
	static public final int ROTAANCHOR_BL = 2;
	static public final int ROTAANCHOR_BR = 3;
	static public final int ROTAANCHOR_CENTER = 4;
	static public final int ROTAANCHOR_TC = 5;
	static public final int ROTAANCHOR_LC = 6;
	static public final int ROTAANCHOR_RC = 7;
	static public final int ROTAANCHOR_BC = 8;
	static public final int ROTAANCHOR_MAP = 9;
	public static final byte TYPE_ROUND_RECT = 0; //有圆角的矩形
	public static final int VCENTER_LEFT = 7;
	public static final int VCENTER_RIGHT = 8;
	public static final int HCENTER_VCENTER = 2;
	public static final int BOTTOM_LEFT = 1;
	public static final int TOP_LEFT = 0;
	public static final int TOP_RIGHT = 5;
	public static final int BOTTOM_RIGHT = 6;
	public static final int HCENTER_BOTTOM = 3;
	public static final int HCENTER_TOP = 4;
	public static final int TextSize = 25;
	public static final byte TYPE_FILLRECT = -1; //实心矩形颜色
	public static final byte TYPE_CIRCLE = -2; //圆形
	public static final byte TYPE_LINE = -3; //线
	public static final byte TYPE_STRING = -4; //文本
	public static final byte TYPE_ZOOMIMG = -6; //缩放后的图
	public static final byte TYPE_CLIP_IMG = -8; //裁剪的图
	public static final byte TYPE_ALPHA_IMG = -9; //透明图
	public static final byte TYPE_CLIPSTRING = -7; //裁剪后的文本
	public static final byte TYPE_ANIMATION = 101; //动画
	public static final byte TYPE_MYIMAGE_CLIP = 102;
	public static final byte TYPE_UI_IMAGE = 103;
	public static final byte TYPE_RECT = 104; //矩形框
	/**
	 * Current camera offset last applied by setOffXY; setOffXY moves the camera by the difference
	 * from these, so they must follow every translation made through it.
	 */
	public static float setOffX = 0.0f;
	public static float setOffY = 0.0f;
	public static float lastsetOffX = 0.0f;
	public static float lastsetOffY = 0.0f;
	/**
	 * 2的次方
	 */
	final protected static int[] N_2 = {4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048};
	/**
	 * Chooses loose files over packed or rebuilt ones in the loaders; set it through setDebugMode
	 * so the spine and particle data follow the same value.
	 */
	private static boolean isDebugMode = false;
	private static HashMap<String, MySprite> uiHashMap = new HashMap<String, MySprite>();
	/**
	 * Sprites indexed directly by image id, so an id of 196 or more throws
	 * ArrayIndexOutOfBoundsException in the loaders that use it.
	 */
	private static MySprite[] allSprite = new MySprite[196];
	/**
	 * Regions by image id, filled by loadMyAtlsRegion; a region taken from an atlas shares its
	 * texture with the other regions of that atlas.
	 */
	private static HashMap<Integer, AtlasRegion> hashMapAtlasMap = new HashMap<Integer, AtlasRegion>();
	/**
	 * Atlases by pack name, so each .atlas file is read once however many of its regions are
	 * requested.
	 */
	private static HashMap<String, TextureAtlas> packMap = new HashMap<String, TextureAtlas>();
	private static HashMap<Integer, AtlasRegion> hashMapAtlasMap_color = new HashMap<Integer, AtlasRegion>();
	/**
	 * Sub-sprites by animation key; the first call for a key fixes the rectangle, and later calls
	 * return it whatever coordinates they pass.
	 */
	private static HashMap<MyAnimationKey, MySprite> aniSpriteMap = new HashMap<MyAnimationKey, MySprite>();
	/**
	 * Byte blocks used by readFile: HARD_JPG is the prefix it tests for and drops, HARD_PNG and
	 * TAIL_PNG are placed before and after the data otherwise. Entries not set in the static
	 * blocks stay zero.
	 */
	private static final byte[] HARD_PNG = new byte[16];
	private static final byte[] TAIL_PNG = new byte[12];
	private static final byte[] HARD_JPG = new byte[8];

	static {
		HARD_PNG[0] = (byte) 0x89;
		HARD_PNG[1] = (byte) 0x50;
		HARD_PNG[2] = (byte) 0x4E;
		HARD_PNG[3] = (byte) 0x47;
		HARD_PNG[4] = (byte) 0x0D;
		HARD_PNG[5] = (byte) 0x0A;
		HARD_PNG[6] = (byte) 0x1A;
		HARD_PNG[7] = (byte) 0x0A;
		HARD_PNG[11] = (byte) 0x0D;
		HARD_PNG[12] = (byte) 0x49;
		HARD_PNG[13] = (byte) 0x48;
		HARD_PNG[14] = (byte) 0x44;
		HARD_PNG[15] = (byte) 0x52;
	}

	static {
		TAIL_PNG[4] = (byte) 0x49;
		TAIL_PNG[5] = (byte) 0x45;
		TAIL_PNG[6] = (byte) 0x4E;
		TAIL_PNG[7] = (byte) 0x44;
		TAIL_PNG[8] = (byte) 0xAE;
		TAIL_PNG[9] = (byte) 0x42;
		TAIL_PNG[10] = (byte) 0x60;
		TAIL_PNG[11] = (byte) 0x82;
	}

	static {
		HARD_JPG[0] = (byte) 0x01;
		HARD_JPG[1] = (byte) 0x09;
		HARD_JPG[2] = (byte) 0x08;
		HARD_JPG[3] = (byte) 0x05;
		HARD_JPG[5] = (byte) 0x09;
		HARD_JPG[6] = (byte) 0x01;
		HARD_JPG[7] = (byte) 0x06;
	}

	/**
	 * 增加actor
	 */
	public static void addImage(int imgId, float x, float y, int mutual, GameLayer gameLayer) {
	}

	/**
	 * 增加actor
	 */
	public static void addImage(int imgId, int x, int y, int mutual, GameLayer gameLayer) {
		// Tools keeps no reference to the created actor.
		new ActorImage(imgId, x, y, mutual, gameLayer);
	}

	/**
	 * Recolors the pixmap in place and returns the same object. In the RGBA8888 layout the weights
	 * use the top three bytes and the low byte becomes the output alpha; e.g. pixel 0xC8643220
	 * gives 200*0.3 + 100*0.59 + 50*0.11 = 124.5, truncated to 124, so the pixel is redrawn as
	 * (124,124,124) with alpha 32. Each pixel also prints two lines to standard output, which is
	 * slow on large images.
	 */
	public static Pixmap convertToBlackWhite(Pixmap pixmap) {
		int w = pixmap.getWidth();
		int h = pixmap.getHeight();

		int data[] = new int[w * h];
		for (int i = 0; i < h; i++) {
			for (int j = 0; j < w; j++) {
				int bit = pixmap.getPixel(j, i);

				float red = (bit >> 16) & 0xFF;
				float green = (bit >> 8) & 0xFF;
				float blue = (bit) & 0xFF;
				float k11 = 3 * (((bit >> 24) & 0xFF) - (red) - (green)) / 2;
				if (k11 < 0) {
					k11 = -k11;
				}
				if (k11 > 255) {
					k11 = 255;
				}
				float k22 = 3 * (red - (k11) - green) / 2;
				if (k22 < 0) {
					k22 = -k22;
				}
				if (k22 > 255) {
					k22 = 255;
				}
				float k33 = 3 * (green - (k11) - k22) / 2;
				if (k33 < 0) {
					k33 = -k33;
				}

				int grey = pixmap.getPixel(j, i);//获取当前像素的rgb值
				System.out.println("grey:" + grey);

				// Pixmap pixels are RGBA8888: red in the top byte, alpha (blue above) in the lowest.
				int r = grey >>> 24;//分别获取rgb值
				int g = (grey & 0x00ff0000) >> 16;
				int b = (grey & 0x0000ff00) >> 8;

				//按亮度权重计算灰度
				grey = (int) (r * 0.3 + g * 0.59 + b * 0.11);
				// Packs the grey value into the three low bytes; setColor below reads only the
				// lowest of them.
				grey = 0xff000000 | grey << 16 | grey << 8 | grey;
				data[w * i + j] = grey;
				System.out.println("grey:" + grey + ",red:" + r + ",green:" + g + ",blue:" + b);
				pixmap.setColor((grey & 0xff) / 255f, (grey & 0xff) / 255f, (grey & 0xff) / 255f, blue / 255f);
				pixmap.drawPixel(j, i);
			}
		}

		return pixmap;
	}

	/**
	 * 获取图片
	 */
	public static AtlasRegion getImage(int imaID) {
		return loadMyAtlsRegion(imaID);
	}

	public static AtlasRegion getImage(int imaID, int color) {
		return loadMyAtlsRegion_color(imaID, color);
	}

	/*
	 * 输入图片名字，返回其ImageId。若查找不到，返回-1
	 */
	public static int getImageId(String name) {
		// Linear scan that returns the first matching index, so a duplicated name always resolves
		// to its earliest id.
		for (int i = 0; i < imageNameStr.length; i++) {
			if (imageNameStr[i].equals(name)) {

				return i;
			}
		}

		return -1;
	}

	public static String getPackName(int id) {
		// Each row holds start, end and pack name, with start inclusive and end exclusive, parsed
		// again on every call; e.g. a row with 10 and 20 matches ids 10 to 19, while id 20 falls
		// through to a later row. The first matching row wins.
		for (int i = 0; i < PAK_ASSETS.packNameStr.length; i++) {

			if (id >= Integer.parseInt(PAK_ASSETS.packNameStr[i][0]) && id < Integer.parseInt(PAK_ASSETS.packNameStr[i][1])) {
				return PAK_ASSETS.packNameStr[i][2];
			}

		}
		return null;
	}

	/**
	 * 判断第index位是否为1
	 */
	public static boolean getProperties(short property, byte index) {
		// Shift binds tighter than &, so this is (property >> index) & 1; e.g. property 5 (binary
		// 101) gives true for index 0 and 2 and false for index 1.
		return (property >> index & 1) == 1;
	}

	/**
	 * 初始化工具类
	 */
	public static void initTools(boolean isDebugMode) {

		setDebugMode(isDebugMode);

	}

	public static boolean isDraw(int x, int y, int w, int h, int alignment) {
		return true;
	}

	/**
	 * Returns the cached sub-sprite for the key if one exists; otherwise takes the whole image for
	 * key.imageID from allSprite, loading it from imageOther on first use, and cuts the x, y,
	 * width, height rectangle from it. Lookup goes through HashMap, so the equality of
	 * MyAnimationKey decides reuse.
	 */
	public static MySprite loadAniTextures(MyAnimationKey myAniKey, int x, int y, int width, int height) {
		MySprite sprite = aniSpriteMap.get(myAniKey);
		if (sprite != null) {
		} else {
			MySprite s = allSprite[myAniKey.imageID];
			if (s != null) {

			} else {
				s = loadOtherNormalImg(myAniKey.imageID);
				allSprite[myAniKey.imageID] = s;
			}
			sprite = new MySprite(s, x, y, width, height);
			aniSpriteMap.put(myAniKey, sprite);
		}

		return sprite;
	}

	/**
	 * Loads on first request and caches by id. Ids inside a pack range come from that pack's
	 * shared atlas, or in debug mode from the single file under imageAll; other ids come from
	 * imageOther, decoded through loadMyPixmap in release mode. Every resulting texture gets
	 * linear filtering.
	 */
	public static AtlasRegion loadMyAtlsRegion(int id) {
		AtlasRegion sprite = hashMapAtlasMap.get(id);
		if (sprite == null) {
			if (getPackName(id) != null) {

				if (isDebugMode) {
					Texture texture = new Texture(Gdx.files.internal("imageAll" + "/" + (getPackName(id)) + "/" + PAK_ASSETS.imageNameStr[id]));
					texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
					sprite = new AtlasRegion(texture, 0, 0, texture.getWidth(), texture.getHeight());

				} else {
					TextureAtlas atlas = packMap.get(getPackName(id));
					if (atlas == null) {

						atlas = new TextureAtlas(Gdx.files.internal("imagePack/imageAll" + "/" + getPackName(id)) + ".atlas");
						packMap.put(getPackName(id), atlas);
					}
					// Atlas region names carry no extension, so the last four characters are cut,
					// e.g. hero.png is looked up as hero.
					sprite = atlas.findRegion(PAK_ASSETS.imageNameStr[id].substring(0, PAK_ASSETS.imageNameStr[id].length() - 4));

					sprite.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

				}
			} else {
				Texture model;
				if (isDebugMode) {
					model = new Texture(Gdx.files.internal("imageOther" + "/" + PAK_ASSETS.imageNameStr[id]));
				} else {

					Pixmap pm = (loadMyPixmap(Gdx.files.internal("imageOther" + "/" + PAK_ASSETS.imageNameStr[id]).path()));
					model = new Texture(pm);
					// The pixels are uploaded when the texture is built, so the pixmap can be
					// freed right after.
					pm.dispose();
				}
				model.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				sprite = new AtlasRegion(model, 0, 0, model.getWidth(), model.getHeight());

			}
			hashMapAtlasMap.put(id, sprite);
		}
		return sprite;
	}

	/**
	 * Cached by id only, so a second call with another color returns the first result; the color
	 * argument is not read. The image always comes from imageOther and is recolored by convertToGray
	 * before upload.
	 */
	public static AtlasRegion loadMyAtlsRegion_color(int id, int color) {

		AtlasRegion sprite = hashMapAtlasMap_color.get(id);
		if (sprite == null) {

			Texture model;
			// Debug mode decodes the file directly; release mode decodes it through loadMyPixmap
			// after readFile rebuilds the bytes. Both paths gray the pixmap before upload and free
			// it afterwards.
			if (isDebugMode) {
				Pixmap pixmap = convertToGray(new Pixmap(Gdx.files.internal("imageOther" + "/" + PAK_ASSETS.imageNameStr[id])));
				model = new Texture(pixmap);
				pixmap.dispose();

			} else {

				Pixmap pixmap = convertToGray(loadMyPixmap(Gdx.files.internal("imageOther" + "/" + PAK_ASSETS.imageNameStr[id]).path()));
				model = new Texture(pixmap);
				pixmap.dispose();

			}
			model.setFilter(TextureFilter.Linear, TextureFilter.Linear);

			sprite = new AtlasRegion(model, 0, 0, model.getWidth(), model.getHeight());

			hashMapAtlasMap_color.put(id, sprite);
		}
		return sprite;
	}

	/**
	 * Decodes the bytes rebuilt by readFile; on a decode error it logs the path and returns null.
	 */
	private static Pixmap loadMyPixmap(String str) {
		System.out.println("读取图片路径:" + str);
		byte[] byteArrayImage = readFile(str);
		Pixmap source = null;
		try {
			source = new Pixmap(byteArrayImage, 0, byteArrayImage.length);
		} catch (Exception e) {
			System.err.println("loadMyPixmap读取“" + str + "”时错误");
		}
		return source;
	}

	/**
	 * Loads the whole image of a packed id from its loose file under imageAll and stores it in
	 * allSprite; an entry already present is returned as is.
	 */
	private static MySprite loadNormalImg(int id) {
		MySprite sprite = allSprite[id];

		if (sprite == null) {
			Texture model = new Texture(Gdx.files.internal("imageAll" + "/" + (getPackName(id)) + "/" + PAK_ASSETS.imageNameStr[id]));
			model.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			sprite = new MySprite(model);
			if (allSprite[id] != null) {

				allSprite[id].getSprite().getTexture().dispose();
			}

			allSprite[id] = sprite;
		}
		return sprite;
	}

	/**
	 * Same as loadNormalImg but reads from imageOther, the source loadAniTextures relies on.
	 */
	private static MySprite loadOtherNormalImg(int id) {
		MySprite sprite = allSprite[id];

		if (sprite == null) {

			Texture model = new Texture(Gdx.files.internal("imageOther" + "/" + PAK_ASSETS.imageNameStr[id]));
			model.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			sprite = new MySprite(model);
			if (allSprite[id] != null) {

				allSprite[id].getSprite().getTexture().dispose();
			}

			allSprite[id] = sprite;
		}
		return sprite;
	}

	public static Texture loadTexture(String str) {
		return new Texture(Gdx.files.internal(str));
	}

	/**
	 * Rebuilds image bytes from a stored file. If the file starts with the eight HARD_JPG bytes,
	 * they are dropped and the first 16 remaining bytes are XORed; otherwise HARD_PNG goes in
	 * front, TAIL_PNG goes behind, and the 16 bytes after HARD_PNG are XORed. E.g. a 100-byte file
	 * gives 92 bytes with XOR over indexes 0 to 15 in the first case, and 16 + 100 + 12 = 128
	 * bytes with XOR over indexes 16 to 31 in the second.
	 */
	private static byte[] readFile(String pngName) {
		byte[] data = null;
		try {
			InputStream ins = Gdx.files.internal(pngName).read();

			data = new byte[ins.available()];
			ins.read(data);
			ins.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		boolean isJPG = true;
		// The prefix test reads data[0] to data[7], so the file must hold at least eight bytes.
		for (int i = 0; i < HARD_JPG.length; i++) {
			if (HARD_JPG[i] != data[i]) {
				isJPG = false;
				break;
			}
		}

		byte res[] = null;
		if (isJPG) {
			res = new byte[data.length - HARD_JPG.length];
			System.arraycopy(data, HARD_JPG.length, res, 0, res.length);

			//前16字节异或还原
			for (int i = 0; i < 16; i++) {
				// The compound XOR narrows the int hash to a byte, so only its lowest eight bits
				// change each byte; applying the same step twice gives back the input.
				res[i] ^= "example_game".hashCode();
			}

		} else {
			int length = data.length;
			res = new byte[HARD_PNG.length + length + TAIL_PNG.length];

			//拷入文件头
			System.arraycopy(HARD_PNG, 0, res, 0, HARD_PNG.length);

			//拷入源数据
			System.arraycopy(data, 0, res, HARD_PNG.length, length);

			//拷入文件尾
			System.arraycopy(TAIL_PNG, 0, res, HARD_PNG.length + length, TAIL_PNG.length);

			//文件头之后的16字节异或还原
			for (int i = HARD_PNG.length; i < HARD_PNG.length + 16; i++) {
				res[i] ^= "example_game".hashCode();
			}
		}

		return res;
	}

	/**
	 * Disposes every texture and atlas held in this class's caches and empties them, so later
	 * calls to getImage or loadAniTextures load from disk again. Anything still drawing a region
	 * or sprite handed out earlier refers to a disposed texture.
	 */
	public static final void removeAllTextures() {
		// Iterates over a copied key array, so removing entries inside the loop does not disturb
		// the map's iterator.
		Object[] keys = aniSpriteMap.keySet().toArray();
		for (int i = 0; i < keys.length; i++) {
			MySprite ms = aniSpriteMap.get(keys[i]);
			ms.getSprite().getTexture().dispose();
			aniSpriteMap.remove(keys[i]);
		}
		aniSpriteMap.clear();
		for (int i = 0; i < allSprite.length; i++) {
			if (allSprite[i] != null) {
				allSprite[i].getSprite().getTexture().dispose();
				allSprite[i] = null;
			}
		}
		allSprite = new MySprite[196];

		keys = packMap.keySet().toArray();
		for (int i = 0; i < keys.length; i++) {
			TextureAtlas ms = packMap.get(keys[i]);
			ms.dispose();

			packMap.remove(keys[i]);
		}
		packMap.clear();

		keys = uiHashMap.keySet().toArray();
		for (int i = 0; i < keys.length; i++) {
			MySprite ms = uiHashMap.get(keys[i]);
			ms.getSprite().getTexture().dispose();
			uiHashMap.remove(keys[i]);
		}
		uiHashMap.clear();

		keys = hashMapAtlasMap.keySet().toArray();
		for (int i = 0; i < keys.length; i++) {
			AtlasRegion ms = hashMapAtlasMap.get(keys[i]);
			ms.getTexture().dispose();
			hashMapAtlasMap.remove(keys[i]);
		}
		hashMapAtlasMap.clear();

		keys = hashMapAtlasMap_color.keySet().toArray();
		for (int i = 0; i < keys.length; i++) {
			AtlasRegion ms = hashMapAtlasMap_color.get(keys[i]);
			ms.getTexture().dispose();
			hashMapAtlasMap_color.remove(keys[i]);
		}
		hashMapAtlasMap_color.clear();

		// Particle data is released together with the images, and a collection is then requested
		// to reclaim the freed objects.
		MyParticleEffectData.remove();

		System.gc();

	}

	/**
	 * The flag is copied to MySpineData and MyParticleEffectData so every loader uses the same
	 * file source. Cached images keep the source they were first loaded from, so a later change
	 * affects only ids not yet loaded.
	 */
	public static void setDebugMode(boolean isDebugMode) {

		Tools.isDebugMode = isDebugMode;
		MySpineData.isDebug = isDebugMode;

		MyParticleEffectData.isDebug = isDebugMode;

	}

	/**
	 * Offsets are absolute: the camera moves by the change since the last call, e.g. going from
	 * setOffX 10 to x 25 translates it by 15, and a second call with 25 moves nothing.
	 */
	public static void setOffXY(float x, float y) {

		GameStage.getCamera().translate(x - setOffX, y - setOffY);
		setOffX = x;
		setOffY = y;
	}

	/**
	 * Recolors the pixmap in place to grey. a1, r, g and b hold the bytes from top to bottom,
	 * which in RGBA8888 are red, green, blue and alpha. With tt at 5, k11 is the absolute value of
	 * 2*(third byte - second byte - top byte)/3, capped at 255, and k22 and k33 come out equal to
	 * it; e.g. 0x80402010 gives |2*(32 - 64 - 128)/3| ≈ 106.7 for all three channels.
	 */
	private static Pixmap convertToGray(Pixmap pixmap) {

		int w = pixmap.getWidth();
		int h = pixmap.getHeight();

		for (int i = 0; i < w; i++) {
			for (int j = 0; j < h; j++) {
				int bit = pixmap.getPixel(i, j);

				float a1 = (bit >> 24) & 0xFF;
				float r = (bit >> 16) & 0xFF;
				float g = (bit >> 8) & 0xFF;
				float b = (bit) & 0xFF;

				float k11 = 0;
				int tt = 5;

				if (tt == 0) k11 = 2 * ((r) - (a1) - (g)) / 3;
				else if (tt == 1) k11 = 2 * ((r) - (g) - (a1)) / 3;
				else if (tt == 2) k11 = 2 * ((a1) - (r) - (g)) / 3;
				else if (tt == 3) k11 = 2 * ((a1) - (g) - (r)) / 3;
				else if (tt == 4) k11 = 2 * ((g) - (a1) - (r)) / 3;
				else if (tt == 5) k11 = 2 * ((g) - (r) - (a1)) / 3;

				if (k11 < 0) {
					k11 = -k11;
				}
				if (k11 > 255) {
					k11 = 255;
				}
				float k22 = k11;

				if (k22 < 0) {
					k22 = -k22;
				}
				if (k22 > 255) {
					k22 = 255;
				}
				float k33 = 2 * k22 / 2;
				if (k33 < 0) {
					k33 = -k33;
				}
				if (k33 > 255) {
					k33 = 255;
				}

				// The low byte is kept as the alpha, so transparency survives the recolor; in the
				// example above alpha stays 16.
				pixmap.setColor(k11 / 255f, k22 / 255f, k33 / 255f, b / 255f);

				pixmap.drawPixel(i, j);
			}
		}
		return pixmap;
	}
}
