package com.MireMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Launching main shows the title screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {
	@Test
	public void launchShowsTitleScreen() throws Exception {
		GameRun run = new GameRun();
		run.idle(100);
		View layout = run.activity._activity.getObject();
		int w = 800, h = 480;
		GameRun.draw(layout, w, h);

		// home1.gif fills the activity's background, scaled to fit the screen with its aspect ratio.
		Bitmap bkg = ((BitmapDrawable) layout.getBackground()).getBitmap();
		assertTrue(bkg.getWidth() <= w && bkg.getHeight() <= h);
		assertTrue(bkg.getWidth() == w || bkg.getHeight() == h);

		// The logo (70% wide, 30% high, centred at the top) and the bird below it, overlapping it by 5%.
		List<ImageView> images = run.views(ImageView.class);
		assertEquals(2, images.size());
		assertPlaced(images.get(0), 120, 0, 560, 144);
		assertPlaced(images.get(1), 300, 120, 200, 273);
		for (ImageView image : images) {
			assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
		}

		// The one-player button at the bottom left, the two-player one at the bottom right, each
		// showing its image and wired to its click event.
		List<Button> buttons = run.views(Button.class);
		assertEquals(2, buttons.size());
		assertPlaced(buttons.get(0), 40, 356, 100, 100);
		assertPlaced(buttons.get(1), 660, 356, 100, 100);
		for (Button button : buttons) {
			assertNotNull(((BitmapDrawable) button.getBackground()).getBitmap());
			assertTrue(button.hasOnClickListeners());
		}
		// What the screen shows there is the button's image, not the background.
		Bitmap shot = GameRun.draw(layout, w, h);
		Bitmap one = ((BitmapDrawable) buttons.get(0).getBackground()).getBitmap();
		assertEquals(one.getPixel(one.getWidth() / 2, one.getHeight() / 2), shot.getPixel(40 + 50, 356 + 50));
	}

	private static void assertPlaced(View v, int left, int top, int width, int height) {
		assertEquals(left, v.getLeft());
		assertEquals(top, v.getTop());
		assertEquals(width, v.getWidth());
		assertEquals(height, v.getHeight());
	}
}
