package com.talrania.app.crash;

import android.app.Application;
import android.util.Log;

/** Logs an uncaught exception with the app's package, then hands it to the handler that was there before. */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Application application;
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Application application) {
        this.application = application;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("CrashHandler", application.getPackageName() + " crashed in " + thread.getName(), throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
