/*
 * Tracks a paged scroll offset sx, where 0 is the first page and each later page lies moveDistance
 * further into the negative, and advances it one step per run() call according to moveState. In
 * the move state it snaps sx to a whole number of pages away from lastx. In the back state it
 * springs sx into the range from -moveIndexLen·moveDistance to 0. onTouch forwards input to the
 * handler for the axis chosen by mod.
 */
package com.ralmenix.tools;

/**
 * 滑动操作，mod 为 MOD_X 时横向滑动，为 MOD_Y 时纵向滑动
 */
public class SlidingOperation {
	float lastx;
	float moveDistance;
	int moveIndex;
	public int moveIndexLen;
	byte moveState = MST_STOP;
	public float sx;
	public float sy;
	float speed;
	float touchDownX;
	/**
	 * 横向移动
	 */
	public static final int MOD_X = 0;
	/**
	 * 纵向移动
	 */
	public static final int MOD_Y = 1;

	public static final byte MST_BACK = 4;
	public static final byte MST_FASTMOVE = 3;
	public static final byte MST_MOVE = 2;
	public static final byte MST_SLOWMOVE = 1;
	public static final byte MST_STOP = 0;
	private int mod;

	public SlidingOperation(int mod) {
		this.mod = mod;
	}

	/**
	 * 当前索引
	 */
	public int getIndex() {
		// Rounds -sx / moveDistance to the nearest page, with exact halves going down: sx = -250
		// with moveDistance = 100 gives 2, and sx = -260 gives 3.
		float tm = -sx / moveDistance;
		int index = (int) (-sx / moveDistance);
		if (tm - index > 0.5)
			index++;
		return index;
	}

	public static SlidingOperation getSo(int mod) {
		return new SlidingOperation(mod);
	}

	private void touchMoveX(int action, float x, float y) {

	}

	private void touchMoveY(int action, float x, float y) {
	}

	public void run() {
		switch (moveState) {
		case MST_STOP:
			break;
		case MST_MOVE:
			// d is the overshoot past whole pages; under 30% of a page sx eases back to fewer
			// pages, otherwise it moves on one more page. With moveDistance 100 and lastx 0, sx =
			// -120 settles at -100 and sx = -150 at -200.
			float d = Math.abs(sx - lastx);
			if (d > moveDistance)
				d = d % moveDistance;
			if (d < moveDistance * 0.3f) {
				int c = (int) (Math.abs(sx - lastx) / moveDistance);
				float mx = c * moveDistance;
				if (sx - lastx > 0) {
					sx -= speed;
					if (sx < lastx + mx) {
						sx = lastx + mx;
						setMoveState(MST_STOP);
					}
				} else if (sx - lastx < 0) {
					sx += speed;
					if (sx > lastx - mx) {
						sx = lastx - mx;
						setMoveState(MST_STOP);
					}
				}
			} else if (d >= moveDistance * 0.3f) {
				int c = (int) (Math.abs(sx - lastx) / moveDistance) + 1;
				float mxx = c * moveDistance;
				if (sx - lastx > 0) {
					sx += speed;
					if (sx > lastx + mxx) {
						sx = lastx + mxx;
						if (moveIndexLen > 0)
							moveIndex--;
						setMoveState(MST_STOP);
					}
				} else if (sx - lastx < 0) {
					sx -= speed;
					if (sx < lastx - mxx) {
						sx = lastx - mxx;
						if (moveIndex < moveIndexLen) {
							moveIndex++;
						}
						setMoveState(MST_STOP);
					}
				}
			}
			runSpeed();
			break;
		case MST_BACK:
			// 越界回弹
			if (sx > 0) {
				sx -= speed;
				if (sx < 0) {
					sx = 0;
					setMoveState(MST_STOP);
				}
			}
			if (sx < -moveIndexLen * moveDistance) {
				sx += speed;
				if (sx > -moveIndexLen * moveDistance) {
					sx = -moveIndexLen * moveDistance;
					setMoveState(MST_STOP);
				}
			}
			runSpeed();
			break;
		}
	}

	/**
	 * 返回是否停止
	 */
	public boolean isStop() {
		return moveState == MST_STOP;
	}

	/**
	 * Lowers speed by 1 per call while it is above 10, so this method never takes it below 10;
	 * setSpeed(200) stores 20, which reaches 10 after ten calls.
	 */
	public void runSpeed() {
		if (speed > 10)
			speed -= 1;
	}

	public void setMoveDistance(float moveDistance) {
		this.moveDistance = moveDistance;
	}

	public void setMoveIndexLen(int moveIndexLen) {
		this.moveIndexLen = moveIndexLen;
	}

	public void setMoveState(byte moveState) {
		this.moveState = moveState;
	}

	public void setSpeed(float speed) {
		this.speed = speed / 10;
	}

	public void onTouch(int action, float x, float y)
	{
		switch (mod) {
		case MOD_X:
			touchMoveX(action, x, y);
			break;
		case MOD_Y:
			touchMoveY(action, x, y);
			break;
		}
	}
}
