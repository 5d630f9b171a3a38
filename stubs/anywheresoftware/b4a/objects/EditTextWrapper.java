// Stand-in written for this project: B4A's EditTextWrapper (an EditText; a text change raises
// eventname_textchanged(old, new)).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

/**
 * Fewer members than B4A's EditText, which also has Hint, InputType and SingleLine.
 */
public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	protected EditText newView(Context context) {
		return new EditText(context);
	}

	@Override
	protected void setEvents(BA ba, String eventName) {
		super.setEvents(ba, eventName);
		String sub = this.eventName + "_textchanged";
		EditText view = getObject();
		if (hasSub("_textchanged"))
			view.addTextChangedListener(new TextWatcher() {
				private String old = "";

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent(view, sub, old, s.toString());
				}
			});
	}

	public int getSelectionStart() {
		return getObject().getSelectionStart();
	}

	public void setSelectionStart(int position) {
		getObject().setSelection(position);
	}
}
