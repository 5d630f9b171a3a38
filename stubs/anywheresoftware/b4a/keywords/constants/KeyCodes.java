// Stand-in written for this project: B4A's KeyCodes constants.
package anywheresoftware.b4a.keywords.constants;

import android.view.KeyEvent;

public class KeyCodes {
	/**
	 * Few keys here; B4A's KeyCodes names far more.
	 */
	public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK, KEYCODE_A = KeyEvent.KEYCODE_A,
			KEYCODE_Z = KeyEvent.KEYCODE_Z, KEYCODE_X = KeyEvent.KEYCODE_X, KEYCODE_H = KeyEvent.KEYCODE_H,
			KEYCODE_N = KeyEvent.KEYCODE_N, KEYCODE_M = KeyEvent.KEYCODE_M, KEYCODE_Q = KeyEvent.KEYCODE_Q,
			KEYCODE_W = KeyEvent.KEYCODE_W;
}
