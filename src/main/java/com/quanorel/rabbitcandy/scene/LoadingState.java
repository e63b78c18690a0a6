/*
 * Hands over to the menu with a 0.5 transition on its first rendered frame and does nothing on
 * later frames.
 */
package com.quanorel.rabbitcandy.scene;

import com.quanorel.rabbitcandy.RabbitCandyBase;
import com.quanorel.rabbitcandy.RabbitCandyBase.STATE;
import com.quanorel.rabbitcandy.transition.GameTransition;

public class LoadingState extends State {
	private boolean _loaded;

	public LoadingState(RabbitCandyBase game) {
		super(game);
	}

	@Override
	public void render(float delta) {
		// The transition renders this state once more to snapshot it; hand over only once.
		if (!_loaded) {
			// Set before the switch, so a render made during it already finds true.
			_loaded = true;
			game.skipToScreen(STATE.MENU, new GameTransition(0.5f));
		}
	}
}
