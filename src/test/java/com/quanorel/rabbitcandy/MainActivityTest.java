/*
 * Robolectric tests of what MainActivity wires into the game: application class, keep-screen-on
 * flag, platform type, resolver and the event bridge to the billing stub. They steer the stub by
 * writing its private statics through the field helper. resetSdk puts back a failed-payment result
 * and music on after each test. Frames come from GLDevice.
 */
package com.quanorel.rabbitcandy;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.view.WindowManager;
import cn.cmgame.billing.api.GameInterface;

import com.quanorel.rabbitcandy.billing.BillingCenter;
import com.quanorel.rabbitcandy.scene.LoadingState;
import com.quanorel.rabbitcandy.scene.MenuScene;
import com.quanorel.rabbitcandy.util.Platform;

import gldevice.GLDevice;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity _activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	private RabbitCandyBase _game = (RabbitCandyBase) _activity.getApplicationListener();
	private int _paid;

	/**
	 * Reads a field by reflection, private or static alike, with a null target for statics; a
	 * non-null value is written first, so passing null only reads.
	 */
	private static Object field(Class<?> type, Object target, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		if (value != null)
			field.set(target, value);
		return field.get(target);
	}

	@After
	public void resetSdk() throws Exception {
		// 2 is the stub's failed-payment default, so a value set in one test cannot carry into the
		// next.
		field(GameInterface.class, null, "payResult", 2);
		field(GameInterface.class, null, "musicEnabled", true);
	}

	@Test
	public void launchStartsTheGameAndReachesTheMenu() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		assertTrue((_activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(Platform.PlatformType.YIDONGMG, field(Platform.class, Platform.getInstance(), "_platformType", null));
		// The bridge must be a class nested inside MainActivity.
		assertSame(MainActivity.class, _game.event.getClass().getEnclosingClass());
		assertTrue(RabbitCandyBase.getPlatformResolver() instanceof GamePlatformResolver);
		assertFalse(RabbitCandyBase.isTestVersion());

		GLDevice device = GLDevice.start(_activity);
		assertTrue(_game.getCurrentState() instanceof LoadingState);
		// Frame 1 renders LoadingState, which switches to the menu with a 0.5 transition; the
		// other 30 frames are what that transition needs to drop its last state.
		device.frames(31);
		assertTrue(_game.getCurrentState() instanceof MenuScene);
		assertNull(_game.getLastState());
	}

	@Test
	public void musicOffInTheSdkMutesTheGame() throws Exception {
		assertTrue(GameSoundManager.getInstance().music_on && GameSoundManager.getInstance().sound_on);
		field(GameInterface.class, null, "musicEnabled", false);
		Robolectric.buildActivity(MainActivity.class).setup();
		assertFalse(GameSoundManager.getInstance().music_on || GameSoundManager.getInstance().sound_on);
	}

	@Test
	public void payToastsTheResultAndTellsTheListenerOnlyOnSuccess() throws Exception {
		BillingCenter.BillingResultListener listener = new BillingCenter.BillingResultListener() {
			public void paySuccess() {
				_paid++;
			}
		};
		// The stub answers at once with payResult, so each toast is checked right after pay: 2
		// fails, 1 succeeds, 3 cancels.
		_game.event.pay(0, listener);
		assertEquals("购买失败！", ShadowToast.getTextOfLatestToast());
		field(GameInterface.class, null, "payResult", 1);
		_game.event.pay(11, listener);
		assertEquals("购买成功！", ShadowToast.getTextOfLatestToast());
		field(GameInterface.class, null, "payResult", 3);
		_game.event.pay(4, listener);
		assertEquals("购买取消！", ShadowToast.getTextOfLatestToast());
		assertEquals(1, _paid);
		// Pay codes are the index plus one, zero-padded to three digits: 0 gives 001, 11 gives
		// 012, and 12 gets an empty string.
		assertEquals("001", _activity.getPayCode(0));
		assertEquals("012", _activity.getPayCode(11));
		assertEquals("", _activity.getPayCode(12));
	}

	@Test
	public void cancelledExitKeepsTheGame() {
		_game.event.exit();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs work queued on the main looper, so whatever the cancel callback posted happens
		// before the checks.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing() || _activity.isFinishing());
		assertSame(_game, _activity.getApplicationListener());
	}

	@Test
	public void moreGamesShowsTheSdkView() {
		_game.event.moreGame();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
