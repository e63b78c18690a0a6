/*
 * Hands out one lazily created shared instance, which holds no state.
 */
package com.quanorel.rabbitcandy;

public class LanguagesManager {
	private static LanguagesManager _instance;

	public static LanguagesManager getInstance() {
		if (_instance == null)
			_instance = new LanguagesManager();
		return _instance;
	}
}
