package com.quanorel.rabbitcandy;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.quanorel.rabbitcandy.scene.LoadingState;
import com.quanorel.rabbitcandy.scene.MenuScene;

import gldevice.GLDevice;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchStartsTheGameAndReachesTheMenu() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		RabbitCandyBase game = (RabbitCandyBase) activity.getApplicationListener();

		GLDevice device = GLDevice.start(activity);
		assertTrue(game.getCurrentState() instanceof LoadingState);

		device.frames(1);
		assertTrue(game.getCurrentState() instanceof MenuScene);
		assertTrue(game.getLastState() instanceof LoadingState);
		device.frames(30);
		assertNull(game.getLastState());
	}
}
