package com.quanorel.rabbitcandy;

import static org.junit.Assert.*;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.quanorel.rabbitcandy.RabbitCandyBase.STATE;
import com.quanorel.rabbitcandy.constparam.ConstParam;
import com.quanorel.rabbitcandy.scene.GameScene;
import com.quanorel.rabbitcandy.scene.State;
import com.quanorel.rabbitcandy.scene.WorldMapScene;
import com.quanorel.rabbitcandy.scene.game.TouchEvent;
import com.quanorel.rabbitcandy.scene.game.map.MapData;
import com.quanorel.rabbitcandy.transition.GameTransition;

import gldevice.GLDevice;

/**
 * Robolectric tests of RabbitCandyBase inside MainActivity: startup work, state switching with and
 * without a transition, input routing and resize scaling. Frames advance only when a test calls
 * frames on GLDevice, and start drives the app to the menu first.
 */
@RunWith(RobolectricTestRunner.class)
public class RabbitCandyBaseTest {
	private MainActivity _activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	private RabbitCandyBase _game = (RabbitCandyBase) _activity.getApplicationListener();
	private View _view = ((AndroidGraphics) _activity.getGraphics()).getView();
	private GLDevice _device;
	private int _keys;

	/**
	 * One frame lets LoadingState start its transition to the menu and thirty more let it finish.
	 */
	private void start() {
		_device = GLDevice.start(_activity);
		_device.frames(31);
	}

	/**
	 * Sends a touch with pointer ids 0 and 1 at the origin; pointers says how many are used, and
	 * the action carries the pointer index in its high bits.
	 */
	private void touch(int action, int pointers) {
		MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		_view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, pointers, new int[] { 0, 1 }, coords, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void startLoadsFontsAndMapDataAndUnlocksAll() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("RabbitCandy", 0);
		// The score key is gone after startup, so unlock-all leaves exactly the two unlock keys:
		// world map 7, rank 0.
		prefs.edit().putInt("score", 9).commit();
		ConstParam.IS_UNLOCK_ALL = true;
		GLDevice.start(_activity);
		// Turned off at once so the static switch does not stay on for later tests.
		ConstParam.IS_UNLOCK_ALL = false;
		assertNotNull(_game.guideFont);
		assertEquals(5, MapData.map.length);
		assertEquals(Map.of("unlock_max_worldMap", 7, "unlock_max_rank", 0), prefs.getAll());
	}

	@Test
	public void switchWithoutTransitionLeavesTheBaseAndTheNewStateProcessors() {
		start();
		_game.skipToScreen(STATE.GAME, null);
		assertTrue(_game.getCurrentState() instanceof GameScene);
		// Adding the game gives two processors; a switch without a transition hides GameScene at
		// once and drops its processor, leaving the game's own first.
		_game.addProcessor(_game);
		assertEquals(2, _game.getMultiplexer().size());
		_game.skipToScreen(STATE.WORLDMAP, null);
		assertTrue(_game.getCurrentState() instanceof WorldMapScene);
		assertEquals(1, _game.getMultiplexer().size());
		assertSame(_game, _game.getMultiplexer().getProcessors().first());
	}

	@Test
	public void transitionHidesTheOldStateOnlyWhenItsFramesHavePassedAndDisposeReleasesItsBuffers() {
		start();
		State menu = _game.getCurrentState();
		// The new state is current at once, while the menu stays the last state for 29 frames and
		// is dropped on the 30th.
		_game.skipToScreen(STATE.GAME, new GameTransition(0.5f));
		assertTrue(_game.getCurrentState() instanceof GameScene);
		assertEquals(2, _game.getMultiplexer().size());
		_device.frames(29);
		assertSame(menu, _game.getLastState());
		_device.frames(1);
		assertNull(_game.getLastState());
		// Disposing must release every managed texture and shader, including those the transition
		// used.
		_game.dispose();
		assertEquals(0, Texture.getNumManagedTextures());
		assertEquals(0, ShaderProgram.getNumManagedShaderPrograms());
	}

	@Test
	public void backKeyIsConsumedAndTheFirstPointerEndsTheGameEvent() {
		start();
		_game.skipToScreen(STATE.GAME, null);
		_game.addProcessor(new InputAdapter() {
			public boolean keyDown(int keycode) {
				_keys++;
				return true;
			}
		});
		// Back is consumed before reaching the added processor: dispatch reports it handled, yet
		// _keys stays 0.
		assertTrue(_view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		TouchEvent event = ((GameScene) _game.getCurrentState()).getEvent();
		touch(MotionEvent.ACTION_DOWN, 1);
		// The second pointer going down and up must leave the event as it is; only the first
		// pointer's release clears isTouching.
		touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2);
		touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2);
		// Queued touches reach the processors only when a frame runs.
		_device.frames(1);
		assertEquals(0, _keys);
		assertTrue(event.isTouching);
		touch(MotionEvent.ACTION_UP, 1);
		_device.frames(1);
		assertFalse(event.isTouching);
	}

	@Test
	public void resizeScalesAgainstTheDesignSize() {
		// Null arguments are enough because resize only scales: 1080 over a design width of 720 is
		// 1.5, and 2560 over 1280 is 2.
		new RabbitCandyBase(null, null).resize(1080, 2560);
		assertEquals(1.5f, RabbitCandyBase.GAME_WIDTH_PERCENT, 0);
		assertEquals(2f, RabbitCandyBase.GAME_HEIGHT_PERCENT, 0);
	}
}
