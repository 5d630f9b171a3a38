// Stand-in written for this project: B4A's Colors constants.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
	/**
	 * No Gray or Cyan here, unlike B4A.
	 */
	public static final int Black = Color.BLACK, White = Color.WHITE, Transparent = Color.TRANSPARENT,
			Red = Color.RED, Green = Color.GREEN, Blue = Color.BLUE, Yellow = Color.YELLOW, Magenta = Color.MAGENTA;

	public static int RGB(int r, int g, int b) {
		return Color.rgb(r, g, b);
	}

	public static int ARGB(int a, int r, int g, int b) {
		return Color.argb(a, r, g, b);
	}
}
