/*
 * Inherits State unchanged, so each screen callback is empty.
 */
package com.quanorel.rabbitcandy.scene;

import com.quanorel.rabbitcandy.RabbitCandyBase;

public class WorldMapScene extends State {

	public WorldMapScene(RabbitCandyBase game) {
		super(game);
	}
}
