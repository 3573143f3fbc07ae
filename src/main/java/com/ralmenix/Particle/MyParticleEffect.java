/*
 * Particle effect whose emitters live in a MyParticleEffectData object rather than in the base
 * class, so every overridden method loops over that data's emitters. Data is read once per effect
 * id from dataPartical/ plus the name in DATAPARTICAL_NAME and cached in a static array, so every
 * effect built from the same id shares one emitter list. The copy constructors instead build fresh
 * data with copied emitters, which is how pooled effects get their own particle state.
 */
package com.ralmenix.Particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.utils.Array;
import com.belreno.pak.GameConstant;

import java.io.File;
import java.io.IOException;
import java.io.Writer;

public class MyParticleEffect extends ParticleEffect implements GameConstant {
	public static TextureAtlas textureAtlas;
	//加载粒子数据的Data
	private static MyParticleEffectData[] myParticleData = new MyParticleEffectData[DATAPARTICAL_NAME.length];
	/**
	 * Reused by getBoundingBox: the same object is returned on each call and overwritten by the
	 * next call.
	 */
	private BoundingBox bounds;
	private MyParticleEffectData myParticleEffectData;

	/**
	 * Index into DATAPARTICAL_NAME and into the static data cache; it stays 0 for effects built by
	 * copying.
	 */
	private int id;

	public MyParticleEffect(int id) {
		this.id = id;
		load();
	}

	public MyParticleEffect(MyParticleEffect effect) {
		myParticleEffectData = new MyParticleEffectData();
		// Each emitter is copied, so starting, moving or updating this effect leaves the source
		// effect's emitters unchanged.
		myParticleEffectData.emitters = new Array(true,effect.myParticleEffectData.emitters.size);
		int n = effect.myParticleEffectData.emitters.size;
		for (int i = 0; i < n; i++)
			myParticleEffectData.emitters.add(new ParticleEmitter(effect.myParticleEffectData.emitters.get(i)));
	}
	/**
	 * Same copy as above, taking the emitters from any libGDX ParticleEffect.
	 */
	public MyParticleEffect(ParticleEffect effect) {
		myParticleEffectData = new MyParticleEffectData();
		myParticleEffectData.emitters = new Array(true,effect.getEmitters().size);
		int n = effect.getEmitters().size;
		for (int i = 0; i < n; i++)
			myParticleEffectData.emitters.add(new ParticleEmitter(effect.getEmitters().get(i)));
	}
	private void load() {
		//动态加载粒子数据
		loadDebug(DATAPARTICAL_NAME[id]);
	}

	private void load(String name) {
		load(Gdx.files.internal(name));
	}

	private void load(String name, TextureAtlas spriteSheet) {
		load(Gdx.files.internal(name), spriteSheet);
	}

	/**
	 * Loads without an atlas; MyParticleEffectData.load resolves the images, from single textures
	 * or from packed atlases.
	 */
	private void loadDebug(String name) {
		//加载debug版的粒子数据
		load("dataPartical/" + name);
	}

	private void loadNormal(String name) {
		//加载正常版本的粒子数据
		if (textureAtlas == null) {
			textureAtlas = new TextureAtlas(Gdx.files.internal("imagePartical") + ".atlas");
		}
		load("dataPartical/" + name, textureAtlas);
	}

	/** When called, allows all the emissions to complete postponing the end of old emitters' activity. */
	public void allowCompletion() {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).allowCompletion();
	}

	public void dispose() {
		// Data built by the copy constructors never sets ownsTexture, so for copies this does
		// nothing.
		if (myParticleEffectData.ownsTexture) {
			for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
				myParticleEffectData.emitters.get(i).getSprites().first().getTexture().dispose();
		}
	}

	public void draw(Batch spriteBatch) {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).draw(spriteBatch);
	}

	public void draw(Batch spriteBatch, float delta) {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).draw(spriteBatch, delta);
	}

	public ParticleEmitter findEmitter(String name) {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++) {
			ParticleEmitter emitter = myParticleEffectData.emitters.get(i);
			// Returns the first emitter whose name matches, or null when none does or the list is
			// empty.
			if (emitter.getName().equals(name)) return emitter;
		}
		return null;
	}

	public void flipY() {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).flipY();
	}

	public BoundingBox getBoundingBox() {
		if (bounds == null) bounds = new BoundingBox();
		// inf clears the box before extending, so bounds from a previous call do not linger.
		bounds.inf();
		for (ParticleEmitter emitter : myParticleEffectData.emitters)
			bounds.ext(emitter.getBoundingBox());
		return bounds;
	}

	public Array<ParticleEmitter> getEmitters() {
		return myParticleEffectData.emitters;
	}

	public boolean isComplete() {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++) {
			// An effect with no emitters counts as complete at once.
			if (!myParticleEffectData.emitters.get(i).isComplete()) return false;
		}
		return true;
	}

	/** Loads the effect data for this id, reusing the shared data if it was already loaded. */
	public void load(FileHandle effectFile) {
		// The first load for this id reads the file and caches the data. Later loads reuse the
		// cached object and ignore effectFile, so two effects with id 3 end up sharing one emitter
		// list.
		if(myParticleData[id]==null){
			myParticleEffectData = new MyParticleEffectData();
			myParticleEffectData.load(effectFile);
			myParticleData[id] = myParticleEffectData;
		}else{
			myParticleEffectData = myParticleData[id];
		}
	}

	public void load(FileHandle effectFile, TextureAtlas atlas) {

	}

	/** Sets the sprite of each emitter from the atlas region named after its image. */
	public void loadEmitterImages(TextureAtlas atlas) {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++) {
			ParticleEmitter emitter = myParticleEffectData.emitters.get(i);
			// Only the first image path counts; emitters without one keep their current sprites.
			String imageName = emitter.getImagePaths().isEmpty() ? null : emitter.getImagePaths().first();
			if (imageName == null) continue;
			// Strips directories and the extension, so dir\spark.png becomes spark, the region
			// name looked up in the atlas.
			imageName = new File(imageName.replace('\\', '/')).getName();
			int lastDotIndex = imageName.lastIndexOf('.');
			if (lastDotIndex != -1) imageName = imageName.substring(0, lastDotIndex);
			Sprite sprite = atlas.createSprite(imageName);
			if (sprite == null) throw new IllegalArgumentException("SpriteSheet missing image: " + imageName);
			emitter.setSprites(Array.with(sprite));
		}
	}

	protected Texture loadTexture(FileHandle file) {
		return new Texture(file, false);
	}

	public void remove() {
	}

	public void reset() {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).reset();
	}

	public void save(Writer output) throws IOException {
		// a counts the emitters already written, so the blank-line separator goes only between
		// entries and never before the first.
		for (int i = 0, n = myParticleEffectData.emitters.size, a = 0; i < n; i++, a++) {
			ParticleEmitter emitter = myParticleEffectData.emitters.get(i);
			if (a > 0) output.write("\n\n");
			emitter.save(output);
			output.write("- Image Path -\n");
			// Requires each emitter to have at least one image path, since first on an empty array
			// throws.
			output.write(emitter.getImagePaths().first() + "\n");
		}
	}

	public void setAdd(boolean isAdd) {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).setAdditive(isAdd);
	}

	/** Sets the duration of every emitter and makes it non-continuous. */
	public void setDuration(int duration) {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++) {
			ParticleEmitter emitter = myParticleEffectData.emitters.get(i);
			// Turning off continuous mode makes the emitter stop after this duration, and zeroing
			// the timer starts the count from the beginning.
			emitter.setContinuous(false);
			emitter.duration = duration;
			emitter.durationTimer = 0;
		}
	}

	/** Sets the flip on all emitters.
	 * @see #flipY() */

	public void setFlip(boolean flipX, boolean flipY) {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++) {
			myParticleEffectData.emitters.get(i).setFlip(flipX, flipY);
		}
	}

	public void setPosition(float x, float y) {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).setPosition(x, y);
	}

	public void start() {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).start();
	}

	/**
	 * Advances the emitters without drawing them. draw with a delta both advances and draws, so
	 * calling both in one frame advances twice.
	 */
	public void update(float delta) {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).update(delta);
	}
}
