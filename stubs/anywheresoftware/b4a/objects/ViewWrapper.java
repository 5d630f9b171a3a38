// Stand-in written for this project: B4A's ViewWrapper, the base of the view wrappers (events,
// absolute position and size, background).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.util.Locale;

/**
 * Fewer members than B4A's View, which also has Visible, Tag, SetLayout, BringToFront and
 * SendToBack.
 */
public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	protected BA ba;
	/** The event name in lower case; "" raises nothing. */
	protected String eventName = "";

	protected abstract T newView(Context context);

	/** Makes a new view whose events go to the subs eventName_xxx of ba. */
	public void Initialize(BA ba, String eventName) {
		T view = newView(ba.context);
		view.setLayoutParams(new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setObject(view);
		setEvents(ba, eventName);
	}

	protected void setEvents(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(Locale.ROOT);
		String click = this.eventName + "_click";
		// Only Click is raised here; B4A's views also raise LongClick.
		if (hasSub("_click"))
			getObject().setOnClickListener(v -> ba.raiseEvent(v, click));
	}

	protected boolean hasSub(String suffix) {
		return eventName.length() > 0 && ba.subExists(eventName + suffix);
	}

	private ViewGroup.LayoutParams lp() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp == null) {
			lp = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			getObject().setLayoutParams(lp);
		}
		return lp;
	}

	// Position and size live in the LayoutParams: they read back at once, before any layout pass.
	public int getLeft() {
		ViewGroup.LayoutParams lp = lp();
		return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).left
				: lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).leftMargin
						: getObject().getLeft();
	}

	public int getTop() {
		ViewGroup.LayoutParams lp = lp();
		return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top
				: lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).topMargin
						: getObject().getTop();
	}

	public int getWidth() {
		int w = lp().width;
		return w < 0 && getObject().getWidth() > 0 ? getObject().getWidth() : w;
	}

	public int getHeight() {
		int h = lp().height;
		return h < 0 && getObject().getHeight() > 0 ? getObject().getHeight() : h;
	}

	public void setLeft(int left) {
		ViewGroup.LayoutParams lp = lp();
		if (lp instanceof BALayout.LayoutParams)
			((BALayout.LayoutParams) lp).left = left;
		else if (lp instanceof ViewGroup.MarginLayoutParams)
			((ViewGroup.MarginLayoutParams) lp).leftMargin = left;
		getObject().setLayoutParams(lp);
	}

	public void setTop(int top) {
		ViewGroup.LayoutParams lp = lp();
		if (lp instanceof BALayout.LayoutParams)
			((BALayout.LayoutParams) lp).top = top;
		else if (lp instanceof ViewGroup.MarginLayoutParams)
			((ViewGroup.MarginLayoutParams) lp).topMargin = top;
		getObject().setLayoutParams(lp);
	}

	public void setWidth(int width) {
		ViewGroup.LayoutParams lp = lp();
		lp.width = width;
		getObject().setLayoutParams(lp);
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = lp();
		lp.height = height;
		getObject().setLayoutParams(lp);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	/** Sets the background colour, keeping the corners and border of a ColorDrawable background. */
	public void setColor(int color) {
		Drawable bg = getObject().getBackground();
		if (bg instanceof GradientDrawable)
			((GradientDrawable) bg.mutate()).setColor(color);
		else
			getObject().setBackgroundColor(color);
	}

	/** Sets the bitmap as the background, stretched over the view. */
	public void SetBackgroundImageNew(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}

	public void Invalidate() {
		getObject().invalidate();
	}

	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}
}
