/*
 * Runs the IM client against a loopback ServerSocket scripted by serve, which answers a login and
 * acknowledges group messages only from a chosen copy on. The client reaches this server through
 * the im.host and im.port system properties. QoS4SendDaemon's observer puts each reported message
 * into a queue, so tests can count the copies the server saw and wait on failures. The tests cover
 * four cases: resending until the retries run out and a failure is reported, stopping once a copy
 * is acknowledged, a send that returns while the server is closed, and a reconnect against a full
 * backlog that ends in a netty ConnectTimeoutException logged under LocalSocketProvider.
 */
package com.talrania.app.imtest.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talrania.app.imtest.SessionType;
import com.talrania.app.imtest.bean.MsgProtoBuf.msg_protocol;
import com.talrania.app.imtest.listener.MsgReceiveObserver;
import com.talrania.app.msg.UserInfoManager;
import com.talrania.app.msg.bean.UserVo;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The client against a scripted server that acknowledges a message only from the nth copy on.
 */
@RunWith(RobolectricTestRunner.class)
public class QoS4SendDaemonTest {
    private ServerSocket server;
    /**
     * Written by the server thread and read by the test thread, so a CopyOnWriteArrayList is used.
     */
    private final List<msg_protocol> copies = new CopyOnWriteArrayList<>();
    /**
     * A blocking queue, so the test can wait with a timeout for the message the observer receives.
     */
    private final BlockingQueue<msg_protocol> failures = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws IOException {
        UserVo user = new UserVo();
        user.setAccid("11");
        user.setToken("t11");
        // The client logs in as account "11", which matches the from value of the messages it
        // sends.
        UserInfoManager.getInstance().saveLoginInfo(user);
        // Port 0 lets the system pick a free port; the socket is bound to loopback with a backlog
        // of 5, and the chosen port reaches the client through im.port.
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        System.setProperty("im.host", "127.0.0.1");
        System.setProperty("im.port", String.valueOf(server.getLocalPort()));
        QoS4SendDaemon.getInstance().setMsgObserver(new MsgReceiveObserver() {
            @Override
            public void onReceiveMsg(msg_protocol message, int messageType) {
                failures.add(message);
            }

            @Override
            public void onMsgFailureReceive() {
            }
        });
    }

    @After
    public void tearDown() throws IOException {
        // The client is released before the server closes, and im.port is cleared because each
        // test's server gets a new port.
        ClientCoreSDK.getInstance().release();
        server.close();
        System.clearProperty("im.port");
    }

    /** Accepts one client, answers its login, and acknowledges chat copies from the ackFrom-th on. */
    private void serve(int ackFrom) {
        Thread t = new Thread(() -> {
            try (Socket s = server.accept()) {
                DataInputStream in = new DataInputStream(s.getInputStream());
                OutputStream out = s.getOutputStream();
                while (true) {
                    // parseDelimitedFrom returns null at end of stream, which ends the thread once
                    // the client disconnects.
                    msg_protocol m = msg_protocol.parseDelimitedFrom(in);
                    if (m == null) {
                        return;
                    }
                    if (m.getSessionType() == SessionType.LOGIN) {
                        msg_protocol.newBuilder().setSessionType(SessionType.LOGIN).build().writeDelimitedTo(out);
                    } else if (m.getSessionType() == SessionType.GROUP) {
                        copies.add(m);
                        // With ackFrom 2 the first copy gets no answer and the second is
                        // acknowledged; Integer.MAX_VALUE means no copy ever is. Each ack echoes
                        // the copy's appKey and to, with messageId 5000.
                        if (copies.size() >= ackFrom) {
                            msg_protocol.newBuilder().setSessionType(SessionType.SEND_ACK).setAppKey(m.getAppKey())
                                    .setTo(m.getTo()).setMessageId(5000).build().writeDelimitedTo(out);
                        }
                    }
                }
            } catch (IOException ignored) {
                // the client went away
            }
        });
        // A daemon thread, so an accept that blocks forever cannot keep the JVM alive.
        t.setDaemon(true);
        t.start();
    }

    private void connectAndSend(String appKey) throws InterruptedException {
        // The loop below waits up to 5 s for isResetConnect to turn true before sending, so the
        // message goes out after the reconnect.
        LocalSocketProvider.getInstance().resetLocalSocket();
        long deadline = System.currentTimeMillis() + 5000;
        while (!LocalSocketProvider.getInstance().isResetConnect && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        LocalDataSender.getInstance().send(msg_protocol.newBuilder().setSessionType(SessionType.GROUP)
                .setMessageType(1).setAppKey(appKey).setFrom(11).setTo(900).setMessageContent("hello"));
    }

    @Test
    public void unacknowledgedMessageIsResentThenGivenUpAsFailed() throws InterruptedException {
        serve(Integer.MAX_VALUE);
        connectAndSend("never-acked");

        // The wait allows four check intervals plus 3 s for all the resends and the failure
        // report.
        msg_protocol failed = failures.poll(4 * QoS4SendDaemon.CHECK_INTERVAL + 3000, TimeUnit.MILLISECONDS);

        // The server must see the original copy plus QOS_TRY_COUNT resends, all with the same
        // appKey.
        assertEquals(1 + QoS4SendDaemon.QOS_TRY_COUNT, copies.size());
        for (msg_protocol copy : copies) {
            assertEquals("never-acked", copy.getAppKey());
        }
        // The failure comes back as a SEND_ACK carrying the appKey and target, but with messageId
        // 0 instead of the server's 5000.
        assertEquals(SessionType.SEND_ACK, failed.getSessionType());
        assertEquals("never-acked", failed.getAppKey());
        assertEquals(900, failed.getTo());
        assertEquals(0, failed.getMessageId());
    }

    @Test
    public void sendingWhileTheServerIsDownDoesNotHang() throws IOException, InterruptedException {
        server.close();
        Thread sender = new Thread(() -> LocalDataSender.getInstance().send(msg_protocol.newBuilder()
                .setSessionType(SessionType.GROUP).setMessageType(1).setAppKey("server-down").setFrom(11).setTo(900)
                .setMessageContent("hello")));
        sender.setDaemon(true);
        sender.start();
        // send must return within 3 s; remove then drops the pending entry so that it is not
        // resent during later tests.
        sender.join(3000);
        QoS4SendDaemon.getInstance().remove("server-down");
        assertFalse(sender.isAlive());
    }

    @Test
    public void aReconnectWhoseHandshakeIsSlowIsLeftToItsConnectTimeoutNotClosedByTheNextTick() throws Exception {
        // a server too busy to take one more connection: its queue is full, so a connect's handshake does not finish
        List<Socket> queued = new CopyOnWriteArrayList<>();
        // Connects are opened and kept until one times out after 500 ms, which shows the server's
        // queue is full.
        try {
            while (true) {
                Socket s = new Socket();
                s.connect(server.getLocalSocketAddress(), 500);
                queued.add(s);
            }
        } catch (java.net.SocketTimeoutException full) {
            // the next handshake would wait
        }
        // The log is cleared so that only entries from this reconnect are counted.
        org.robolectric.shadows.ShadowLog.clear();
        AutoReLoginDaemon.getInstance().start(true);

        long deadline = System.currentTimeMillis() + 13000;
        boolean timedOut = false;
        // Every 100 ms for up to 13 s, the LocalSocketProvider log is scanned for a
        // ConnectTimeoutException.
        while (!timedOut && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("LocalSocketProvider")) {
                timedOut |= item.throwable instanceof io.netty.channel.ConnectTimeoutException;
            }
        }
        // The queued sockets are closed before the assert, so they are released whatever it finds.
        for (Socket s : queued) {
            s.close();
        }
        assertTrue(timedOut);
    }

    @Test
    public void acknowledgementStopsTheResending() throws InterruptedException {
        serve(2);
        connectAndSend("acked-second");

        // After three check intervals plus 500 ms, there must be exactly two copies: the
        // acknowledged second copy ends the resending.
        Thread.sleep(3 * QoS4SendDaemon.CHECK_INTERVAL + 500);

        assertEquals(2, copies.size());
        assertNull(failures.poll());
    }
}
