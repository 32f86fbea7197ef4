package com.talrania.app.imtest.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs IM work off the main thread and posts results back to it.
 */
public class MBThreadPoolExecutor {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    public static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }
}
