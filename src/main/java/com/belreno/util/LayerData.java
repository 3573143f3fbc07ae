/*
 * Holds an actor together with its layer index and the GameLayer it belongs to, fixed at
 * construction and read through getters.
 */
package com.belreno.util;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class LayerData {
	private Actor curActor;
	private int layindex;
	private GameLayer lay;
	public LayerData(Actor actororLayer,int layindex,GameLayer lay){
		this.curActor=actororLayer;
		this.layindex=layindex;
		this.lay=lay;
	}
	public Actor getActor(){
		return this.curActor;
	}
	public GameLayer getGameLayer(){
		return lay;
	}
	public int getLayIndex(){
		return layindex;
	}

}
