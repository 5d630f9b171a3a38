package com.MireMex;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push-message service module. Nothing in the game starts or calls it; the other modules
 * only name it as a type.
 */
public class firebasemessaging extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
