/*
 * A scene2d click listener that only stores the game it is given and adds no click handling.
 */
package com.quanorel.rabbitcandy;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class GameClickListener extends ClickListener {
	private RabbitCandyBase _game;

	public GameClickListener(RabbitCandyBase game) {
		_game = game;
	}
}
