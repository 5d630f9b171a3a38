// Stand-in written for this project: B4A's GameViewWrapper, a view that draws a list of sprites
// (BitmapData) on each redraw.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class GameViewWrapper extends ViewWrapper<GameViewWrapper.GameView> {
	@Override
	protected GameView newView(Context context) {
		return new GameView(context);
	}

	/** The sprites, drawn in list order (the first one at the back). */
	public List getBitmapsData() {
		return getObject().bitmapsData;
	}

	public void Invalidate2(Rect dirty) {
		getObject().invalidate();
	}

	public void Invalidate3(int left, int top, int right, int bottom) {
		getObject().invalidate();
	}

	/** One sprite: the part SrcRect of Bitmap drawn into DestRect, turned and mirrored as asked. */
	public static class BitmapData {
		public CanvasWrapper.BitmapWrapper Bitmap = new CanvasWrapper.BitmapWrapper();
		/** An empty SrcRect draws the whole bitmap. */
		public CanvasWrapper.RectWrapper SrcRect = new CanvasWrapper.RectWrapper();
		public CanvasWrapper.RectWrapper DestRect = new CanvasWrapper.RectWrapper();
		/** Degrees, clockwise, around the centre of DestRect. */
		public float Rotate;
		/** 0 none, 1 vertical (upside down), 2 horizontal (left to right), 3 both. */
		public int Flip;
		/** A deleted sprite is dropped from the list at the next redraw, not drawn. */
		public boolean Delete;

		public BitmapData() {
			SrcRect.Initialize(0, 0, 0, 0);
			DestRect.Initialize(0, 0, 0, 0);
		}
	}

	public static class GameView extends View {
		final List bitmapsData = new List();
		private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

		public GameView(Context context) {
			super(context);
			bitmapsData.Initialize();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			java.util.List<Object> list = bitmapsData.getObject();
			for (int i = 0; i < list.size();) {
				BitmapData d = (BitmapData) list.get(i);
				if (d.Delete) {
					list.remove(i);
					continue;
				}
				i++;
				if (!d.Bitmap.IsInitialized())
					continue;
				Rect src = d.SrcRect.getObject(), dest = d.DestRect.getObject();
				canvas.save();
				if (d.Rotate != 0)
					canvas.rotate(d.Rotate, dest.exactCenterX(), dest.exactCenterY());
				if (d.Flip != 0)
					canvas.scale((d.Flip & 2) != 0 ? -1 : 1, (d.Flip & 1) != 0 ? -1 : 1, dest.exactCenterX(),
							dest.exactCenterY());
				canvas.drawBitmap(d.Bitmap.getObject(), src.isEmpty() ? null : src, dest, paint);
				canvas.restore();
			}
		}
	}
}
