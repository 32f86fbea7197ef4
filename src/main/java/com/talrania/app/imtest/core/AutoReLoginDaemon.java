package com.talrania.app.imtest.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Reconnects the socket every few seconds after the link dropped, until a connect succeeds.
 */
public class AutoReLoginDaemon {
    static final long AUTO_RE_LOGIN_INTERVAL = 3000;

    private static AutoReLoginDaemon instance = null;

    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "AutoReLoginDaemon");
        t.setDaemon(true);
        return t;
    });
    private ScheduledFuture<?> task;

    public static synchronized AutoReLoginDaemon getInstance() {
        if (instance == null) {
            instance = new AutoReLoginDaemon();
        }
        return instance;
    }

    public synchronized void start(boolean immediately) {
        if (task != null) {
            return;
        }
        // A tick stops the daemon before its connect, which is left to its own timeout; a failed connect starts it
        // again (LocalSocketProvider), so no tick closes a connect still in flight.
        task = timer.scheduleWithFixedDelay(() -> {
                    stop();
                    LocalSocketProvider.getInstance().resetLocalSocket();
                },
                immediately ? 0 : AUTO_RE_LOGIN_INTERVAL, AUTO_RE_LOGIN_INTERVAL, TimeUnit.MILLISECONDS);
    }

    public synchronized void stop() {
        if (task != null) {
            task.cancel(false);
            task = null;
        }
    }
}
