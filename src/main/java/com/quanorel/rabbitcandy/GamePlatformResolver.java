/*
 * Answers Android every time it is asked for the platform.
 */
package com.quanorel.rabbitcandy;

public class GamePlatformResolver implements PlatformResolver {

	@Override
	public RabbitCandyBase.Platform getPlatform() {
		return RabbitCandyBase.Platform.Android;
	}
}
