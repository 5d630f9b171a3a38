// Stand-in written for this project: B4A's PanelWrapper (a BALayout that holds views placed
// absolutely).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {
	@Override
	protected BALayout newView(Context context) {
		return new BALayout(context);
	}

	/** Places view at left, top with that size (taking it from any parent it had). */
	public void AddView(View view, int left, int top, int width, int height) {
		if (view.getParent() instanceof ViewGroup)
			((ViewGroup) view.getParent()).removeView(view);
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}
}
