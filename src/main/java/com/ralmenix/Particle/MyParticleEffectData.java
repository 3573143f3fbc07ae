package com.ralmenix.Particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.StreamUtils;
import com.ralmenix.tools.Tools;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Holds the parsed emitters for one effect file and loads their sprites from shared atlases.
 */
public class MyParticleEffectData {
	private static TextureAtlas textureAtlas;
	private static TextureAtlas textureAtlas_jpg;
	private static TextureAtlas textureAtlas_normal;
	/** If true the emitter images are loaded as single textures instead of from the atlases. */
	public static boolean isDebug;
	public Array<ParticleEmitter> emitters = new Array(8);
	/** If true the effect images will be disposed when this effect is disposed . */
	public boolean ownsTexture;

	/** Disposes the shared particle atlases; the next effect loads them again. */
	public static void remove() {
		if (textureAtlas != null) textureAtlas.dispose();
		if (textureAtlas_jpg != null) textureAtlas_jpg.dispose();
		textureAtlas = null;
		textureAtlas_jpg = null;
	}

	public MyParticleEffectData() {

	}

	/** Loads the emitters from the given file and then their images. */
	public void load(FileHandle effectFile) {
		loadEmitters(effectFile);
		loadEmitterImages();
	}

	/** Sets the sprite of each emitter from its image path. */
	public void loadEmitterImages() {
		// Set even when sprites come from an atlas, so dispose would also dispose the atlas
		// texture.
		ownsTexture = true;
		for (int i = 0, n = emitters.size; i < n; i++) {
			ParticleEmitter emitter = emitters.get(i);
			String imageName = emitter.getImagePaths().isEmpty() ? null : emitter.getImagePaths().first();
			if (imageName == null) continue;
			imageName = new File(imageName.replace('\\', '/')).getName();
			// The pack name chosen for the image decides whether the jpg or the normal atlas is
			// used.
			String imageFile = "imageAll/" + Tools.getPackName(Tools.getImageId(imageName));
			FileHandle imageHandle = Gdx.files.internal(imageFile);
			if (isDebug) {
				Sprite sprite = new Sprite(loadTexture(imageHandle.child(imageName)));
				emitter.setSprites(Array.with(sprite));
			} else if (imageFile.indexOf("_jpg") != -1) {
				if (textureAtlas_jpg == null) {
					FileHandle atlasHandle = Gdx.files.internal("imagePack/imageAll/imagePartical_jpg.atlas");
					textureAtlas_jpg = new TextureAtlas(atlasHandle);
				}
				// Drops the last four characters, assuming a three-letter extension: "spark.png"
				// gives region "spark".
				emitter.setSprites(Array.with(new Sprite(textureAtlas_jpg.findRegion(imageName.substring(0, imageName.length() - 4)))));
			} else {
				if (textureAtlas == null) {
					FileHandle atlasHandle = Gdx.files.internal("imagePack/imageAll/imagePartical.atlas");
					textureAtlas = new TextureAtlas(atlasHandle);
				}
				emitter.setSprites(Array.with(new Sprite(textureAtlas.findRegion(imageName.substring(0, imageName.length() - 4)))));
			}
		}
	}

	/** Loads the emitters from the given file. */
	public void loadEmitters(FileHandle effectFile) {//描述：将粒子文件从InputStream中读取出来添加到emitters这个Array里面

		//以字节形式读取该粒子文件
		InputStream input = effectFile.read();
		// Clearing first keeps a reload from appending to emitters already read.
		emitters.clear();
		//将字节流转换成我们能识别的字符流
		BufferedReader reader = null;
		try {
			// Stops at end of file, or when the line after the image path or the separator line is
			// missing.
			reader = new BufferedReader(new InputStreamReader(input), 512);
			//不停的创建粒子特效
			do {
				//new一个粒子发射器
				ParticleEmitter emitter = new ParticleEmitter(reader);
				//读取一行
				reader.readLine();//不读取格式信息
				//读取第三行读取保存的图片路径存入粒子发射器
				emitter.setImagePaths(Array.with(reader.readLine()));
				//将粒子发射器存入emitters中
				emitters.add(emitter);
				//判断是否已经是最后一行了
				if (reader.readLine() == null) break;
			} while (reader.readLine() != null);
		} catch (IOException ex) {
			throw new GdxRuntimeException("Error loading effect: " + effectFile, ex);
		} finally {
			//不管如何都要关闭reader
			StreamUtils.closeQuietly(reader);
		}
	}

	protected Texture loadTexture(FileHandle file) {
		return new Texture(file, false);
	}

}
