/*
 * Opens an internal asset file as a stream that the caller must close.
 */
package com.ralmenix.tools;

import com.badlogic.gdx.Gdx;

import java.io.InputStream;

public class GameDataInputStream {
	/** An internal file's stream. */
	public static InputStream loadFile(String name) {
		return Gdx.files.internal(name).read();
	}
}
