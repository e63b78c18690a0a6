/*
 * Writes info messages to the libGDX log under the RabbitCandy tag.
 */
package com.quanorel.rabbitcandy.util;

import com.badlogic.gdx.Gdx;

public class Logger {

	public static void i(String message) {
		Gdx.app.log("RabbitCandy", message);
	}
}
