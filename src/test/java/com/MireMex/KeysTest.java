/*
 * Drives main through GameRun as a keyboard user would: each test builds its own activity, sends
 * keys, answers the quit dialog or pauses the controller, and then checks the player fields,
 * starter._activitypause, the timers' flags, the pause and play icons and the B4A log. Whether the
 * game moves is read through tubeX, and the log through logs, whose counts run over the whole
 * test.
 */
package com.MireMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.view.KeyEvent;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** Through main: the keys, the quit dialog, the activity's pause, the ads' retry. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeysTest {

	/** BACK, then the quit dialog's button (Quit = POSITIVE, Cancel = NEGATIVE). */
	private static void back(GameRun run, int button) {
		// The answer must be queued before the key: BACK shows a modal dialog that runs the looper
		// itself, so press only returns once this queued click has closed it.
		run.answerDialog(button);
		run.press(KeyEvent.KEYCODE_BACK);
		// The dialog is closed by now, but getLatestAlertDialog still returns it, so its message
		// can be checked here.
		assertEquals("Are you sure leave the adventure?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	/**
	 * The first upper tube's x changes only while the game timer runs, so comparing it before and
	 * after an idle shows whether play is frozen.
	 */
	private static int tubeX(GameRun run) {
		return ((mobileobject) run.level._lstuppertube.Get(0))._x_;
	}

	/** Whether the button shows the asset as the game draws its 7.4%-wide icons. */
	private static boolean shows(GameRun run, ButtonWrapper button, String asset) throws Exception {
		// PerXToCurrent gives 7.4 percent of the width in pixels, for example 59 on an 800-pixel
		// width. The asset is loaded as that square keeping its aspect ratio, since sameAs needs
		// the same size and pixels.
		int side = Common.PerXToCurrent(7.4f, run.level.ba);
		Bitmap icon = Common.LoadBitmapResize(File.getDirAssets(), asset, side, side, true).getObject();
		return ((BitmapDrawable) button.getObject().getBackground()).getBitmap().sameAs(icon);
	}

	/**
	 * Counts the lines under the B4A tag whose message starts with prefix; the counts run from the
	 * start of the test.
	 */
	private static int logs(String prefix) {
		return (int) ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.startsWith(prefix)).count();
	}

	@Test
	public void playerKeysDriveTheirPlayer() throws Exception {
		GameRun run = new GameRun();
		// On the title screen there is no player: the player keys do nothing.
		for (int key : new int[] { KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_X, KeyEvent.KEYCODE_M }) {
			// These presses must pass without error although no player exists yet.
			run.press(key);
		}
		run.start(2);
		int[][] keys = { { KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_Z, KeyEvent.KEYCODE_X },
				{ KeyEvent.KEYCODE_H, KeyEvent.KEYCODE_N, KeyEvent.KEYCODE_M } };
		for (int p = 0; p < 2; p++) {
			mobileplayer me = run.player(p), other = run.player(1 - p);
			run.press(keys[p][0]);
			assertEquals(2, me._action);
			assertEquals(0, other._action);
			run.press(keys[p][1]);
			assertEquals(1, me._action);
			int shots = me._shot, otherShots = other._shot;
			run.press(keys[p][2]);
			assertEquals(shots - 1, me._shot);
			assertEquals(1, me._lstshots.getSize());
			assertEquals(otherShots, other._shot);
			// Reset, or the next round fails: its check that the other player's _action is 0 would
			// see the 1 set by this player's second key.
			me._action = 0;
		}
	}

	@Test
	public void wPausesAndQResumesOnlyTheTimersThatRan() throws Exception {
		GameRun run = new GameRun();
		// On the title screen there is nothing to pause or resume.
		run.press(KeyEvent.KEYCODE_W);
		run.press(KeyEvent.KEYCODE_Q);
		run.start(1);
		level1 l = run.level;
		mobileplayer p = run.player(0);
		run.press(KeyEvent.KEYCODE_W);
		assertTrue(starter._activitypause);
		assertFalse(p._btnup.getObject().isEnabled());
		assertFalse(p._btnshot.getObject().isEnabled());
		assertTrue(shows(run, l._btnpause, "Pause (2).png"));
		assertTrue(shows(run, l._btnplay, "Play (4).png"));
		int x = tubeX(run);
		// A second of looper time with the tube at the same x shows that the game timer is
		// stopped.
		run.idle(1000);
		assertEquals(x, tubeX(run));
		// The game timer ran, the enemy timer did not: Q brings back only the game timer.
		l._gametimer.setEnabled(false);
		run.press(KeyEvent.KEYCODE_Q);
		assertFalse(starter._activitypause);
		assertTrue(p._btnup.getObject().isEnabled());
		assertTrue(p._btnshot.getObject().isEnabled());
		assertTrue(shows(run, l._btnpause, "Pause (4).png"));
		assertTrue(shows(run, l._btnplay, "Play (2).png"));
		assertTrue(l._gametimer.getEnabled());
		assertFalse(l._enemytimer.getEnabled());
		run.idle(1000);
		assertNotEquals(x, tubeX(run));
	}

	@Test
	public void backThenCancelGoesOn() throws Exception {
		GameRun run = new GameRun();
		run.start(1);
		boolean timer = run.level._gametimer.getEnabled();
		back(run, DialogInterface.BUTTON_NEGATIVE);
		// Cancel leaves the activity running, the process alive, the pause flag clear and the game
		// timer as it was.
		assertFalse(run.activity.isFinishing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		assertFalse(starter._activitypause);
		assertEquals(timer, run.level._gametimer.getEnabled());
		int x = tubeX(run);
		run.idle(1000);
		assertNotEquals(x, tubeX(run));
	}

	@Test
	public void backThenQuitFinishesAndExits() throws Exception {
		GameRun run = new GameRun();
		run.start(1);
		back(run, DialogInterface.BUTTON_POSITIVE);
		assertTrue(run.activity.isFinishing());
		assertTrue(starter._activitypause);
		// Exactly one line beginning IAD not ready is expected on Quit.
		assertEquals(1, logs("IAD not ready"));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void activityPauseStopsTheGame() throws Exception {
		GameRun run = new GameRun();
		// A pause on the title screen (no pause button yet) does not freeze the next game.
		run.controller.pause();
		run.controller.resume();
		run.start(1);
		int x = tubeX(run);
		run.idle(500);
		assertNotEquals(x, tubeX(run));
		level1 l = run.level;
		// Off screen the shield's animation is left alone; on screen it stops.
		l._shielditem._x = -l._shielditem._w_;
		l._shielditem._animationtimer.setEnabled(true);
		run.controller.pause();
		assertTrue(starter._activitypause);
		assertTrue(l._shielditem._animationtimer.getEnabled());
		run.controller.resume();
		l._shielditem._x = 100;
		l._shielditem._enable = true;
		// With the start-wait timer off, only the pause itself can be what turns the animation
		// timer off.
		l._shielditem._animationstartwait.setEnabled(false);
		run.controller.pause();
		assertFalse(l._shielditem._animationtimer.getEnabled());
		assertTrue(shows(run, l._btnpause, "Pause (2).png"));
		assertTrue(shows(run, l._btnplay, "Play (4).png"));
		x = tubeX(run);
		run.idle(1000);
		assertEquals(x, tubeX(run));
		// Play goes on.
		run.press(KeyEvent.KEYCODE_Q);
		run.idle(500);
		assertNotEquals(x, tubeX(run));
	}

	@Test
	public void failedAdLoadsAreRetriedAfterAMinute() throws Exception {
		GameRun run = new GameRun();
		// One IAD error comes at launch and one banner error at start. 59 more seconds add
		// neither, and 1.5 more add one of each, so each failed load is retried about a minute
		// later.
		assertEquals(1, logs("IAD error:"));
		run.start(1);
		assertEquals(1, logs("Error BannerAd:"));
		run.idle(59_000);
		assertEquals(1, logs("Error BannerAd:"));
		assertEquals(1, logs("IAD error:"));
		run.idle(1_500);
		assertEquals(2, logs("Error BannerAd:"));
		assertEquals(2, logs("IAD error:"));
	}
}
