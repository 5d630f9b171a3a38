// Stand-in written for this project: B4A's Common, the keywords of the language (sizes, random
// numbers, bitmaps, logs, dialogs, Sleep and Wait For).
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	/** The display density, set by each activity or process BA. */
	public static float Density = 1;
	// Modules reached as Common.X.member: all their members are static.
	public static Colors Colors;
	public static Gravity Gravity;
	public static KeyCodes KeyCodes;
	public static DialogResponse DialogResponse;
	public static DateTime DateTime;
	public static Bit Bit;
	public static File File;
	private static final Random random = new Random();

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.context.getResources().getDisplayMetrics().widthPixels);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.context.getResources().getDisplayMetrics().heightPixels);
	}

	public static int DipToCurrent(int length) {
		return (int) (length * Density);
	}

	/** A random int from min (inclusive) to max (exclusive); min when the range is empty. */
	public static int Rnd(int min, int max) {
		return max <= min ? min : min + random.nextInt(max - min);
	}

	public static double Abs(double d) {
		return Math.abs(d);
	}

	public static double Sin(double radians) {
		return Math.sin(radians);
	}

	public static double Cos(double radians) {
		return Math.cos(radians);
	}

	public static double ATan2(double y, double x) {
		return Math.atan2(y, x);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
			boolean keepAspectRatio) throws Exception {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.InitializeResize(dir, fileName, width, height, keepAspectRatio);
		return b;
	}

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static Map createMap(Object[] keyValues) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i < keyValues.length; i += 2)
			m.Put(keyValues[i], keyValues[i + 1]);
		return m;
	}

	/**
	 * Shows a modal dialog with the buttons whose text is not empty and waits, dispatching the main
	 * looper's messages as they fall due, until one is pressed: POSITIVE, CANCEL or NEGATIVE (CANCEL
	 * also when it closes otherwise).
	 */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, Bitmap icon, BA ba) {
		int[] answer = { Integer.MIN_VALUE };
		DialogInterface.OnClickListener click = (d, which) -> answer[0] = which;
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title)
				.setOnDismissListener(d -> {
					if (answer[0] == Integer.MIN_VALUE)
						answer[0] = anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL;
				});
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		b.show();
		try {
			MessageQueue queue = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (answer[0] == Integer.MIN_VALUE) {
				if (queue.isIdle()) {
					// Nothing is due: let time pass (Robolectric's clock moves only this way).
					SystemClock.sleep(10);
					continue;
				}
				Message msg = (Message) next.invoke(queue);
				if (msg == null)
					break;
				msg.getTarget().dispatchMessage(msg);
			}
		} catch (ReflectiveOperationException e) {
			throw BA.rethrow(e);
		}
		return answer[0] == Integer.MIN_VALUE ? anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL : answer[0];
	}

	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/** Resumes rs through the main looper after ms milliseconds. */
	public static void Sleep(BA ba, BA.ResumableSub rs, int ms) {
		BA.post(() -> resumeNow(rs, ba, null), Math.max(0, ms));
	}

	/** Resumes waiter with the value of the awaited sub once it ends (later, through the looper). */
	public static void WaitFor(String event, BA ba, BA.ResumableSub waiter, Object awaited) {
		BA.ResumableSub rs = ((ResumableSubWrapper) awaited).getObject();
		if (rs.returned) {
			BA.post(() -> resumeNow(waiter, ba, new Object[] { rs.returnValue }), 0);
		} else {
			rs.waiter = waiter;
			rs.waiterBA = ba;
		}
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
		if (rs.returned)
			return;
		rs.returned = true;
		rs.returnValue = value;
		if (rs.waiter != null) {
			BA.ResumableSub waiter = rs.waiter;
			BA.post(() -> resumeNow(waiter, rs.waiterBA, new Object[] { value }), 0);
		}
	}

	private static void resumeNow(BA.ResumableSub rs, BA ba, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (Exception e) {
			throw BA.rethrow(e);
		}
	}

	/** Calls sub (with arg) on component later, through the main looper. */
	public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
		BA.post(() -> {
			try {
				if (component instanceof B4AClass && ((B4AClass) component).getBA() != null)
					((B4AClass) component).getBA().raiseEvent2(null, true, sub, false, arg);
				else if (component instanceof BA.SubDelegator)
					((BA.SubDelegator) component).callSub(sub, null, new Object[] { arg });
			} catch (Exception e) {
				throw BA.rethrow(e);
			}
		}, 0);
	}

	/** Wraps a ResumableSub so that a caller can wait for it. */
	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}
}
