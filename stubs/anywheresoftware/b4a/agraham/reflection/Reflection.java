// Stand-in written for this project: agraham's Reflection library (here: a touch listener on the
// Target view).
package anywheresoftware.b4a.agraham.reflection;

import android.view.View;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	/**
	 * Each touch of the Target view calls sub(view, action, x, y, motionEvent); its boolean result
	 * says whether the touch was consumed.
	 */
	public void SetOnTouchListener(BA ba, String sub) {
		((View) Target).setOnTouchListener((v, e) -> Boolean.TRUE
				.equals(ba.raiseEvent(v, sub, v, e.getAction(), e.getX(), e.getY(), e)));
	}
}
