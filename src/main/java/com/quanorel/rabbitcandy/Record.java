/*
 * Saves integers to the RabbitCandy preferences through one lazily created shared instance.
 */
package com.quanorel.rabbitcandy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Record {
	private static Record _instance;

	public static Record getInstance() {
		if (_instance == null)
			_instance = new Record();
		return _instance;
	}

	public void saveInteger(String key, int value) {
		Preferences prefs = Gdx.app.getPreferences("RabbitCandy");
		prefs.putInteger(key, value);
		// Without the flush the value stays in memory and is not written to storage.
		prefs.flush();
	}
}
