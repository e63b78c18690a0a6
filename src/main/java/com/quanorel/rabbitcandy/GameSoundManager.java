/*
 * Holds the music and sound switches, both on at first, in one lazily created shared instance.
 */
package com.quanorel.rabbitcandy;

public class GameSoundManager {
	private static GameSoundManager _instance;

	public boolean music_on = true;
	public boolean sound_on = true;

	public static GameSoundManager getInstance() {
		if (_instance == null)
			_instance = new GameSoundManager();
		return _instance;
	}
}
