// Stand-in written for this project: B4A's ActivityWrapper (the activity's BALayout).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityWrapper extends PanelWrapper {
	public void Finish() {
		Context c = getObject().getContext();
		while (!(c instanceof Activity) && c instanceof ContextWrapper)
			c = ((ContextWrapper) c).getBaseContext();
		if (c instanceof Activity)
			((Activity) c).finish();
	}
}
