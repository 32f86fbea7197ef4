/*
 * Routes each decoded msg_protocol packet from the server, by its session type, to the registered
 * observers, and handles connection changes. Group, one-to-one and system messages are
 * acknowledged to the server, then checked against QoS4ReciveDaemon and passed to the message
 * observer only the first time. Send acks remove the matching entry from QoS4SendDaemon, while
 * forced offline and a failed login turn off LocalSocketProvider's isResetConnect flag. Connect
 * and disconnect events set ClientCoreSDK's connection state and start or stop the QoS and auto
 * re-login daemons. One shared instance holds the observers, which stay null until set, and then
 * events are only logged.
 */
package com.talrania.app.imtest.core;

import android.text.TextUtils;
import android.util.Log;

import com.talrania.app.imtest.SessionType;
import com.talrania.app.imtest.bean.MessageProtoBufUtil;
import com.talrania.app.imtest.bean.MsgProtoBuf.msg_protocol;
import com.talrania.app.imtest.listener.LoginObserver;
import com.talrania.app.imtest.listener.LogoutObserver;
import com.talrania.app.imtest.listener.MsgReceiveObserver;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

public class LocalDataReciever {
    private static final String TAG ="LocalDataReciever";

    private static LocalDataReciever instance = null;
    private MsgReceiveObserver msgObserver;
    private LoginObserver loginObserver;
    private LogoutObserver logoutObserver;

    private LocalDataReciever() {
        init();
    }
    private void init() {

    }

    public static LocalDataReciever getInstance() {
        if (instance == null) {
            instance = new LocalDataReciever();
        }
        return instance;
    }

    /**
     * Heartbeat replies only produce a debug log; nothing else is updated here.
     */
    protected void onServerResponseKeepAlive() {
        if (ClientCoreSDK.DEBUG) {
            Log.d(TAG, "【IMCORE-TCP】收到服务端回过来的Keep Alive心跳响应包.");
        }
    }

    public void setMsgObserver(MsgReceiveObserver msgObserver) {
        this.msgObserver = msgObserver;
    }

    public void setLoginObserver(LoginObserver loginObserver) {
        this.loginObserver = loginObserver;
    }

    public void setLogoutObserver(LogoutObserver logoutObserver) {
        this.logoutObserver = logoutObserver;
    }

    public void handleProtocal(final msg_protocol msg) {
        handleProtocalImpl(msg);
    }

    /**
     * 处理数据包
     */
    private void handleProtocalImpl(final msg_protocol msg) {
        // Types with no case here, such as HEART_BEAT, go to the default branch and are ignored.
        switch (msg.getSessionType()) {
            case SessionType.GROUP:
            case SessionType.C2C:
            case SessionType.SYSTEM:
                //发送响应，接收消息成功
                sendRecievedBack(msg);

                // 判重逻辑
                if (!QoS4ReciveDaemon.getInstance().hasRecieved(msg)) {
                    // The message is recorded before the observer runs; the ack goes out before
                    // this check, so copies judged already received are acknowledged too.
                    QoS4ReciveDaemon.getInstance().addRecieved(msg);
                    Log.d(TAG,"收到消息"+msg.toString());
                    if (msgObserver != null) {
                        msgObserver.onReceiveMsg(msg ,msg.getSessionType());
                    }

                }else {

                    Log.d(TAG,"收到消息 但是是重复接受或者是自己发的群消息  不作处理"+msg.toString());
                }
                break;



            //处理消息已收到的通知
            case SessionType.SEND_ACK:
                // 从发送列表中删除，发送成功，取消重发
                QoS4SendDaemon.getInstance().remove(msg.getAppKey());

                // The ack is also forwarded to the message observer with type SEND_ACK, after its
                // appKey entry is removed from the send daemon.
                if (msgObserver != null) {
                    msgObserver.onReceiveMsg(msg, msg.getSessionType());
                }
                break;

            //被踢下线
            case SessionType.FORCED_OFFLINE:
                Log.d(TAG, msg.getSessionType() + "ssss");
                LocalSocketProvider.getInstance().isResetConnect = false;

                if (msgObserver != null) {
                    msgObserver.onReceiveMsg(msg, msg.getSessionType());

                }
                break;
            //接收登陆结果
            case  SessionType.LOGIN:

                // An empty messageContent means the login succeeded; any text in it is treated as
                // a failure, which also clears isResetConnect before onFailLogin runs.
                if (TextUtils.isEmpty(msg.getMessageContent())) {
                    if (loginObserver != null) {
                        loginObserver.onSuccessLogin(msg);

                    }
                } else {
                    LocalSocketProvider.getInstance().isResetConnect=false;
                    if (loginObserver != null) {
                        loginObserver.onFailLogin(msg);
                    }
                }

                break;


            default:
                break;
        }
    }

    /**
     * Called once connected: the connected flag is set last, after auto re-login is stopped and
     * both QoS daemons are started.
     */
    protected void fireConnectedToServer() {
        ClientCoreSDK.getInstance().setLoginHasInit(true);
        AutoReLoginDaemon.getInstance().stop();
        QoS4SendDaemon.getInstance().startup(true);
        QoS4ReciveDaemon.getInstance().startup(true);
        ClientCoreSDK.getInstance().setConnectedToServer(true);
    }

    /**
     * Undoes the connect steps except for the send daemon, which keeps running; only the receive
     * daemon is stopped before auto re-login starts.
     */
    protected void fireDisconnectedToServer() {
        ClientCoreSDK.getInstance().setConnectedToServer(false);
        LocalSocketProvider.getInstance().closeLocalSocket();
        QoS4ReciveDaemon.getInstance().stop();
        AutoReLoginDaemon.getInstance().start(true);
    }

    private void sendRecievedBack(msg_protocol msgProtocol) {
        // Packets with messageId 0 get no ack; an ack carries only the SEND_ACK type and that id,
        // and its outcome is only logged, with no retry.
        if (msgProtocol.getMessageId() != 0) {
            msg_protocol.Builder ackMsg = msg_protocol.newBuilder();
            ackMsg.setSessionType(SessionType.SEND_ACK);
            ackMsg.setMessageId(msgProtocol.getMessageId());
            LocalSocketProvider.getInstance().getLocalSocket().writeAndFlush(MessageProtoBufUtil.getByteBufByBuf(ackMsg.build()))
                    .addListener(new ChannelFutureListener() {
                        @Override
                        public void operationComplete(ChannelFuture future) throws Exception {
                            Log.i(TAG, "【ACK】" + future.isSuccess());
                        }

                    });
        }
    }
}
