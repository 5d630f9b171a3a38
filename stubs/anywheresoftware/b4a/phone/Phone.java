// Stand-in written for this project: B4A's Phone library (device identity and the keyboard).
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.objects.ActivityWrapper;

public class Phone {
	public String getProduct() {
		return Build.PRODUCT;
	}

	public String getModel() {
		return Build.MODEL;
	}

	public static void HideKeyboard(ActivityWrapper activity) {
		InputMethodManager imm = (InputMethodManager) activity.getObject().getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.getObject().getWindowToken(), 0);
	}
}
