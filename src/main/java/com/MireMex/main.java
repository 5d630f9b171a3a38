package com.MireMex;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * The activity that starts the program. It runs the process globals of the modules, creates one
 * level1 on its own layout and hands the activity's key, pause and resume events to it.
 */
public class main extends Activity {
	/**
	 * Process global: when true the enemies take fewer hits and the game timer logs how many
	 * bitmaps the view holds.
	 */
	public static boolean _debug = false;
	/**
	 * Time of the last item spawn, shared by all the random items so that they appear apart.
	 */
	public static long _lasttmrrndobj = 0L;
	public static BA processBA;
	public BA activityBA;
	public ActivityWrapper _activity;
	public level1 _level1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BALayout layout = new BALayout(this);
		setContentView(layout);
		processBA = new BA(getApplicationContext(), null, null, "com.MireMex", "com.MireMex.main");
		activityBA = new BA(this, layout, processBA, "com.MireMex", "com.MireMex.main");
		_activity = (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), layout);
		try {
			funzioni._process_globals();
			starter._process_globals();
			starter._service_create();
			_level1 = new level1();
			_level1._initialize(activityBA, _activity);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		try {
			_level1._activity_keypress(keyCode);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			_level1._activity_pause(isFinishing());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			_level1._activity_resume();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
