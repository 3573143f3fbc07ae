package com.ralmenix.Actors;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.utils.Array;

/**
 * Builds actions: queue them (numbered from 0), group them into steps, then start them on an actor.
 */
public class GameAction {
	/**
	 * Static, so every caller shares the queued actions until clean.
	 */
	private static final Array<Action> actions = new Array<Action>();
	private static final Array<Action> steps = new Array<Action>();

	public static void clean() {
		actions.clear();
		steps.clear();
	}

	public static void alpha(float a) {
		addAction(Actions.alpha(a));
	}

	public static void alpha(float a, float duration) {
		addAction(Actions.alpha(a, duration));
	}

	public static void rotateBy(float degrees, float duration) {
		addAction(Actions.rotateBy(degrees, duration));
	}

	public static void scaleTo(float x, float y, float duration) {
		addAction(Actions.scaleTo(x, y, duration));
	}

	public static void moveTo(float x, float y, float duration) {
		addAction(Actions.moveTo(x, y, duration));
	}

	public static void addAction(Action action) {
		actions.add(action);
	}

	/** One step of the queued actions at these indices: together, or one after another. */
	public static void setAction(int[] indices, boolean isSequence) {
		// In libGDX a sequence is a ParallelAction subclass, so one variable holds either kind.
		ParallelAction step = isSequence ? Actions.sequence() : Actions.parallel();
		for (int i : indices) {
			// An index past the queue throws. An action used in two steps is the same object in
			// both.
			step.addAction(actions.get(i));
		}
		steps.add(step);
	}

	/** Gives the actor the steps in order (true) or every queued action together (false), count times. */
	public static void startAction(Actor actor, boolean bySteps, int count) {
		// With bySteps the steps run in order. Otherwise every queued action runs at once and the
		// steps are ignored.
		ParallelAction all = bySteps ? Actions.sequence() : Actions.parallel();
		for (Action action : bySteps ? steps : actions) {
			all.addAction(action);
		}
		// Nothing is cleared here, so call clean before building the next effect.
		actor.addAction(Actions.repeat(count, all));
	}
}
