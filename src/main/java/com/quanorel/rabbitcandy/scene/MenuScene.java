/*
 * Adds nothing to State, so every screen callback does nothing.
 */
package com.quanorel.rabbitcandy.scene;

import com.quanorel.rabbitcandy.RabbitCandyBase;

public class MenuScene extends State {

	public MenuScene(RabbitCandyBase game) {
		super(game);
	}
}
