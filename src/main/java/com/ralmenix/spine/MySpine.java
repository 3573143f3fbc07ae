/*
 * Drives a character's animation from a status table whose rows give a status, its follow-up and
 * an animation name. changeAnimation plays a row looped when the follow-up equals the status and
 * once otherwise, and statusToAnimation moves on to the follow-up. initMotion must fill the table
 * before either runs.
 */
package com.ralmenix.spine;

import com.belreno.GameSprites.GameSpriteType;

/**
 * 控制人物动作
 *
 */
public class MySpine extends MySpineRole implements GameSpriteType {

	/**
	 * 根据当前人物的状态切换人物动作
	 * 
	 * @param status
	 *            人物状态
	 */
	public void changeAnimation(int status) {
		int index = 0;
		for (int i = 0; i < motion.length; i++) {
			if (motion[i][0] == status) {
				setAnnimationName(spineName[i]);
				index = i;
				break;
			}
		}
		// 判断是否需要执行下一个状态
		if (motion[index][0] != motion[index][1]) {
			isRepeat = false;
		} else {
			isRepeat = true;
		}
		setAnimation(getAnnimationName(), isRepeat);
	}

	/**
	 * 初始化动作表：每行依次为当前状态、下一状态、动作名称
	 */
	public final void initMotion(String[][] motionIndex) {
		motion = new short[motionIndex.length][2];
		spineName = new String[motionIndex.length];
		for (int i = 0; i < motionIndex.length; i++) {
			motion[i][0] = (short) Integer
					.parseInt(motionIndex[i][0]);
			motion[i][1] = (short) Integer
					.parseInt(motionIndex[i][1]);
			spineName[i] = motionIndex[i][2];
		}
	}

	public void setDir(int dir) {
		int dir1 = this.dir;
		this.dir = dir;
		// Rebuilding only on change avoids reloading the skeleton when the same direction is set
		// again.
		if (dir1 != dir) {
			setSpine();
		}
	}

	public void setSkeleon(int spineId, int spineIdIndex) {
		changeAnimation(spineIdIndex);
		setSkeleton(spineId, this.getAnnimationName(), isRepeat);
	}

	public void setSpine() {
		switch (dir) {
		case 0:
		case 1:
			setSkeleon(spineId_2, 21);
			break;
		default:
			setSkeleon(spineId, 21);
		}
	}

	/**
	 * 改变人物动作状态
	 * 
	 * @param curStatus
	 *            人物动作状态
	 */
	@Override
	public void setStatus(int curStatus) {
		if (this.curStatus != curStatus) {
			this.curStatus = curStatus;
			index = 0;
			changeAnimation(this.curStatus);
		}
	}

	/**
	 * 根据当前人物的状态切换人物动作
	 */
	public void statusToAnimation() {
		int nextStatus = -1;
		for (int i = 0; i < motion.length; i++) {
			if (motion[i][0] == curStatus) {
				nextStatus = i;
				break;
			}
		}
		// curStatus must appear in the table; otherwise nextStatus stays -1 and this index throws.
		if (motion[nextStatus][0] != motion[nextStatus][1]) {
			setStatus(motion[nextStatus][1]);
		}
	}

}
