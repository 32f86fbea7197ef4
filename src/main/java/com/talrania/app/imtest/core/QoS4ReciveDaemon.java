/*
 * Keeps a map from each received message's key to the time it was last recorded: hasRecieved
 * answers whether the key is present and addRecieved records it or refreshes its time. A
 * fixed-delay timer, started by startup and cancelled by stop, sweeps out entries older than the
 * valid time, so the map holds only recent keys.
 */
package com.talrania.app.imtest.core;

import com.talrania.app.imtest.bean.MsgProtoBuf.msg_protocol;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Remembers the ids of received messages for a while, so a copy the server sends again (because our
 * acknowledgement was lost) is not handled twice.
 */
public class QoS4ReciveDaemon {
    /**
     * Five minutes, 300000 ms, between the end of one sweep and the start of the next.
     */
    static final long CHECK_INTERVAL = 5 * 60 * 1000;
    /**
     * Ten minutes; since sweeps run every five, an entry goes between about 10 and 15 minutes
     * after its last add.
     */
    static final long MESSAGES_VALID_TIME = 10 * 60 * 1000;

    private static QoS4ReciveDaemon instance = null;

    private final Map<String, Long> recievedMessages = new ConcurrentHashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "QoS4ReciveDaemon");
        t.setDaemon(true);
        return t;
    });
    private ScheduledFuture<?> task;

    public static synchronized QoS4ReciveDaemon getInstance() {
        if (instance == null) {
            instance = new QoS4ReciveDaemon();
        }
        return instance;
    }

    public synchronized void startup(boolean immediately) {
        if (task != null) {
            return;
        }
        // With immediately true the first sweep runs at once, else five minutes later.
        task = timer.scheduleWithFixedDelay(this::check, immediately ? 0 : CHECK_INTERVAL, CHECK_INTERVAL,
                TimeUnit.MILLISECONDS);
    }

    public synchronized void stop() {
        if (task != null) {
            // cancel(false) lets a sweep already running finish; the map is kept, so a later
            // startup still knows earlier keys.
            task.cancel(false);
            task = null;
        }
    }

    public boolean hasRecieved(msg_protocol msg) {
        return recievedMessages.containsKey(key(msg));
    }

    public void addRecieved(msg_protocol msg) {
        // put replaces the time of an existing key, so adding the same message again restarts its
        // ten minutes.
        recievedMessages.put(key(msg), System.currentTimeMillis());
    }

    private static String key(msg_protocol msg) {
        // A nonzero id is the key, e.g. id 42 gives "42"; with id 0 the appKey is used instead, in
        // the same key space.
        return msg.getMessageId() != 0 ? String.valueOf(msg.getMessageId()) : msg.getAppKey();
    }

    private void check() {
        long now = System.currentTimeMillis();
        // Iterating a ConcurrentHashMap's values allows remove and does not fail while other
        // threads add keys.
        for (Iterator<Long> it = recievedMessages.values().iterator(); it.hasNext(); ) {
            if (now - it.next() > MESSAGES_VALID_TIME) {
                it.remove();
            }
        }
    }
}
