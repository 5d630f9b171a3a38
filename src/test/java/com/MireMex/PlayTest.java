/*
 * Plays games started from the title screen's buttons on the Robolectric looper and checks
 * level1's state. Each test moves tubes, coins, shots or the shield by hand so that the next
 * frames bring the event it wants. It then reads the result from the players' fields, the labels,
 * the game view's sprite list, the timers and the sound pool. Looper time passes only in run.idle,
 * so every check follows an idle long enough for the frames it needs.
 */
package com.MireMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.GameViewWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** A game started from the title screen's buttons and played on the looper. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	private static mobileobject tube(List<Object> tubes, int i) {
		return (mobileobject) tubes.get(i);
	}

	/**
	 * The tests take a lower index in this list as drawn earlier, that is under the later sprites.
	 */
	private static List<Object> sprites(GameRun run) {
		return run.level._gv.getBitmapsData().getObject();
	}

	/**
	 * Button extends TextView, so button texts are collected too; the labels read like Life\n3.
	 */
	private static List<String> texts(GameRun run) {
		List<String> texts = new ArrayList<>();
		for (TextView v : run.views(TextView.class)) {
			texts.add(v.getText().toString());
		}
		return texts;
	}

	/**
	 * The touch lands at 5,5 inside the view. DOWN and UP are sent apart so that a test can hold a
	 * button down.
	 */
	private static void touch(View view, int action) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
	}

	/** Puts the upper tube that the next frame checks at x, over the player's height. */
	private static mobileobject placeTube(GameRun run, mobileplayer p, int x) {
		// x becomes the tube's left edge and its top goes 200 pixels above the player's y.
		mobileobject t = (mobileobject) run.level._lstuppertube.Get(run.level._actualtube);
		t._x_ = x;
		t._y_ = (int) p._y - 200;
		return t;
	}

	@Test
	public void onePlayerGameRunsOnTheGameView() {
		GameRun run = new GameRun();
		List<Button> title = run.views(Button.class);
		run.start(1);
		level1 l = run.level;
		assertTrue(run.views(View.class).contains(l._gv.getObject()));
		for (Button b : title) {
			assertFalse(run.views(Button.class).contains(b));
		}
		assertEquals(1, l._game1._lstplayer.getSize());
		mobileplayer p = run.player(0);
		// the background first, the player and the tubes over it
		int bkg = sprites(run).indexOf(l._bkg._bkg);
		assertTrue(bkg >= 0);
		assertTrue(sprites(run).indexOf(p._objplayer) > bkg);
		assertTrue(run.views(Button.class).contains(p._btnup.getObject()));
		assertTrue(run.views(Button.class).contains(p._btnshot.getObject()));
		assertTrue(run.views(Button.class).contains(l._btnpause.getObject()));
		assertTrue(run.views(Button.class).contains(l._btnplay.getObject()));
		// A new player is expected to start with 3 lives, score 0 and 20 shots.
		assertTrue(texts(run).containsAll(List.of("Life\n3", "Score\n0", "Shots\n20")));
		assertEquals(4, l._lstuppertube.getSize());
		assertEquals(4, l._lstlowertube.getSize());
		for (int i = 0; i < 4; i++) {
			assertTrue(sprites(run).indexOf(tube(l._lstuppertube.getObject(), i)._obj) > bkg);
			assertTrue(sprites(run).indexOf(tube(l._lstlowertube.getObject(), i)._obj) > bkg);
		}
		assertEquals(5, l._lstcoin.getSize());
		for (Object coin : l._lstcoin.getObject()) {
			assertTrue(((rndfixeditem) coin)._animationstartwait.getEnabled());
		}
		mobileobject t = tube(l._lstuppertube.getObject(), 0);
		int x = t._x_, bx = l._bkg._x;
		// After 300 ms the tube has moved left with its sprite's left edge kept at _x_, while the
		// background's _x has grown.
		run.idle(300);
		assertTrue(t._x_ < x);
		assertEquals(t._x_, t._obj.DestRect.getLeft());
		assertTrue(l._bkg._x > bx);
		// the first coin appears at its drawn place, one frame in size, before its first move
		rndfixeditem coin = (rndfixeditem) l._lstcoin.Get(0);
		// Waits at most 3 seconds, in 10 ms steps, for the first coin to be enabled.
		for (int ms = 0; ms < 3000 && !coin._enable; ms += 10) {
			run.idle(10);
		}
		assertTrue(coin._enable);
		assertEquals(coin._x, coin._obj.DestRect.getLeft());
		assertEquals(coin._y, coin._obj.DestRect.getTop());
		assertEquals(coin._w_, coin._obj.DestRect.getWidth());
		assertEquals(coin._h_, coin._obj.DestRect.getHeight());
	}

	@Test
	public void aBackgroundOfTwoImagesComesBackToTheFirst() throws Exception {
		GameRun run = new GameRun();
		run.start(1);
		level1 l = run.level;
		// At 1280 wide, the second image gives a bkganimator built on it a width unlike the
		// level's background.
		l._game1._btmbkg[1].InitializeMutable(1280, 80);
		bkganimator b = new bkganimator();
		b._initialize(l.ba, l._activitylevel, l._game1, 2, 1, 30);
		int second = b._w;
		assertTrue(second != l._bkg._w);
		// the strip is built from each image as the scroll wraps: the last, then 1 and 0 again
		for (int wrap = 0; wrap < 2; wrap++) {
			// _x past _w makes the next tick wrap the scroll, so two ticks give two wraps.
			b._x = b._w + 1;
			b._animationtimer_tick();
		}
		assertEquals(l._bkg._w, b._w);
	}

	@Test
	public void twoPlayerGameHasTwoPlayersWithTheirOwnControls() {
		GameRun run = new GameRun();
		run.start(2);
		assertEquals(2, run.level._game1._lstplayer.getSize());
		mobileplayer p1 = run.player(0), p2 = run.player(1);
		assertNotSame(p1._btnup.getObject(), p2._btnup.getObject());
		for (mobileplayer p : new mobileplayer[] { p1, p2 }) {
			assertTrue(sprites(run).contains(p._objplayer));
			assertTrue(run.views(Button.class).contains(p._btnup.getObject()));
			assertTrue(run.views(Button.class).contains(p._btnshot.getObject()));
			assertTrue(run.views(TextView.class).contains(p._lbllife._lbl.getObject()));
			assertTrue(run.views(TextView.class).contains(p._lblscore._lbl.getObject()));
			assertTrue(run.views(TextView.class).contains(p._lblshot._lbl.getObject()));
		}
		// Only player two's buttons are touched: it rises more than 30 pixels above player one and
		// spends a shot, while player one keeps all 20.
		touch(p2._btnup.getObject(), MotionEvent.ACTION_DOWN);
		touch(p2._btnshot.getObject(), MotionEvent.ACTION_DOWN);
		run.idle(200);
		assertTrue(p2._y < p1._y - 30);
		assertEquals(19, p2._shot);
		assertEquals(20, p1._shot);
	}

	@Test
	public void holdingJumpLiftsThePlayerAndReleasingLetsItFall() {
		GameRun run = new GameRun();
		run.start(1);
		mobileplayer p = run.player(0);
		float y = p._y;
		touch(p._btnup.getObject(), MotionEvent.ACTION_DOWN);
		run.idle(300);
		assertTrue(p._y < y - 30);
		touch(p._btnup.getObject(), MotionEvent.ACTION_UP);
		y = p._y;
		run.idle(300);
		assertTrue(p._y > y + 30);
	}

	@Test
	public void shotsHitATubeCostItLivesAndDestroyIt() {
		GameRun run = new GameRun();
		run.start(1);
		level1 l = run.level;
		mobileplayer p = run.player(0);
		// 40 pixels beyond the player's right edge, the tube is hit by the shot within 150 ms.
		mobileobject t = placeTube(run, p, (int) (p._x + p._w) + 40);
		touch(p._btnshot.getObject(), MotionEvent.ACTION_DOWN);
		touch(p._btnshot.getObject(), MotionEvent.ACTION_UP);
		assertEquals(1, p._lstshots.getSize());
		mobileobject shot = (mobileobject) p._lstshots.Get(0);
		assertTrue(texts(run).contains("Shots\n19"));
		run.idle(150);
		assertEquals(0, p._lstshots.getSize());
		assertTrue(shot._obj.Delete);
		boolean exploded = false;
		for (Object o : sprites(run)) {
			GameViewWrapper.BitmapData d = (GameViewWrapper.BitmapData) o;
			// The hit leaves an explosion sprite on frame 3 of _btmexplosion, drawn at its source
			// width to within a pixel.
			if (d.Bitmap == l._game1._btmexplosion[3]) {
				exploded = true;
				assertEquals(d.SrcRect.getWidth(), d.DestRect.getWidth(), 1);
			}
		}
		assertTrue(exploded);
		assertEquals(2, t._life);
		assertEquals(0, p._playerscore);
		// With one life left, the next hit destroys the tube: it is tagged 1, set scrolling and
		// adds 5 to the score.
		t._life = 1;
		placeTube(run, p, (int) (p._x + p._w) + 40);
		touch(p._btnshot.getObject(), MotionEvent.ACTION_DOWN);
		run.idle(150);
		assertEquals(1, t._tag);
		assertTrue(t._scrollon);
		assertEquals(5, p._playerscore);
		p._shot = 0;
		run.idle(200);
		// With _shot at 0, a press adds no shot.
		touch(p._btnshot.getObject(), MotionEvent.ACTION_DOWN);
		assertEquals(0, p._lstshots.getSize());
	}

	@Test
	public void collectingACoinAddsItsValueToTheScore() {
		GameRun run = new GameRun();
		run.start(1);
		mobileplayer p = run.player(0);
		rndfixeditem coin = (rndfixeditem) run.level._lstcoin.Get(0);
		coin._enable = true;
		// The coin is enabled and laid over the player's top-left corner, so the next frame
		// collects it.
		coin._obj.DestRect.Initialize((int) p._x + 2, (int) p._y + 2, (int) p._x + 30, (int) p._y + 30);
		run.idle(40);
		assertEquals(coin._value_, p._playerscore);
		assertTrue(texts(run).contains("Score\n" + coin._value_));
		assertFalse(coin._enable);
		// playedSounds is a private field of the pool's shadow, read by reflection. The last sound
		// should be effect 6 at rate 1.
		List<ShadowSoundPool.Playback> played = ReflectionHelpers.getField(Shadow.extract(run.level._game1._sndpool.getObject()), "playedSounds");
		ShadowSoundPool.Playback sound = played.get(played.size() - 1);
		assertEquals(run.level._game1._audioeffect[6], sound.soundId);
		assertEquals(1, sound.rate, 0);
	}

	@Test
	public void tubesAndEdgesCostLivesShieldsAbsorbAndTheLastDeathEndsTheGame() throws Exception {
		GameRun run = new GameRun();
		// A stored name means game over needs no name panel; starter creates the file empty.
		Common.File.WriteString(starter._shared, "PlayerName.txt", "Tester");
		// Points the score upload at local port 1. The finally block clears the property so that
		// later tests do not see it.
		System.setProperty("scores.url", "http://127.0.0.1:1/RegScore.php");
		try {
			run.start(1);
			level1 l = run.level;
			mobileplayer p = run.player(0);
			// A tube 10 pixels left of the player overlaps it, so the next frame costs a life.
			placeTube(run, p, (int) p._x - 10);
			run.idle(70);
			assertEquals(2, p._life);
			assertTrue(texts(run).contains("Life\n2"));
			// the shield item starts the player's shield, which takes the next hit
			p._collisionpass = true;
			l._shielditem._enable = true;
			l._shielditem._obj.DestRect.Initialize((int) p._x + 2, (int) p._y + 2, (int) p._x + 30, (int) p._y + 30);
			placeTube(run, p, (int) p._x - 10);
			run.idle(70);
			assertTrue(p._shield._enable);
			assertEquals(2, p._life);
			// The shield from the item took the hit: its power is one below the maximum and no
			// life was lost.
			assertEquals(l._game1._maxshieldobjcollision - 1, p._shield._powerlevel);
			// an edge: the player falls to the bottom with the tubes out of the way
			p._shield._delete();
			for (Object t : l._lstuppertube.getObject()) {
				((mobileobject) t)._x_ = 700;
			}
			for (Object t : l._lstlowertube.getObject()) {
				((mobileobject) t)._x_ = 700;
			}
			run.idle(70);
			p._collisionpass = true;
			// With no shield and every tube at x 700, only the fall can cost the life. The loop
			// waits up to 3 seconds for it, and by then the player's bottom is within 10 pixels of
			// the view's.
			for (int ms = 0; ms < 3000 && p._life == 2; ms += 30) {
				run.idle(30);
			}
			assertEquals(1, p._life);
			assertTrue(p._y + p._h > l._gv.getHeight() - 10);
			// the last player's last life ends the game
			p._collisionpass = true;
			placeTube(run, p, (int) p._x - 10);
			run.idle(70);
			// Game over empties the player list, stops play, shows GAME OVER and brings back the
			// two title buttons in place of the game view.
			assertEquals(0, l._game1._lstplayer.getSize());
			assertFalse(l._gameon);
			assertFalse(l._gametimer.getEnabled());
			assertTrue(texts(run).contains("GAME OVER"));
			assertEquals(2, run.views(Button.class).size());
			assertFalse(run.views(View.class).contains(l._gv.getObject()));
			// Waits up to 10 seconds of wall time for a toast, idling and yielding so that the
			// upload's own thread can post it.
			for (long end = System.currentTimeMillis() + 10000; ShadowToast.getLatestToast() == null
					&& System.currentTimeMillis() < end;) {
				run.idle(10);
				Thread.yield();
			}
			run.start(1);
			assertEquals(1, l._game1._lstplayer.getSize());
			assertEquals(3, run.player(0)._life);
			assertTrue(l._gametimer.getEnabled());
		} finally {
			System.clearProperty("scores.url");
		}
	}

	@Test
	public void aCrashSpinsThePlayerUntilItIsUprightAndItFlapsAgain() {
		GameRun run = new GameRun();
		run.start(1);
		mobileplayer p = run.player(0);
		placeTube(run, p, (int) p._x - 10);
		run.idle(70);
		assertEquals(2, p._life);
		// The crash turns the sprite; a second later it is upright and shows _animationbtm1 again.
		assertTrue(p._objplayer.Rotate != 0);
		run.idle(1000);
		assertEquals(0, p._objplayer.Rotate, 0);
		assertSame(p._animationbtm1, p._objplayer.Bitmap);
	}

	@Test
	public void everyTenthTubeSpeedsTheGameUp() {
		GameRun run = new GameRun();
		run.start(1);
		level1 l = run.level;
		mobileplayer p = run.player(0);
		// 99 lives keep the game going through all the forced frames.
		p._life = 99;
		double swap = l._swaplevtube;
		float gravity = p._gravita;
		// From 9, the tube passed at x -100 is the tenth. The speed drops by one and the count is
		// left at 1. The swap value and gravity change, and the tube goes back to the right half
		// with _actualtube at 1.
		l._tubepasscount = 9;
		mobileobject t = placeTube(run, p, -100);
		run.idle(100);
		assertEquals(l._startgamespeed - 1, l._game1._gamespeed);
		assertEquals(1, l._tubepasscount);
		assertTrue(l._swaplevtube < swap);
		assertTrue(p._gravita != gravity);
		assertTrue(t._x_ > l._gv.getWidth() / 2);
		assertEquals(1, l._actualtube);
	}

	@Test
	public void aWaveStartsAtTheStepLevelAndShootingItDownStartsTheNextLevel() {
		GameRun run = new GameRun();
		run.start(1);
		level1 l = run.level;
		mobileplayer p = run.player(0);
		p._life = 99;
		List<Object> oldTubes = new ArrayList<>(l._lstuppertube.getObject());
		oldTubes.addAll(l._lstlowertube.getObject());
		// every tenth tube speeds the game up until the speed stops going down, which counts one tube
		int speed;
		// The loop ends at the first forced tenth pass that does not lower the speed; that pass is
		// why i starts at 1 below.
		do {
			speed = l._game1._gamespeed;
			l._tubepasscount = 9;
			placeTube(run, p, -100);
			run.idle(100);
		} while (l._game1._gamespeed < speed);
		for (int i = 1; i < l._tubenumber; i++) {
			assertFalse(l._enemyon);
			placeTube(run, p, -100);
			run.idle(100);
		}
		// After _tubenumber passes in all, the wave is on and the game timer stopped.
		assertTrue(l._enemyon);
		assertFalse(l._gameon);
		assertFalse(l._gametimer.getEnabled());
		run.idle(1500);
		assertEquals(1, l._lstmonster.getSize());
		enemyobject m = (enemyobject) l._lstmonster.Get(0);
		assertTrue(sprites(run).contains(m._obj));
		int mx = m._obj.DestRect.getLeft(), my = m._obj.DestRect.getTop();
		// pause and play during the wave restart the enemy timer only
		l._btnpause.getObject().performClick();
		l._btnplay.getObject().performClick();
		assertTrue(l._enemytimer.getEnabled());
		assertFalse(l._gametimer.getEnabled());
		run.idle(500);
		assertTrue(m._obj.DestRect.getLeft() != mx || m._obj.DestRect.getTop() != my);
		// With one life, and a shot put 8 pixels left of its centre, the monster dies in the next
		// frame and level 2 starts.
		m._life_ = 1;
		touch(p._btnshot.getObject(), MotionEvent.ACTION_DOWN);
		mobileobject shot = (mobileobject) p._lstshots.Get(0);
		shot._x_ = m._obj.DestRect.getLeft() + m._obj.DestRect.getWidth() / 2 - shot._w_ / 2 - 8;
		shot._y_ = m._obj.DestRect.getTop() + m._obj.DestRect.getHeight() / 2;
		run.idle(40);
		assertEquals(0, l._lstmonster.getSize());
		assertEquals(2, l._level);
		run.idle(1100);
		assertTrue(texts(run).contains("Level 2"));
		run.idle(1000);
		assertTrue(l._gameon);
		assertFalse(l._enemyon);
		assertEquals(4, l._lstuppertube.getSize());
		assertEquals(4, l._lstlowertube.getSize());
		// The four new tube pairs replace the old ones, each of which is out of both lists and
		// marked Delete.
		for (Object old : oldTubes) {
			assertFalse(l._lstuppertube.getObject().contains(old) || l._lstlowertube.getObject().contains(old));
			assertTrue(((mobileobject) old)._obj.Delete);
		}
		mobileobject first = tube(l._lstuppertube.getObject(), l._actualtube);
		int x = first._x_;
		run.idle(200);
		assertTrue(first._x_ < x);
	}

	@Test
	public void pauseFreezesTheGameAndPlayResumesOnlyTheTimersThatRan() {
		GameRun run = new GameRun();
		run.start(1);
		level1 l = run.level;
		mobileplayer p = run.player(0);
		mobileobject t = tube(l._lstuppertube.getObject(), 0);
		// Pause disables the player's buttons and freezes tube and player. Play brings back only
		// the game timer.
		l._btnpause.getObject().performClick();
		assertFalse(p._btnup.getObject().isEnabled());
		int x = t._x_;
		float y = p._y;
		run.idle(500);
		assertEquals(x, t._x_);
		assertEquals(y, p._y, 0);
		l._btnplay.getObject().performClick();
		assertTrue(p._btnup.getObject().isEnabled());
		assertFalse(l._enemytimer.getEnabled());
		run.idle(200);
		assertTrue(t._x_ < x);
		// the activity's pause freezes play as well
		run.controller.pause();
		x = t._x_;
		run.idle(300);
		assertEquals(x, t._x_);
	}
}
