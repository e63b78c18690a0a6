/*
 * Draws one cross-fade frame: current at opacity 1 minus alpha, next at alpha on top, both
 * stretched over the window; the caller supplies alpha, and this class only stores duration.
 */
package com.quanorel.rabbitcandy.transition;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class GameTransition {
	public float duration;

	public GameTransition(float duration) {
		this.duration = duration;
	}

	public void render(SpriteBatch batch, Texture current, Texture next, float alpha) {
		float w = Gdx.graphics.getWidth();
		float h = Gdx.graphics.getHeight();
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		batch.setColor(1, 1, 1, 1 - alpha);
		batch.draw(current, 0, 0, w, h, 0, 0, current.getWidth(), current.getHeight(), false, true);
		// At alpha 0.25, current shows at 0.75 and next at 0.25 over it.
		batch.setColor(1, 1, 1, alpha);
		batch.draw(next, 0, 0, w, h, 0, 0, next.getWidth(), next.getHeight(), false, true);
		batch.end();
	}
}
