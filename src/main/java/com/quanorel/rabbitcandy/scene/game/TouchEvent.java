/*
 * A touch flag that eventStart raises and eventFinish clears.
 */
package com.quanorel.rabbitcandy.scene.game;

public class TouchEvent {
	public boolean isTouching;

	public void eventStart() {
		isTouching = true;
	}

	public void eventFinish() {
		isTouching = false;
	}
}
