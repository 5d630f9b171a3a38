// Stand-in written for this project: B4A's BA, the per-module runtime context that holds the
// module's sub table and raises events into it.
package anywheresoftware.b4a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	/** The application context, set by each activity or process BA; used where no BA is passed. */
	public static Context applicationContext;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
	public Context context;
	public BA processBA;
	public HashMap<String, Method> htSubs;
	public Object eventsTarget;
	public String className;

	/** The BA of an Activity or of the process: context is the Activity (or the application). */
	public BA(Context context, BALayout vg, BA sharedProcessBA, String packageName, String className) {
		this.context = context;
		this.processBA = sharedProcessBA;
		this.eventsTarget = context;
		this.className = className;
		applicationContext = context.getApplicationContext();
		anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
	}

	/** The BA of a class instance: it shares its parent's context and process BA. */
	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		if (parent != null) {
			context = parent.context;
			processBA = parent.processBA;
		}
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		this.className = className;
	}

	/** Fills htSubs with the methods named "_sub", keyed by "sub" in lower case. */
	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_")) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(Locale.ROOT), m);
			}
		}
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(Locale.ROOT));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Calls the sub named event now, on this thread; returns its result, or null if it is absent. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
			Object... params) {
		String sub = event.toLowerCase(Locale.ROOT);
		senderHolder.set(sender);
		try {
			Method m = htSubs == null ? null : htSubs.get(sub);
			if (m != null)
				return m.invoke(eventsTarget, params);
			if (eventsTarget instanceof SubDelegator) {
				Object r = ((SubDelegator) eventsTarget).callSub(sub, sender, params);
				if (r != SubDelegator.SubNotFound)
					return r;
			}
		} catch (InvocationTargetException e) {
			throw rethrow(e.getCause());
		} catch (Exception e) {
			throw rethrow(e);
		}
		if (throwErrorIfMissing)
			throw new RuntimeException("Sub " + sub + " was not found in " + className);
		return null;
	}

	public static RuntimeException rethrow(Throwable t) {
		return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
	}

	/** Runs r on the main looper after delay ms. */
	public static void post(Runnable r, long delay) {
		new Handler(Looper.getMainLooper()).postDelayed(r, delay);
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1.equalsIgnoreCase(s2);
	}

	/** The index of the first value equal to test (numbers by value), or -1. */
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (test instanceof Number && v instanceof Number
					? ((Number) test).doubleValue() == ((Number) v).doubleValue() : java.util.Objects.equals(test, v))
				return i;
		}
		return -1;
	}

	public static String NumberToString(double d) {
		if (d == Math.rint(d) && Math.abs(d) < 1e15)
			return Long.toString((long) d);
		return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
	}

	public static String NumberToString(float f) {
		return NumberToString(Double.parseDouble(Float.toString(f)));
	}

	public static String NumberToString(int i) {
		return Integer.toString(i);
	}

	public static String NumberToString(long l) {
		return Long.toString(l);
	}

	public static String ObjectToString(Object o) {
		return o instanceof Number ? NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name.toUpperCase(Locale.ROOT));
	}

	/** A module that dispatches subs by name itself. */
	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	/** A sub that can wait: resume runs it on from state until it waits again or ends. */
	public abstract static class ResumableSub {
		public int state;
		/** Set by ReturnFromResumableSub: the sub has ended with returnValue. */
		public boolean returned;
		public Object returnValue;
		/** The sub waiting for this one to end (WaitFor), and the BA to resume it with. */
		public ResumableSub waiter;
		public BA waiterBA;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
}
