/*
 * Defines the stage layers in draw order, each bound to one scene2d Group through init. init names
 * the group, sets its touchable state and builds an ascending layer-index comparator only where
 * sorting is on. setLayerIsSort can later change the flag and replaces the comparator. getLay maps
 * indices 0 to 4 to bottom through top.
 */
package com.belreno.util;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.belreno.pak.GameConstant;

import java.util.Comparator;

/**
 * Stage layers from lowest to highest. The third argument sets whether children are sorted by
 * their sort key (GameStage.getLayerIndex).
 */
public enum GameLayer implements GameConstant {
	/**
	 * 底部层
	 */
	bottom("bottom", Touchable.enabled, true),
	/**
	 * 地图层
	 */
	map("map", Touchable.enabled, true),
	/**
	 * 显示层
	 */
	sprite("sprite", Touchable.enabled, true),
	/**
	 * UI层
	 */
	ui("ui", Touchable.enabled, false),
	/**
	 * 顶部层
	 */
	top("top", Touchable.enabled, false),
	/**
	 * 最顶层
	 */
	max("max", Touchable.enabled, false);

	/**
	 * Stays null until init is called.
	 */
	private Group group;
	private String name;
	private Touchable touchable;
	private boolean isSort;
	private Comparator comparator;

	private GameLayer(String name, Touchable touchable, boolean isSort) {
		this.name = name;
		this.touchable = touchable;
		this.isSort = isSort;
	}

	private void createComparator() {
		System.out.println("创建比较器");
		// Orders actors by ascending sort key (GameStage.getLayerIndex). Equal values compare as 0.
		Comparator cc = new Comparator<Actor>() {
			@Override
			public int compare(Actor arg0, Actor arg1) {
				if (GameStage.getLayerIndex(arg0) < GameStage.getLayerIndex(arg1)) {
					return -1;
				} else if (GameStage.getLayerIndex(arg0) > GameStage.getLayerIndex(arg1)) {
					return 1;
				}
				return 0;
			}
		};
		// max is left out of this switch, so it never gets a comparator here, whatever its flag.
		switch (this) {
		case bottom:
		case map:
		case sprite:
		case ui:
		case top:
			if (getIsSort()) {
				comparator = cc;
			}

			break;

		default:
			break;
		}

	}

	private boolean getIsSort() {
		return isSort;
	}

	/**
	 * Any index outside 0 to 4 returns null, and max cannot be reached by index.
	 */
	public static GameLayer getLay(int type) {
		GameLayer layer = null;
		switch (type) {
		case 0:
			layer = bottom;
			break;
		case 1:
			layer = map;
			break;
		case 2:
			layer = sprite;
			break;
		case 3:
			layer = ui;
			break;
		case 4:
			layer = top;
			break;
		}

		return layer;
	}

	private void setIsSort(boolean isSort) {
		this.isSort = isSort;
	}

	public static void setLayerIsSort(GameLayer layer, boolean isSort) {
		System.out.println("设置" + layer.getName() + "图层排序" + isSort);
		layer.setIsSort(isSort);
		// The comparator is assigned here even when isSort is false.
		layer.comparator = new Comparator<Actor>() {
			@Override
			public int compare(Actor arg0, Actor arg1) {

				if (GameStage.getLayerIndex(arg0) < GameStage.getLayerIndex(arg1)) {
					return -1;
				} else if (GameStage.getLayerIndex(arg0) > GameStage.getLayerIndex(arg1)) {
					return 1;
				}
				return 0;
			}
		};
	}

	public Comparator getComparator() {// 返回图层排序比较器
		return comparator;
	}

	public Group getGroup() {
		return group;
	}

	public String getName() {
		return name;
	}

	public Touchable getTouchable() {
		return touchable;
	}

	/**
	 * Needs to be called once per layer before getGroup or getComparator return anything but null.
	 */
	public void init(Group group) {
		this.group = group;
		group.setName(name);
		group.setTouchable(touchable);
		createComparator();
	}
}
