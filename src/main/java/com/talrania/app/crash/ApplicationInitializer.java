/*
 * Installs a CrashHandler as the default handler for uncaught exceptions on every thread, then
 * starts a background thread that calls init with the application.
 */
package com.talrania.app.crash;

import android.app.Application;

public class ApplicationInitializer {
	public static void initialize(Application application) {
		CrashHandler crashHandler = new CrashHandler(application);
		Thread.setDefaultUncaughtExceptionHandler(crashHandler);
		
		// remaining initialization runs on a background thread
		new Thread(new Runnable() {
			@Override
			public void run() {
				init(application);
			}
		}).start();
	}
	
	private synchronized static void init(Application application) {
		
	}
}
