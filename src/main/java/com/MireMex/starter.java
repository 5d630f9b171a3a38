package com.MireMex;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.keywords.Common;

/**
 * The starter service module: it holds the process-wide pause flag and the app's folder that
 * keeps PlayerName.txt, and creates that file empty before any game, so that the first game over
 * asks for a name.
 */
public class starter extends Service {
	public static boolean _activitypause = false;
	public static String _shared = "";

	public static String _process_globals() throws Exception {
		_activitypause = false;
		_shared = "";
		return "";
	}

	public static String _service_create() throws Exception {
		_shared = Common.File.getDirInternal();
		if (!Common.File.Exists(_shared, "PlayerName.txt")) {
			Common.File.WriteString(_shared, "PlayerName.txt", "");
		}
		return "";
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
