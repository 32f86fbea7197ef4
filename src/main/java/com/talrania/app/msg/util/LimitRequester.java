package com.talrania.app.msg.util;

import android.os.Handler;

/**
 * Runs a request at most once per interval on the handler's thread: requests that come sooner are merged into
 * one run at the end of the interval.
 */
public class LimitRequester {

    private final Handler handler;
    private final long interval;
    private long last;
    private Runnable pending;

    public LimitRequester(Handler handler, long interval) {
        this.handler = handler;
        this.interval = interval;
    }

    public synchronized void request(Runnable task) {
        long wait = last + interval - System.currentTimeMillis();
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        pending = () -> {
            synchronized (LimitRequester.this) {
                last = System.currentTimeMillis();
                pending = null;
            }
            task.run();
        };
        handler.postDelayed(pending, Math.max(0, wait));
    }
}
