// Stand-in written for this project: the AdMob wrapper (a banner view and an interstitial ad). No
// ad service exists here: every load reports a failed load and the interstitial is never ready.
package anywheresoftware.b4a.admobwrapper;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Locale;

public class AdViewWrapper extends ViewWrapper<View> {
	public static final Object SIZE_SMART_BANNER = "SMART_BANNER";
	static final String NO_SERVICE = "No ad service";

	@Override
	protected View newView(Context context) {
		return new View(context);
	}

	public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
		Initialize(ba, eventName);
	}

	/** Raises eventname_failedtoreceivead(errorCode) later, through the main looper. */
	public void LoadAd() {
		failLater(ba, eventName);
	}

	static void failLater(BA ba, String eventName) {
		if (eventName.length() > 0)
			BA.post(() -> ba.raiseEvent(null, eventName + "_failedtoreceivead", NO_SERVICE), 0);
	}

	public static class InterstitialAdWrapper {
		private BA ba;
		private String eventName = "";

		public void Initialize(BA ba, String eventName, String adUnitId) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(Locale.ROOT);
		}

		public void LoadAd() {
			failLater(ba, eventName);
		}

		public boolean getReady() {
			return false;
		}

		public void Show() {
		}
	}
}
