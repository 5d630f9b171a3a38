package com.MireMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** progressbar1, sized by its caller and set to a value, shows that value. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgressBarTest {
	@Test
	public void sizedBarShowsBlackFrameWithFullGreenBarAndDeletes() throws Exception {
		GameRun run = new GameRun();
		progressbar1 bar = new progressbar1();
		bar._initialize(run.activity.activityBA, 200, 20);
		View panel = bar._pnlseek.getObject();
		run.activity._activity.AddView(panel, 10, 10, bar._pnlseek.getWidth(), bar._pnlseek.getHeight());

		// Inner bar: 2% of the width in, 20% of the height down, 97% wide and 70% high.
		Bitmap shot = GameRun.draw(panel, 200, 20);
		View seek = bar._seek.getObject();
		assertEquals(4, seek.getLeft());
		assertEquals(4, seek.getTop());
		assertEquals(194, seek.getWidth());
		assertEquals(14, seek.getHeight());
		assertEquals(Color.GREEN, shot.getPixel(100, 10));
		assertEquals(Color.BLACK, shot.getPixel(100, 1));
		assertEquals(Color.BLACK, shot.getPixel(199, 10));

		bar._delete();
		assertNull(panel.getParent());
	}

	@Test
	public void valueSetsWidthAndColourBand() throws Exception {
		GameRun run = new GameRun();
		progressbar1 bar = new progressbar1();
		bar._initialize(run.activity.activityBA, 100, 20);
		View panel = bar._pnlseek.getObject();
		run.activity._activity.AddView(panel, 0, 0, 100, 20);

		// value -> bar width (value% of 100, times 0.97) -> red below 33, yellow below 66, else green;
		// the widths 33 and 66 themselves fall in the upper band.
		int[][] cases = { { 0, 0, Color.RED }, { 34, 32, Color.RED }, { 35, 33, Color.YELLOW },
				{ 68, 65, Color.YELLOW }, { 69, 66, Color.GREEN }, { 100, 97, Color.GREEN } };
		for (int[] c : cases) {
			bar._setvalue(c[0]);
			String at = "value " + c[0];
			assertEquals(at, c[1], bar._seek.getWidth());
			assertEquals(at, c[2], ((GradientDrawable) bar._seek.getObject().getBackground()).getColor()
					.getDefaultColor());
		}

		// What the bar shows at 50: 48 px of yellow from x 2, black after it.
		bar._setvalue(50);
		Bitmap shot = GameRun.draw(panel, 100, 20);
		assertEquals(Color.YELLOW, shot.getPixel(2 + 24, 10));
		assertEquals(Color.YELLOW, shot.getPixel(2 + 44, 10));
		assertEquals(Color.BLACK, shot.getPixel(2 + 48 + 3, 10));
	}
}
