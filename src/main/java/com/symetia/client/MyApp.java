/*
 * Shares one static handler, bound to the main looper when the class loads, for posting work to
 * the UI thread.
 */
package com.symetia.client;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/** The application */
public class MyApp extends Application {
	private static final Handler handler = new Handler(Looper.getMainLooper());
	public int loginType;

	public static Handler getHandler() {
		return handler;
	}
}
