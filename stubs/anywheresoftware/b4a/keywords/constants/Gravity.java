// Stand-in written for this project: B4A's Gravity constants.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
	/**
	 * No FILL or NO_GRAVITY, unlike B4A.
	 */
	public static final int LEFT = android.view.Gravity.LEFT, RIGHT = android.view.Gravity.RIGHT,
			TOP = android.view.Gravity.TOP, BOTTOM = android.view.Gravity.BOTTOM,
			CENTER = android.view.Gravity.CENTER, CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL,
			CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
}
