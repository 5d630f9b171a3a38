// Stand-in written for this project: B4A's CanvasWrapper, drawing on a bitmap or on a view's
// background; with its BitmapWrapper and RectWrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fewer members than B4A's Canvas, which also has DrawCircle, DrawOval, DrawPath and
 * DrawBitmapRotated.
 */
public class CanvasWrapper {
	private Canvas canvas;
	private View target;

	/**
	 * Draws on the view's background: a mutable bitmap of the view's size that starts with the old
	 * background (kept when the background already is such a bitmap).
	 */
	public void Initialize(View view) {
		int w = size(view.getWidth(), view.getLayoutParams() == null ? 0 : view.getLayoutParams().width,
				view.getResources().getDisplayMetrics().widthPixels);
		int h = size(view.getHeight(), view.getLayoutParams() == null ? 0 : view.getLayoutParams().height,
				view.getResources().getDisplayMetrics().heightPixels);
		Drawable bg = view.getBackground();
		Bitmap bmp = bg instanceof android.graphics.drawable.BitmapDrawable
				? ((android.graphics.drawable.BitmapDrawable) bg).getBitmap() : null;
		if (bmp == null || !bmp.isMutable() || bmp.getWidth() != w || bmp.getHeight() != h) {
			bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			if (bg != null) {
				bg.setBounds(0, 0, w, h);
				bg.draw(new Canvas(bmp));
			}
			view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bmp));
		}
		canvas = new Canvas(bmp);
		target = view;
	}

	private static int size(int laidOut, int param, int screen) {
		return laidOut > 0 ? laidOut : param > 0 ? param : screen;
	}

	/** Draws on the (mutable) bitmap. */
	public void Initialize2(Bitmap bitmap) {
		canvas = new Canvas(bitmap);
		target = null;
	}

	/**
	 * Every draw invalidates the view here, so it shows at once; in B4A the app calls Invalidate
	 * on the view itself.
	 */
	private void drawn() {
		if (target != null)
			target.invalidate();
	}

	private static Paint paint(int color, boolean filled, float strokeWidth) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		return p;
	}

	/** A paint for text of size textSize (the units of a label's TextSize). */
	private static Paint textPaint(Typeface typeface, float textSize) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(typeface);
		p.setTextSize(textSize * Common.Density);
		return p;
	}

	public void DrawBitmap(Bitmap bitmap, Rect src, Rect dest) {
		canvas.drawBitmap(bitmap, src, dest, new Paint(Paint.FILTER_BITMAP_FLAG));
		drawn();
	}

	public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
		canvas.drawLine(x1, y1, x2, y2, paint(color, false, strokeWidth));
		drawn();
	}

	public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
		canvas.drawRect(rect, paint(color, filled, strokeWidth));
		drawn();
	}

	public void DrawColor(int color) {
		canvas.drawColor(color);
		drawn();
	}

	public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float textSize, int color,
			Paint.Align align) {
		Paint p = textPaint(typeface, textSize);
		p.setColor(color);
		p.setTextAlign(align);
		canvas.drawText(text, x, y, p);
		drawn();
	}

	public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
		return textPaint(typeface, textSize).measureText(text);
	}

	public float MeasureStringHeight(String text, Typeface typeface, float textSize) {
		Rect r = new Rect();
		textPaint(typeface, textSize).getTextBounds(text, 0, text.length(), r);
		return r.height();
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize(String dir, String fileName) throws IOException {
			try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
				Bitmap b = BitmapFactory.decodeStream(in);
				if (b == null)
					throw new IOException("Cannot decode the image " + fileName);
				setObject(b);
			}
		}

		/**
		 * Loads the image scaled to width x height; keepAspectRatio fits it inside them. A size of 0
		 * or less follows the scale of the other one.
		 */
		public void InitializeResize(String dir, String fileName, int width, int height, boolean keepAspectRatio)
				throws IOException {
			Initialize(dir, fileName);
			Bitmap b = getObject();
			float sx = width > 0 ? (float) width / b.getWidth() : -1;
			float sy = height > 0 ? (float) height / b.getHeight() : -1;
			if (keepAspectRatio || sx < 0 || sy < 0)
				sx = sy = sx < 0 ? sy : sy < 0 ? sx : Math.min(sx, sy);
			if (sx > 0)
				setObject(Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * sx)),
						Math.max(1, Math.round(b.getHeight() * sy)), true));
		}

		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}
	}

	/**
	 * B4A's Rect also has CenterX and CenterY, absent here.
	 */
	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			if (getObject() == null)
				setObject(new Rect(left, top, right, bottom));
			else
				getObject().set(left, top, right, bottom);
		}

		public int getLeft() {
			return getObject().left;
		}

		public int getTop() {
			return getObject().top;
		}

		public int getRight() {
			return getObject().right;
		}

		public int getBottom() {
			return getObject().bottom;
		}

		public int getWidth() {
			return getObject().width();
		}

		public int getHeight() {
			return getObject().height();
		}

		public void setLeft(int left) {
			getObject().left = left;
		}

		public void setTop(int top) {
			getObject().top = top;
		}

		public void setRight(int right) {
			getObject().right = right;
		}

		public void setBottom(int bottom) {
			getObject().bottom = bottom;
		}
	}
}
