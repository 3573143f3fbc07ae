/*
 * Keeps a static whole-second clock fed by frame deltas: once the summed dt passes 1, curTime and
 * recoverTime both advance, and recoverTime returns to 0 after 300.
 */
package com.belreno.GameLogic;

public class Time {
	public static long curTime = 0; 
	public static float curTimeindex = 0;
	public static long recoverTime = 0;
	public static long  getTime(){
		return curTime;
	} 
	
	public static void initTime(){
		curTime = 0;
		recoverTime = 0;
	}
	
	public static void timeRun(float dt){
		curTimeindex += dt;
		if(curTimeindex > 1){
			curTimeindex = 0 ;
			curTime++;
			recoverTime++;
			if(recoverTime>300){
				recoverTime = 0;
			}
		}
	} 
}
