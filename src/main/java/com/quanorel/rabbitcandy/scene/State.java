/*
 * Base for the game's screens: holds the game for subclasses and gives each Screen callback an
 * empty body, so subclasses override only what they need.
 */
package com.quanorel.rabbitcandy.scene;

import com.badlogic.gdx.Screen;
import com.quanorel.rabbitcandy.RabbitCandyBase;

public abstract class State implements Screen {
	protected RabbitCandyBase game;

	public State(RabbitCandyBase game) {
		this.game = game;
	}

	public void show() {
	}

	public void render(float delta) {
	}

	public void resize(int width, int height) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void hide() {
	}

	public void dispose() {
	}
}
