/*
 * While shown, it registers an input processor that marks its TouchEvent as touching when pointer
 * 0 goes down; other pointers are ignored, and hide takes the processor off again.
 */
package com.quanorel.rabbitcandy.scene;

import com.badlogic.gdx.InputAdapter;
import com.quanorel.rabbitcandy.RabbitCandyBase;
import com.quanorel.rabbitcandy.scene.game.TouchEvent;

public class GameScene extends State {
	private TouchEvent _event = new TouchEvent();

	private InputAdapter _input = new InputAdapter() {
		@Override
		public boolean touchDown(int x, int y, int pointer, int button) {
			if (pointer == 0)
				_event.eventStart();
			// False lets the game's other processors see the touch too.
			return false;
		}
	};

	public GameScene(RabbitCandyBase game) {
		super(game);
	}

	public TouchEvent getEvent() {
		return _event;
	}

	@Override
	public void show() {
		game.addProcessor(_input);
	}

	@Override
	public void hide() {
		game.removeProcessor(_input);
	}
}
