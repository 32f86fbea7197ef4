/*
 * Tracks sent messages until they are removed by appKey: put registers one, and a fixed-delay
 * timer runs check every interval. check resends each message whose last send is at least one
 * interval old, counting tries in its Pending, and once the tries are used up drops it and tells
 * the observer. The pending map is shared by the caller threads and the timer thread, hence the
 * concurrent map; stop only cancels the timer and keeps the map.
 */
package com.talrania.app.imtest.core;

import android.util.Log;

import com.talrania.app.imtest.SessionType;
import com.talrania.app.imtest.bean.MessageProtoBufUtil;
import com.talrania.app.imtest.bean.MsgProtoBuf.msg_protocol;
import com.talrania.app.imtest.listener.MsgReceiveObserver;

import io.netty.channel.Channel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Keeps each sent message until the server's SEND_ACK for its appKey arrives. A message still
 * unacknowledged after CHECK_INTERVAL is written again, at most QOS_TRY_COUNT times; after that it
 * is dropped and the observer gets a SEND_ACK with messageId 0, which marks it failed.
 */
public class QoS4SendDaemon {
    private static final String TAG = "QoS4SendDaemon";
    static final long CHECK_INTERVAL = 2000;
    /**
     * With a 2000 ms interval and two tries, a message sent at 0 is written again at about 2 s and
     * 4 s and given up at about 6 s or later, depending on how ticks fall.
     */
    static final int QOS_TRY_COUNT = 2;

    private static QoS4SendDaemon instance = null;

    private final Map<String, Pending> sentMessages = new ConcurrentHashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "QoS4SendDaemon");
        t.setDaemon(true);
        return t;
    });
    private ScheduledFuture<?> task;
    private MsgReceiveObserver msgObserver;

    private static class Pending {
        final msg_protocol msg;
        /**
         * Creation counts as the first send, so the first resend waits a full interval.
         */
        long lastSendTime = System.currentTimeMillis();
        int retryCount = 0;

        Pending(msg_protocol msg) {
            this.msg = msg;
        }
    }

    public static synchronized QoS4SendDaemon getInstance() {
        if (instance == null) {
            instance = new QoS4SendDaemon();
        }
        return instance;
    }

    public void setMsgObserver(MsgReceiveObserver msgObserver) {
        this.msgObserver = msgObserver;
    }

    public synchronized void startup(boolean immediately) {
        if (task != null) {
            return;
        }
        task = timer.scheduleWithFixedDelay(this::check, immediately ? 0 : CHECK_INTERVAL, CHECK_INTERVAL,
                TimeUnit.MILLISECONDS);
    }

    public synchronized void stop() {
        if (task != null) {
            task.cancel(false);
            task = null;
        }
    }

    public void put(msg_protocol msg) {
        // putIfAbsent keeps the first Pending for an appKey; putting the same appKey again does
        // not reset its count or time.
        sentMessages.putIfAbsent(msg.getAppKey(), new Pending(msg));
    }

    public void remove(String appKey) {
        sentMessages.remove(appKey);
    }

    private void check() {
        long now = System.currentTimeMillis();
        for (Pending pending : sentMessages.values()) {
            // Ticks are not aligned with sends, so a message younger than one interval waits for a
            // later tick.
            if (now - pending.lastSendTime < CHECK_INTERVAL) {
                continue;
            }
            if (pending.retryCount >= QOS_TRY_COUNT) {
                // Removing the entry inside the loop over the concurrent map's values is allowed.
                sentMessages.remove(pending.msg.getAppKey());
                Log.w(TAG, "【QoS】重发" + QOS_TRY_COUNT + "次后仍未收到应答，放弃：" + pending.msg.getAppKey());
                if (msgObserver != null) {
                    // The copy keeps the appKey so the observer can match it to the sent message;
                    // messageId 0 marks the failure.
                    msg_protocol failed = pending.msg.toBuilder()
                            .setSessionType(SessionType.SEND_ACK)
                            .setMessageId(0)
                            .build();
                    msgObserver.onReceiveMsg(failed, SessionType.SEND_ACK);
                }
                continue;
            }
            // The try is counted and the time moved on even when the socket is down, so a message
            // sent while disconnected still runs out of tries and fails.
            pending.retryCount++;
            pending.lastSendTime = now;
            Channel socket = LocalSocketProvider.getInstance().getLocalSocket();
            // No write is made without an active socket; the try is still used.
            if (socket != null && socket.isActive()) {
                Log.d(TAG, "【QoS】第" + pending.retryCount + "次重发：" + pending.msg.getAppKey());
                socket.writeAndFlush(MessageProtoBufUtil.getByteBufByBuf(pending.msg));
            }
        }
    }
}
