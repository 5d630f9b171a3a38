// Stand-in written for this project: B4A's DialogResponse constants (the buttons of Msgbox2).
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

public class DialogResponse {
	public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, CANCEL = DialogInterface.BUTTON_NEUTRAL,
			NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
}
