/*
 * Wraps a Spine skeleton as a drawable actor: skeleton data is loaded once per skeleton id and
 * scale into a static cache shared by all roles, and each role builds its own skeleton and
 * animation state on top of it. createSpineRole must run before drawing or hit tests, and the
 * shadow image index must be set before that. draw advances the animation, positions, flips and
 * renders the skeleton, and also polls the skeleton file so an edited file is reloaded after a
 * delay. setSkeleton and setScaleF swap the cached data and rebuild the per-role state.
 */
package com.ralmenix.spine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import com.ralmenix.Actors.ActorImage;
import com.ralmenix.Actors.GameInterface;
import com.ralmenix.esotericsoftware.spine.AnimationState;
import com.ralmenix.esotericsoftware.spine.AnimationStateData;
import com.ralmenix.esotericsoftware.spine.Skeleton;
import com.ralmenix.esotericsoftware.spine.SkeletonBounds;
import com.ralmenix.esotericsoftware.spine.SkeletonRenderer;
import com.ralmenix.esotericsoftware.spine.SkeletonRendererDebug;
import com.ralmenix.esotericsoftware.spine.Slot;
import com.ralmenix.tools.Tools;

import java.util.HashMap;

public class MySpineRole extends GameInterface {

	//　骨骼渲染器
	private SkeletonRenderer renderer;
	// 调试用骨骼渲染器
	private SkeletonRendererDebug debugRenderer;
	// 是否循环播放动画
	private boolean isLoop;
	/**
	 * 影子图片索引
	 */
	static int yingziimgIndex;
	private MySpineData mySpineData;

	public ActorImage yingziActor;
	// 每0.25秒检查一次修改状态
	private static final float checkModifiedInterval = 0.25f;
	// 重新加载延时
	private static final float reloadDelay = 1f;// 重新加载修改状态的文件
	// 按骨骼id和缩放倍数缓存的骨骼数据,所有角色共享
	private static HashMap<Integer, HashMap<Float, MySpineData>> arraySpineRole = new HashMap<Integer, HashMap<Float, MySpineData>>();

	/**
	 * 存储人物动作spine名字
	 */
	public String[] spineName;
	// 贮存人物的动作名字
	private String animationName;
	private String lastAnimationName = null;
	// 当前使用的骨骼id
	private int nowSpineId;
	// 当前的人物骨骼id
	public int spineId;
	// 当前的人物骨骼id_2
	public int spineId_2;

	/**
	 * 是否镜像翻转x
	 */
	private boolean isFlipX;
	/**
	 * 是否镜像翻转y
	 */
	private boolean isFlipY;
	// 混合时间
	private float mix = 0.3f;
	// 是否使用预乘透明度
	private boolean isPremultipliedAlpha = false;
	// 是否暂停
	private boolean isPause = false;
	// 动画速度
	private float aniSpeed = 1;
	/**
	 * 人物的骨骼动作
	 */
	public AnimationState state;
	/**
	 * 人物的骨骼数据
	 */
	public Skeleton skeleton;

	private SkeletonBounds bounds;

	/**
	 * Builds this role's own skeleton and animation state over the shared data; the skeleton is
	 * put in setup pose, copied, and its world transform computed so it can be drawn or bounded
	 * before any animation is applied. Each call discards the previous state, so nothing plays
	 * until setAnimation runs again.
	 */
	private void createSpineData() {
		skeleton = new Skeleton(mySpineData.skeletonData);
		skeleton.setToSetupPose();
		skeleton = new Skeleton(skeleton);
		skeleton.updateWorldTransform();
		state = new AnimationState(new AnimationStateData(mySpineData.skeletonData));
	}

	/**
	 * 获得动画数据,如果没有则创建一个
	 * 
	 * @param spineId
	 *            骨骼id
	 * @param scaleF
	 *            比例放大倍数
	 * @return spine 骨骼数据
	 */
	private final MySpineData getMySpineData(int spineId, float scaleF) {
		// Two-level cache: the outer key is the skeleton id and the inner key the scale, so one id
		// at scales 1.0 and 2.0 gives two separately loaded data objects, each shared by every
		// role using that pair.
		HashMap<Float, MySpineData> spineRole = arraySpineRole.get(spineId);

		if (spineRole == null) {
			// 如果没有获得此动画数据则在Map中添加一个空的Map
			spineRole = new HashMap<Float, MySpineData>();
			arraySpineRole.put(spineId, spineRole);
		}
		// Besides returning it, this assigns the found or created data to mySpineData.
		this.mySpineData = spineRole.get(scaleF);
		if (this.mySpineData == null) {
			// 如果没有获得此动画数据则在Map中创建一个一样的固定倍率，动画实例
			this.mySpineData = new MySpineData();
			this.mySpineData.scaleF = scaleF;
			this.mySpineData.loadSkeleton(
					Gdx.files.internal("spine/" + Tools.SPINE_NAME[spineId] + ".json"), false);

			spineRole.put(scaleF, this.mySpineData);
		}
		return this.mySpineData;
	}

	public static void initYingzi(int yingzi) {
		setYingziImageIndex(yingzi);
	}

	public static void setYingziImageIndex(int yingziimgIndex) {
		MySpineRole.yingziimgIndex = yingziimgIndex;
	}

	public MySpineRole() {
		bounds = new SkeletonBounds();
	}

	/**
	 * 创建骨骼动画原型
	 * 
	 * @param spineId
	 *            动画id
	 * @param scale
	 *            放大比例
	 */
	public void createSpineRole(int spineId, float scale) {
		// yingziimgIndex must already be set, because the shadow image is built from its value
		// now.
		yingziActor = new ActorImage(yingziimgIndex);
		this.renderer = new SkeletonRenderer(); // 创建渲染器
		this.debugRenderer = new SkeletonRendererDebug();
		this.mySpineData = getMySpineData(spineId, scale);
		this.createSpineData();
		bounds.getCoxBox(skeleton, true);
		// 记录一系列id,以供使用：
		this.spineId = spineId;
		this.spineId_2 = spineId;
		this.nowSpineId = spineId;
	}

	/**
	 * 创建骨骼动画原型
	 * 
	 * @param spineIds
	 *            动画id数组,第0位为默认骨骼,第1位为第二骨骼
	 * @param scale
	 *            放大比例
	 */
	public void createSpineRole(int[] spineIds, float scale) {
		yingziActor = new ActorImage(yingziimgIndex);
		this.renderer = new SkeletonRenderer(); // 创建渲染器
		this.debugRenderer = new SkeletonRendererDebug();
		// Loads every listed id at this scale into the shared cache up front, so later setSkeleton
		// swaps to these ids find their data already loaded.
		for (int i = 0; i < spineIds.length; i++) {
			getMySpineData(spineIds[i], scale);
		}
		this.mySpineData = getMySpineData(spineIds[0], scale);
		this.createSpineData();
		bounds.getCoxBox(skeleton, true);
		// 记录一系列id,以供使用：
		this.spineId = spineIds[0];
		// The array needs at least two entries; with one, this read throws.
		this.spineId_2 = spineIds[1];
		this.nowSpineId = spineId;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// 执行动画播放帧过程
		if (skeleton != null) {
			// 检查骨骼文件是否被修改,必要时重新加载
			updateCheckFileModified();
			state.getData().setDefaultMix(mix);
			renderer.setPremultipliedAlpha(isPremultipliedAlpha);
			// Caps the step at 0.032 s: a 0.1 s frame with aniSpeed 2 advances 0.064 s rather than
			// 0.2 s.
			float f = Math.min(Gdx.graphics.getDeltaTime(), 0.032f); // 限制单帧最大时间步长
			skeleton.update(f * aniSpeed);
			// While paused, the skeleton's own clock still advances but the animation state
			// neither moves nor poses the bones, so the pose freezes.
			if (!isPause) {
				state.update(f * aniSpeed);

				state.apply(skeleton);
			}
			skeleton.setPosition(getX(), getY());
			skeleton.setFlipX(isFlipX);
			// The skeleton receives the negation of isFlipY, so with isFlipY false it is drawn
			// with Y flipped.
			skeleton.setFlipY(!isFlipY);
			skeleton.updateWorldTransform();
			renderer.draw(batch, skeleton); // 渲染
		}
	}

	/**
	 * 检查人物动作修改状态
	 */
	private void updateCheckFileModified() {
		// The timers live on the shared MySpineData, so every role using the same data counts them
		// down in its own draw; with two such roles drawn per frame, the 0.25 s check comes twice
		// as often.
		if (mySpineData.reloadTimer <= 0) {
			mySpineData.lastModifiedCheck -= Gdx.graphics.getDeltaTime();
			if (mySpineData.lastModifiedCheck < 0) {
				mySpineData.lastModifiedCheck = checkModifiedInterval;
				long newModified = mySpineData.skeletonFile.lastModified();
				// A zero timestamp is ignored; any other change arms a one-second delay before the
				// reload.
				if (newModified != 0 && mySpineData.lastModified != newModified)
					mySpineData.reloadTimer = reloadDelay;
			}
		} else {
			// 文件已修改,等待延时结束后重新加载
			mySpineData.reloadTimer -= Gdx.graphics.getDeltaTime();
			if (mySpineData.reloadTimer <= 0)
				mySpineData.loadSkeleton(mySpineData.skeletonFile, true);
		}
	}

	public Slot findSlot(String name) {
		return skeleton.findSlot(name);

	}

	public Array<Slot> getAllBouns() {
		return skeleton.getSlots();

	}

	public String getAnnimationName() {
		return animationName;
	}

	public float getPlayTime() {
		return state.playTime;
	}

	/**
	 * 获得当前人物骨骼id 01
	 * 
	 * @return
	 */
	public int getSpineId() {
		return spineId;
	}

	/**
	 * 获得当前人物骨骼id 02
	 * 
	 * @return
	 */
	public int getSpineId_2() {
		return spineId_2;
	}

	
	public void init(String[] spineName){
		this.spineName=spineName;
	}

	public boolean isEnd() {
		return state.isEnd();

	}

	/**
	 * 判断框和传入框是否碰撞
	 * 
	 * @param ractangleX
	 * @param ractangleY
	 * @param ractangleW
	 * @param ractangleH
	 * @return
	 */
	public boolean isHitBox(float ractangleX, float ractangleY, float ractangleW, float ractangleH) {
		// floats holds the skeleton box with x bounds at 0 and 2 and y bounds at 1 and 3;
		// comparisons are strict, so a rectangle spanning 10 to 15 in x that only touches a box
		// starting at 15 does not hit.
		float[] floats = bounds.getCoxBox(skeleton, false);
		boolean hitX = ractangleX + ractangleW > floats[0] && ractangleX < floats[2];
		boolean hitY = ractangleY + ractangleH > floats[1] && ractangleY < floats[3];
		if (hitX && hitY)
			return true;
		return false;

	}

	/**
	 * 判断传入点是否在人物骨骼的包围盒内
	 * 
	 * @param ractangleX
	 * @param ractangleY
	 * @return
	 */
	public boolean isHitPoint(float ractangleX, float ractangleY) {
		// Bounds are recomputed from the current pose before each query rather than reused.
		bounds.update(skeleton, true);
		return bounds.aabbContainsPoint(ractangleX, ractangleY);
	}

	/**
	 * 判断当前动画和矩形碰撞(通过插槽名称查找多边形)
	 * 
	 * @param slotName
	 * @param ractangleX
	 * @param ractangleY
	 * @param ractangleW
	 * @param ractangleH
	 * @return
	 */
	public boolean isHitPolygon(String slotName, float ractangleX, float ractangleY,
			float ractangleW, float ractangleH) {
		bounds.update(skeleton, true);
		return bounds.hitPolygon(slotName, ractangleX, ractangleY, ractangleW, ractangleH);

	}

	/**
	 * 设置动画速度
	 * 
	 * @param aniSpeed
	 */
	public void setAniSpeed(float aniSpeed) {
		this.aniSpeed = aniSpeed;
	}

	/**
	 * 设置动画
	 * 
	 * @param aniName
	 *            动画名称
	 * @param loop
	 *            是否循环
	 */
	public void setAnimation(String aniName, boolean loop) {
		this.animationName = aniName;
		this.isLoop = loop;
		AnimationState state = this.state;
		// Always plays on track 0, replacing whatever animation that track held.
		state.setAnimation(0, animationName, isLoop);
	}

	/**
	 * 设置人物动作名称
	 * 
	 * @param animationName
	 */
	public void setAnnimationName(String animationName) {
		this.animationName = animationName;
	}

	/**
	 * Tints the slots only; the Actor's own color, which draw multiplies into the batch, is not
	 * changed by this override.
	 */
	@Override
	public void setColor(Color color) {
		// 给所有插槽设置颜色
		for (int i = 0; i < getAllBouns().size; i++) {
			Slot slot = getAllBouns().get(i);
			slot.getColor().set(color);
		}
	}

	/**
	 * 设置翻转 X
	 * @param isFlipX 
	 */
	public void setFilpX(boolean isFlipX) {
		 this.isFlipX=isFlipX;
	}

	/**
	 * 设置翻转 Y
	 * @param isFlipY 
	 */
	public void setFilpY(boolean isFlipY) {
		this.isFlipY=isFlipY;
		
	}

	/**
	 * 设置混合时间
	 * 
	 * @param mix
	 */
	public void setMix(float mix) {
		this.mix = mix;
	}

	/**
	 * 设置是否暂停
	 * @param isPause
	 */
	public void setPause(boolean isPause) {
		this.isPause = isPause;
	}
	
	/**
	 * Rebuilds the skeleton for the id currently in use at the new scale, then replays the last
	 * animation name and loop flag from the start.
	 */
	public void setScaleF(float scaleF){
		this.mySpineData = getMySpineData(nowSpineId, scaleF);
		this.createSpineData();
		setAnimation(animationName, isLoop);
	}

	public void setSkeleton(int spineId,String aniName, boolean loop){
		// 记录当前使用的骨骼id
		this.nowSpineId =spineId;
		// Keeps the scale of the data currently in use; after the array form of createSpineRole
		// both ids are already cached at that scale, so the swap needs no file load.
		this.mySpineData = getMySpineData(nowSpineId, mySpineData.scaleF);
		this.createSpineData();
		setAnimation(aniName, loop);
	}

}
