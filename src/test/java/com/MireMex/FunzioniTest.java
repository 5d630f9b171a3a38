package com.MireMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.GameViewWrapper.BitmapData;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * funzioni: the rules the game rests on (collision, mapping, angles and points along them) and the
 * helpers the game never calls (drawing on the activity and the jump), each on the activity main
 * starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FunzioniTest {
	private static BitmapData at(int left, int top, int w, int h) {
		BitmapData b = new BitmapData();
		b.DestRect.Initialize(left, top, left + w, top + h);
		return b;
	}

	private static boolean hit(BitmapData a, BitmapData b) throws Exception {
		return funzioni._checkcollision(null, a, b);
	}

	@Test
	public void checkCollisionOverlapsButNotEdges() throws Exception {
		BitmapData box = at(100, 100, 50, 50);
		assertTrue(hit(box, at(130, 120, 50, 50)));
		assertTrue(hit(at(130, 120, 50, 50), box));
		assertTrue(hit(box, at(70, 80, 50, 50)));
		// Nested either way, and sharing a top or left edge (the same place included).
		assertTrue(hit(box, at(110, 110, 10, 10)));
		assertTrue(hit(at(110, 110, 10, 10), box));
		assertTrue(hit(box, at(100, 100, 50, 50)));
		assertTrue(hit(box, at(100, 120, 10, 10)));
		assertTrue(hit(at(120, 100, 10, 10), box));
		// Rectangles that only touch at an edge, or overlap on one axis only, do not hit.
		assertFalse(hit(box, at(150, 100, 50, 50)));
		assertFalse(hit(box, at(100, 50, 50, 50)));
		assertFalse(hit(box, at(120, 200, 10, 10)));
		assertFalse(hit(box, at(300, 120, 10, 10)));
	}

	@Test
	public void mapfMapsLinearly() throws Exception {
		assertEquals(150, funzioni._mapf(null, 5, 0, 10, 100, 200), 1e-9);
		assertEquals(180, funzioni._mapf(null, 2, 10, 0, 100, 200), 1e-9);
		assertEquals(300, funzioni._mapf(null, 20, 0, 10, 100, 200), 1e-9);
		assertEquals(-50, funzioni._mapf(null, 0.25, 0, 1, 0, -200), 1e-9);
		assertTrue(Double.isInfinite(funzioni._mapf(null, 1, 2, 2, 0, 10)));
	}

	@Test
	public void angleFromXYIsClockwiseFromUp() throws Exception {
		// Each quadrant, and the axes where the shift wraps (up gives 360, right 90).
		int[][] cases = { { 0, -10, 360 }, { 10, -10, 45 }, { 10, 0, 90 }, { 10, 10, 135 }, { 0, 10, 180 },
				{ -10, 10, 225 }, { -10, 0, 270 }, { -10, -10, 315 } };
		for (int[] c : cases) {
			assertEquals("to " + c[0] + "," + c[1], c[2], funzioni._anglefromxy(null, 100, 100, 100 + c[0], 100 + c[1]));
		}
	}

	@Test
	public void destXYFromPointXYGoesOneBeyondAlongTheAngle() throws Exception {
		float[][] cases = { { 0, 0, -11 }, { 90, 11, 0 }, { 180, 0, 11 }, { 270, -11, 0 } };
		for (float[] c : cases) {
			float[] p = funzioni._destxyfrompointxy(null, 50, 60, (int) c[0], 10);
			assertEquals(50 + c[1], p[0], 1e-3);
			assertEquals(60 + c[2], p[1], 1e-3);
		}
		// The two agree, as enemies aiming at a player need: from a point towards another at its distance.
		int angle = funzioni._anglefromxy(null, 100, 100, 170, 170);
		float[] p = funzioni._destxyfrompointxy(null, 100, 100, angle, (float) Math.hypot(70, 70) - 1);
		assertEquals(170, p[0], 0.5);
		assertEquals(170, p[1], 0.5);
	}

	/** The bitmap the activity's background now holds, where the helpers draw. */
	private static Bitmap background(GameRun run) {
		return ((BitmapDrawable) run.activity._activity.getObject().getBackground()).getBitmap();
	}

	@Test
	public void fastFillScreenAndRectPaintTheActivity() throws Exception {
		GameRun run = new GameRun();
		BA ba = run.activity.activityBA;
		funzioni._fastfillscreen(ba, run.activity._activity, Color.BLUE);
		Bitmap bkg = background(run);
		assertEquals(800, bkg.getWidth());
		assertEquals(480, bkg.getHeight());
		for (int[] p : new int[][] { { 0, 0 }, { 799, 479 }, { 400, 240 }, { 0, 479 } }) {
			assertEquals(Color.BLUE, bkg.getPixel(p[0], p[1]));
		}
		// fastfillrect draws only the outline, _strokewidth thick, on what is there.
		funzioni._fastfillrect(ba, run.activity._activity, 100, 100, 200, 100, Color.GREEN, 4);
		bkg = background(run);
		for (int[] p : new int[][] { { 100, 150 }, { 300, 150 }, { 200, 100 }, { 200, 200 }, { 98, 98 } }) {
			assertEquals(p[0] + "," + p[1], Color.GREEN, bkg.getPixel(p[0], p[1]));
		}
		for (int[] p : new int[][] { { 200, 150 }, { 105, 150 }, { 95, 150 }, { 200, 205 } }) {
			assertEquals(p[0] + "," + p[1], Color.BLUE, bkg.getPixel(p[0], p[1]));
		}
	}

	/** The leftmost and rightmost x of red pixels in the rows y-40 .. y+10. */
	private static int[] redSpan(Bitmap b, int y) {
		int min = Integer.MAX_VALUE, max = -1;
		for (int yy = y - 40; yy <= y + 10; yy++) {
			for (int x = 0; x < b.getWidth(); x++) {
				int c = b.getPixel(x, yy);
				if (Color.red(c) > 128 && Color.green(c) < 64 && Color.blue(c) < 64) {
					min = Math.min(min, x);
					max = Math.max(max, x);
				}
			}
		}
		return new int[] { min, max };
	}

	@Test
	public void drawTextWritesAlignedAtThePoint() throws Exception {
		GameRun run = new GameRun();
		BA ba = run.activity.activityBA;
		funzioni._fastfillscreen(ba, run.activity._activity, Color.BLACK);
		funzioni._drawtext(ba, run.activity._activity, 400, 100, "MMMM", 40, Color.RED, "LEFT");
		funzioni._drawtext(ba, run.activity._activity, 400, 250, "MMMM", 40, Color.RED, "CENTER");
		funzioni._drawtext(ba, run.activity._activity, 400, 400, "MMMM", 40, Color.RED, "RIGHT");
		Bitmap bkg = background(run);
		int[] left = redSpan(bkg, 100), centre = redSpan(bkg, 250), right = redSpan(bkg, 400);
		int width = left[1] - left[0];
		assertTrue("text drawn", width > 60);
		assertTrue(left[0] >= 398 && left[0] < 410);
		assertTrue(right[1] <= 402 && right[1] > 390);
		assertEquals(width, right[1] - right[0], 2);
		assertEquals(400, (centre[0] + centre[1]) / 2.0, 3);
		// Nothing above the text's rows.
		assertEquals(-1, redSpan(bkg, 45)[1]);
	}

	@Test
	public void jump1MovesAlongAnArcAndLandsAtItsHeight() throws Exception {
		GameRun run = new GameRun();
		BA ba = run.activity.activityBA;
		game game1 = run.level._game1;
		// Rightward, 100 wide, force 1: peak 51 + 90 above the start, landing 101 to the right.
		BitmapData obj = at(200, 300, 50, 40);
		funzioni._jump1(ba, game1, obj, 10, 1, 100, false);
		assertEquals(199, obj.DestRect.getLeft());
		int[] seen = follow(run, obj);
		assertEquals(159, seen[0]);
		assertEquals(301, obj.DestRect.getLeft());
		assertEquals(300, obj.DestRect.getTop(), 1);
		assertEquals(50, obj.DestRect.getWidth());
		assertEquals(40, obj.DestRect.getHeight());
		assertFalse(obj.Delete);

		// Leftward and too high: the arc is clamped at the top edge; Delete is set at once.
		BitmapData left = at(400, 100, 50, 40);
		funzioni._jump1(ba, game1, left, 10, 3, -100, true);
		assertTrue(left.Delete);
		assertEquals(401, left.DestRect.getLeft());
		seen = follow(run, left);
		assertEquals(0, seen[0]);
		assertEquals(40, seen[1]);
		assertEquals(299, left.DestRect.getLeft());
		assertEquals(100, left.DestRect.getTop(), 1);
	}

	@Test
	public void newAnimObjShowsOneFrameCentredOnThePoint() throws Exception {
		GameRun run = new GameRun();
		run.start(1);
		CanvasWrapper.BitmapWrapper strip = new CanvasWrapper.BitmapWrapper();
		strip.InitializeMutable(400, 80);
		funzioni._newanimobj(run.activity.activityBA, run.level._gv, null, strip, 4, 200, 150, 50, false);
		List<Object> sprites = run.level._gv.getBitmapsData().getObject();
		BitmapData anim = (BitmapData) sprites.get(sprites.size() - 1);
		assertEquals(strip, anim.Bitmap);
		assertEquals(100, anim.SrcRect.getWidth());
		assertEquals(150, anim.DestRect.getLeft());
		assertEquals(250, anim.DestRect.getRight());
		assertEquals(110, anim.DestRect.getTop());
		assertEquals(190, anim.DestRect.getBottom());
	}

	/** Runs the jump to its end; returns the highest top reached and the height there. */
	private static int[] follow(GameRun run, BitmapData obj) {
		int top = Integer.MAX_VALUE, height = 0;
		for (int t = 0; t < 1000; t += 5) {
			run.idle(5);
			if (obj.DestRect.getTop() < top) {
				top = obj.DestRect.getTop();
				height = obj.DestRect.getHeight();
			}
		}
		return new int[] { top, height };
	}
}
