package com.MireMex;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts main in Robolectric as a user starts the app, runs its looper and reaches its views. */
final class GameRun {
	final ActivityController<main> controller;
	final main activity;
	final level1 level;

	GameRun() {
		controller = Robolectric.buildActivity(main.class).setup();
		activity = controller.get();
		level = activity._level1;
	}

	/** Runs the main looper, with its timers and sleeps, for ms of looper time. */
	void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Every view of the given type on the activity, in drawing order. */
	<T extends View> List<T> views(Class<T> type) {
		return views(activity._activity.getObject(), type);
	}

	/** Every view of the given type in root's tree, root included, in drawing order. */
	static <T extends View> List<T> views(View root, Class<T> type) {
		List<T> found = new ArrayList<>();
		collect(root, type, found);
		return found;
	}

	private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
		if (type.isInstance(view)) {
			found.add(type.cast(view));
		}
		if (view instanceof ViewGroup group) {
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), type, found);
			}
		}
	}

	/** Clicks the title screen's one- or two-player button. */
	void start(int players) {
		views(Button.class).get(players - 1).performClick();
		idle(100);
	}

	/** The i-th player of the game in progress. */
	mobileplayer player(int i) {
		return (mobileplayer) level._game1._lstplayer.Get(i);
	}

	/** Presses and releases a key, as the keyboard sends it to the activity. */
	void press(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	/**
	 * Presses the given button of the next dialog once it shows: a modal dialog runs the looper
	 * itself, so the press waits there as a message.
	 */
	void answerDialog(int button) {
		new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick());
	}

	/** Lays v out at w x h and draws it. */
	static Bitmap draw(View v, int w, int h) {
		v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, w, h);
		Bitmap shot = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(shot));
		return shot;
	}

	/** Draws what the screen shows and saves it as a PNG. */
	void savePng(String path) throws Exception {
		Bitmap shot = draw(activity.getWindow().getDecorView(), activity.getResources().getDisplayMetrics().widthPixels,
				activity.getResources().getDisplayMetrics().heightPixels);
		try (FileOutputStream out = new FileOutputStream(path)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
