package com.talrania.app.imtest.core;

import android.util.Log;

import com.talrania.app.BuildConfig;
import com.talrania.app.imtest.SessionType;
import com.talrania.app.imtest.bean.MessageProtoBufUtil;
import com.talrania.app.imtest.bean.MsgProtoBuf.msg_protocol;
import com.talrania.app.msg.UserInfoManager;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;

/**
 * Holds the one TCP connection to the IM server. Each frame is a varint32 length followed by a
 * msg_protocol; on connect the client logs in with its IM token.
 */
public class LocalSocketProvider {
    private static final String TAG = "LocalSocketProvider";

    private static LocalSocketProvider instance = null;

    private final EventLoopGroup group = new NioEventLoopGroup(1);
    private volatile Channel localSocket = null;
    private Channel connecting = null;
    public volatile boolean isResetConnect = false;

    public static synchronized LocalSocketProvider getInstance() {
        if (instance == null) {
            instance = new LocalSocketProvider();
        }
        return instance;
    }

    public Channel getLocalSocket() {
        return localSocket;
    }

    /**
     * Drops the current connection and connects again; isResetConnect turns true once connected.
     * The host is the system property im.host when set, else BuildConfig.IM_HOST.
     */
    public synchronized void resetLocalSocket() {
        isResetConnect = false;
        closeLocalSocket();
        ClientCoreSDK.getInstance().init();
        String host = System.getProperty("im.host", BuildConfig.IM_HOST);
        int port = Integer.getInteger("im.port", BuildConfig.IM_PORT);
        Bootstrap bootstrap = new Bootstrap()
                .group(group)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 10000)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new ProtobufVarint32FrameDecoder());
                        ch.pipeline().addLast(new ProtobufVarint32LengthFieldPrepender());
                        ch.pipeline().addLast(new SocketHandler());
                    }
                });
        connecting = bootstrap.connect(host, port).addListener((ChannelFutureListener) future -> {
            if (future.isSuccess()) {
                return;
            }
            synchronized (LocalSocketProvider.this) {
                // A connect dropped for a newer one is not a failure to retry.
                if (future.channel() != connecting) {
                    return;
                }
                connecting = null;
            }
            Log.w(TAG, "【IMCORE-TCP】连接" + host + ":" + port + "失败", future.cause());
            AutoReLoginDaemon.getInstance().start(false);
        }).channel();
    }

    public synchronized void closeLocalSocket() {
        Channel[] channels = {localSocket, connecting};
        // cleared first: the close's channelInactive (on the event loop) must not take it for the current socket
        localSocket = null;
        connecting = null;
        for (Channel channel : channels) {
            if (channel != null) {
                channel.close();
            }
        }
    }

    private void sendLogin(Channel channel) {
        UserInfoManager user = UserInfoManager.getInstance();
        msg_protocol.Builder login = msg_protocol.newBuilder();
        login.setSessionType(SessionType.LOGIN);
        // The IM token names the account (an accid like "u10004" is no number for the from field).
        login.setMessageContent(user.getToken());
        login.setMessageTime(System.currentTimeMillis());
        channel.writeAndFlush(MessageProtoBufUtil.getByteBufByBuf(login.build()));
    }

    private class SocketHandler extends SimpleChannelInboundHandler<ByteBuf> {
        @Override
        public void channelActive(ChannelHandlerContext ctx) {
            synchronized (LocalSocketProvider.this) {
                // Only the latest connect becomes the socket; an older one still connecting is dropped.
                if (ctx.channel() != connecting) {
                    ctx.close();
                    return;
                }
                connecting = null;
                localSocket = ctx.channel();
            }
            sendLogin(ctx.channel());
            LocalDataReciever.getInstance().fireConnectedToServer();
            isResetConnect = true;
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            // A socket closed on purpose is no longer the current one: only a dropped link reconnects.
            if (ctx.channel() == localSocket) {
                LocalDataReciever.getInstance().fireDisconnectedToServer();
            }
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, ByteBuf frame) {
            msg_protocol msg = MessageProtoBufUtil.getMsgProtocalByByteBuf(frame);
            if (msg != null) {
                LocalDataReciever.getInstance().handleProtocal(msg);
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            Log.w(TAG, "【IMCORE-TCP】连接异常", cause);
            ctx.close();
        }
    }
}
