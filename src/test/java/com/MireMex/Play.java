package com.MireMex;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The game's start (see README): runs main, optionally starts a game of play.players players and
 * types play.name into the name panel when one appears, runs play.seconds of looper time and
 * saves the screen to play.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
	@Test
	public void play() throws Exception {
		GameRun run = new GameRun();
		int players = Integer.getInteger("play.players", 0);
		if (players > 0) {
			run.start(players);
		}
		String name = System.getProperty("play.name", "");
		for (long t = 0; t < Long.getLong("play.seconds", 5) * 1000; t += 100) {
			run.idle(100);
			Thread.sleep(5); // lets a score upload on its own thread reach the looper
			if (!name.isEmpty() && !run.views(EditText.class).isEmpty()) {
				run.views(EditText.class).get(0).setText(name);
				for (TextView tick : run.views(TextView.class)) {
					if ("\u2713".contentEquals(tick.getText())) {
						tick.performClick();
					}
				}
				name = "";
			}
		}
		run.savePng(System.getProperty("play.png", "screen.png"));
	}
}
