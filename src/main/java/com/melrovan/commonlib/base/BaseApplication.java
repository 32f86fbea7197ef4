package com.melrovan.commonlib.base;

import android.app.Application;
import android.content.Context;

/**
 * Application base: keeps the process context for the helpers that have no context of their own
 * (PreferenceUtils, toasts, PackageUtils).
 */
public class BaseApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
