/*
 * Loads sound effects and music by file name from the internal sound/ and music/ folders into two
 * arrays, then plays, stops and toggles them by array index. init must run before any other
 * method, because every method indexes these arrays. The two open flags gate playback, and the
 * last indices passed to playMusic and playSound are kept so the toggles know which clip to stop
 * or resume.
 */
package com.ralmenix.Sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * 声音文件管理类,<br>
 * 用于管理游戏中的音乐与音效
 */
public class GameSound {
	/**
	 * 是否打开音效的开关
	 */
	public boolean isSoundOpen = true;
	/**
	 * 是否打开音乐开关
	 */
	public boolean isMusicOpen = true;
	/**
	 * 音效数组
	 */
	public Sound[] sound;
	/**
	 * 音乐数组
	 */
	public Music[] music;
	/**
	 * 停止所有音乐与音效
	 */
	public void closeAllSoundAndMusic(){
		for (int i = 0; i < sound.length; i++) {
			sound[i].stop();
		}
		for (int i = 0; i < music.length; i++) {
			music[i].stop();
		}
	}
	/**
	 * 通过索引停止某个音乐<br>
	 * 参数：播放音乐数组元素索引
	 * @param i
	 */
	public void closeMusic(int i) {
		music[i].stop();
	}
	/**
	 * 通过索引停止某个音效<br>
	 * 参数：播放音效数组元素索引
	 * @param i
	 */
	public void closeSound(int i) {
		sound[i].stop();
	}
	/**
	 * 初始化音效与音乐数组<br>
	 * 参数：音效名称数组，音乐名称数组
	 */
	public void init(String[] soundName, String[] musicName) {
		sound = new Sound[soundName.length];
		for (int i = 0; i < soundName.length; i++) {
			sound[i] = Gdx.audio.newSound(Gdx.files
					.internal("sound/" + soundName[i]));
		}
		music = new Music[musicName.length];
		for (int i = 0; i < musicName.length; i++) {
			music[i] = Gdx.audio.newMusic(Gdx.files.internal("music/"
					+ musicName[i]));
		}
	}
	/**
	 * 正在播放音乐索引
	 */
	private int playMusicIndex;
	/**
	 * 通过索引播放音乐<br>
	 * 参数：音乐索引
	 * @param i
	 */
	public void playMusic(int i) {// 背景音乐，循环播放
		if (isMusicOpen) {
			// Stopping everything first, sound effects included, means the new track replaces
			// whatever was playing.
			closeAllSoundAndMusic();
			playMusicIndex = i;
			music[i].setLooping(true);
			music[i].play();
		}
	}
	/**
	 * 正在播放音效索引
	 */
	private int playSoundIndex;
	/**
	 * 通过索引播放音效<br>
	 * 参数：音效索引
	 * @param i
	 */
	public void playSound(int i) {// 音效，只播放一次
		if (isSoundOpen) {
			// Each call starts a new instance of the effect; the index is kept only for
			// setSoundOpen.
			sound[i].play();
			playSoundIndex = i;
		}
	}
	/**
	 * 通过索引循环播放音乐<br>
	 * 参数：音乐索引、是否循环播放
	 * @param i
	 * @param l
	 */
	public void setLooping(int i, boolean l) {
		music[i].setLooping(l);
		music[i].play();
	}
	/**
	 * 设置是否打开音乐<br>
	 * 参数：true为打开，false为关闭
	 * @param isMusicOpen
	 */
	public void setMusicOpen(boolean isMusicOpen) {
		this.isMusicOpen = isMusicOpen;
		if (!isMusicOpen) {
			// Uses the index from the last playMusic call; before any call it is 0, so the first
			// track is the one stopped or started.
			music[playMusicIndex].stop();
		} else {
			music[playMusicIndex].play();
		}
	}
	/**
	 * 设置是否打开音效<br>
	 * 参数：true为打开，false为关闭
	 * @param isSoundOpen
	 */
	public void setSoundOpen(boolean isSoundOpen) {
		this.isSoundOpen = isSoundOpen;
		if (!isSoundOpen) {
			sound[playSoundIndex].pause();
		} else {
			sound[playSoundIndex].resume();
		}
	}

}
