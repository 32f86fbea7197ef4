// Stand-in for RxKit's RxTool (not served): init keeps the app context; crashProfile().apply() logs uncaught crashes when enabled.
package com.tamsiree.rxkit;

import android.content.Context;
import android.util.Log;

public final class RxTool {
    public static final RxTool INSTANCE = new RxTool();
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public CrashProfile crashProfile() {
        return new CrashProfile();
    }

    public static final class CrashProfile {
        private boolean enabled = true;

        public CrashProfile enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public void apply() {
            if (!enabled) return;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    Log.e("RxTool", "crash in " + t.getName(), e);
                    if (previous != null) previous.uncaughtException(t, e);
                }
            });
        }
    }
}
