/*
 * Sends msg_protocol messages over the socket from LocalSocketProvider, first giving a builder a
 * random appKey when it has none. With no active socket it asks for a new socket and queues the
 * message in QoS4SendDaemon without writing. Otherwise it writes the message and, when the write
 * completes, puts it in the daemon whether or not the write succeeded. One shared instance is
 * used.
 */
package com.talrania.app.imtest.core;

import android.util.Log;

import com.talrania.app.imtest.bean.MessageProtoBufUtil;
import com.talrania.app.imtest.bean.MsgProtoBuf.msg_protocol;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

import java.util.UUID;

public class LocalDataSender {
    private static final String TAG="LocalDataSender";

    private static LocalDataSender instance = null;

    private LocalDataSender() {
    }

    public static LocalDataSender getInstance() {
        if (instance == null) {
            instance = new LocalDataSender();
        }
        return instance;
    }

    /**
     * @param builder 消息包装内容
     *
     */
    public void send(final msg_protocol.Builder builder) {
        // LocalDataReciever removes a message from the send daemon by this appKey when its
        // SEND_ACK arrives, so each message needs one; a UUID minus its four dashes leaves 32 hex
        // characters.
        if (builder.getAppKey() == null || builder.getAppKey().isEmpty()) {
            builder.setAppKey(UUID.randomUUID().toString().replace("-", ""));
        }

        final Channel localSocket=LocalSocketProvider.getInstance().getLocalSocket();
        if (localSocket==null||!localSocket.isActive()){
            Log.d(TAG,"【IMCORE-TCP】scocket未连接，无法发送，本条将被忽略（msgProtocol="
                    + builder +"）!");
            // Requests a new socket and hands the message to the send QoS daemon, which writes it
            // once the socket is up, or reports it failed.
            LocalSocketProvider.getInstance().resetLocalSocket();
            QoS4SendDaemon.getInstance().put(builder.build());
            return;

        }

        final msg_protocol msg=builder.build();
        localSocket.writeAndFlush(MessageProtoBufUtil.getByteBufByBuf(msg))
                .addListener(new ChannelFutureListener() {
                    @Override
                    public void operationComplete(ChannelFuture future) throws Exception {
                        //发送完成后，将消息加入到QoS保证送达机制处理中
                        QoS4SendDaemon.getInstance().put(msg);

                        // Success only means the bytes were written; the message stays in the send
                        // daemon until a SEND_ACK with its appKey removes it.
                        if (future.isSuccess()) {
                            Log.i(TAG, "[IMCORE-netty-send异步回调] >> 数据已成功发出");

                        } else {
                            Log.w(TAG, "[IMCORE-netty-send异步回调] >> 数据发送失败！");
                        }
                    }
                });

    }

    /**
     * 发送消息前的检查
     *
     * @return
     */
    private int checkBeforeSend() {
        // Returns 203 when ClientCoreSDK is not initialised and 0 when it is.
        if (!ClientCoreSDK.getInstance().isInitialed())
            return 203;

        return 0;
    }


    /**
     * Returns 0 after ClientCoreSDK.release(), whatever state the SDK was in.
     */
    public int sendLoginout() {
        ClientCoreSDK.getInstance().isLoginHasInit();
        ClientCoreSDK.getInstance().release();

        return 0;
    }

}
