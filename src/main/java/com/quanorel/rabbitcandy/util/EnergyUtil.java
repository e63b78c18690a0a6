/*
 * Hands out one lazily created shared instance that holds no state.
 */
package com.quanorel.rabbitcandy.util;

public class EnergyUtil {
	private static EnergyUtil _instance;

	public static EnergyUtil getInstance() {
		if (_instance == null)
			_instance = new EnergyUtil();
		return _instance;
	}
}
