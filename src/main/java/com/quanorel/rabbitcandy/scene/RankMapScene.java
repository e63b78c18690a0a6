/*
 * Keeps State's empty callbacks, so it draws and handles nothing.
 */
package com.quanorel.rabbitcandy.scene;

import com.quanorel.rabbitcandy.RabbitCandyBase;

public class RankMapScene extends State {

	public RankMapScene(RabbitCandyBase game) {
		super(game);
	}
}
