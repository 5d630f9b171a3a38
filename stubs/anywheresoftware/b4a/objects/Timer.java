// Stand-in written for this project: B4A's Timer: while enabled it raises eventname_tick on the
// main looper every Interval milliseconds.
package anywheresoftware.b4a.objects;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

import java.util.Locale;

public class Timer {
	private BA ba;
	private String tickSub;
	private long interval;
	private boolean enabled;
	private Handler handler;
	private final Runnable tick = this::tick;

	/** The timer starts disabled. */
	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.tickSub = eventName.toLowerCase(Locale.ROOT) + "_tick";
		this.interval = interval;
		handler = new Handler(Looper.getMainLooper());
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	public boolean getEnabled() {
		return enabled;
	}

	/** Enabling (again) starts a full interval from now; disabling drops the pending tick. */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (handler == null)
			return;
		handler.removeCallbacks(tick);
		if (enabled)
			handler.postDelayed(tick, Math.max(1, interval));
	}

	public void setInterval(long interval) {
		this.interval = interval;
		if (enabled)
			setEnabled(true);
	}

	private void tick() {
		handler.postDelayed(tick, Math.max(1, interval));
		ba.raiseEvent2(this, false, tickSub, false);
	}
}
