/*
 * Keeps the platform type the app set in one lazily created shared instance; it is null until
 * setPlatform runs.
 */
package com.quanorel.rabbitcandy.util;

public class Platform {
	private static Platform _instance;

	public static enum PlatformType {
		YIDONGMG
	}

	private PlatformType _platformType;

	public static Platform getInstance() {
		if (_instance == null)
			_instance = new Platform();
		return _instance;
	}

	public void setPlatform(PlatformType type) {
		_platformType = type;
	}
}
