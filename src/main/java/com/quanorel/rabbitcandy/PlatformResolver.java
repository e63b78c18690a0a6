/*
 * Tells the game which Platform value it runs on.
 */
package com.quanorel.rabbitcandy;

public interface PlatformResolver {
	public RabbitCandyBase.Platform getPlatform();
}
