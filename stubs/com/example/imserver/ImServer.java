// Stand-in for the IM socket server (BuildConfig.IM_HOST:IM_PORT): logs clients in and relays their messages.
package com.example.imserver;

import com.example.backend.Store;
import com.talrania.app.imtest.bean.MsgProtoBuf.msg_protocol;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.util.AttributeKey;

import java.net.InetSocketAddress;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Frames are a varint32 length and a msg_protocol, as the app's LocalSocketProvider writes them.
 * LOGIN (5) carries the IM token that sm/user/fetchImToken gave (the backend stand-in's Store): it binds the
 * channel to that user (the user id, a number) and is answered with an empty content (success), an unknown token
 * with "未登录". A chat message (GROUP 1, C2C 2) gets an id and time, a SEND_ACK (3) to its sender with its appKey,
 * and is relayed to the receiver (C2C) or to the group's other members as the backend keeps them (GROUP); group
 * messages stay in LOG, where the backend's pull (but what the account's client acknowledged live) and history routes
 * read them. A resent message (same sender and appKey) is acknowledged again but not relayed twice. The backend tells
 * the members what changes (tell): a member it takes into a socket IM group gets the group's join result (system 7,
 * type 10), as the app's join of a groupMark "2" group waits for it. What an account is told is kept until its client acknowledges it (SEND_ACK with its id), and
 * sent again, in order, after the answer to each login: an account that is offline gets it when it logs in, and one
 * whose connection closed before its client had it (the app drops and opens its socket at each login) gets it again.
 */
public class ImServer {
    private static final AttributeKey<Long> ACCOUNT = AttributeKey.valueOf("account");
    private static final int LOGIN = 5, GROUP = 1, C2C = 2, SEND_ACK = 3, FORCED_OFFLINE = 4;

    /** The group messages accepted, oldest first. */
    public static final List<msg_protocol> LOG = new CopyOnWriteArrayList<>();
    private static final Map<Long, Channel> online = new ConcurrentHashMap<>();
    /** What the backend told each account and its client has not acknowledged yet, by account, oldest first. */
    public static final Map<Long, List<msg_protocol>> PENDING = new ConcurrentHashMap<>();
    /** The ids of the messages each account's client acknowledged (had live), which its pull leaves out. */
    public static final Map<Long, java.util.Set<Long>> HAD = new ConcurrentHashMap<>();
    /** The members of each group (the backend's live set of accounts). */
    private static final Map<Long, Collection<String>> members = new ConcurrentHashMap<>();
    private final Map<String, msg_protocol> accepted = new ConcurrentHashMap<>();
    private static final AtomicLong nextMessageId = new AtomicLong(1000);
    private EventLoopGroup boss, workers;
    private Channel server;

    public static void main(String[] args) throws InterruptedException {
        ImServer s = new ImServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8093);
        s.server.closeFuture().sync();
    }

    /** Listens on 127.0.0.1:port (0 picks a free port) and returns the port. */
    public int start(int port) throws InterruptedException {
        boss = new NioEventLoopGroup(1);
        workers = new NioEventLoopGroup(2);
        ChannelHandler handler = new Handler();
        server = new ServerBootstrap().group(boss, workers).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new ProtobufVarint32FrameDecoder(),
                                new ProtobufDecoder(msg_protocol.getDefaultInstance()),
                                new ProtobufVarint32LengthFieldPrepender(), new ProtobufEncoder(), handler);
                    }
                }).bind("127.0.0.1", port).sync().channel();
        return ((InetSocketAddress) server.localAddress()).getPort();
    }

    public void stop() {
        if (server != null) {
            server.close().syncUninterruptibly();
            boss.shutdownGracefully();
            workers.shutdownGracefully();
        }
    }

    /** The group's members, whom its messages reach. */
    public static void members(String groupId, Collection<String> accounts) {
        members.put(Long.parseLong(groupId), accounts);
    }

    /**
     * Keeps the message for the accounts until their clients acknowledge it, and sends it to those online; each
     * account's copy has an id (and time) of its own, as a client drops an id it has had (another account on the same
     * phone told the same), and a copy sent again keeps its id, so a client that had it drops it.
     */
    public static void tell(Collection<String> accounts, msg_protocol.Builder m) {
        synchronized (online) {
            for (String account : accounts) {
                msg_protocol msg = m.setMessageId(nextMessageId.incrementAndGet()).setMessageTime(System.currentTimeMillis()).build();
                PENDING.computeIfAbsent(Long.parseLong(account), k -> new CopyOnWriteArrayList<>()).add(msg);
                Channel ch = online.get(Long.parseLong(account));
                if (ch != null) {
                    ch.writeAndFlush(msg);
                }
            }
        }
    }

    /** Tells the member's client that it is in the group now. */
    public static void joined(String account, String groupId) {
        tell(List.of(account), msg_protocol.newBuilder().setSessionType(7).setMessageType(10).setTo(Long.parseLong(groupId))
                .setSystemJoinResult(msg_protocol.system_join_result.newBuilder().setResult(true).setGroupId(Long.parseLong(groupId))));
    }

    /** The id of the user holding this IM token, or null. */
    private static Long userOf(String token) {
        synchronized (Store.get()) {
            for (Store.User u : Store.get().byId.values()) {
                if (token.equals(u.imToken)) {
                    return Long.parseLong(u.id);
                }
            }
        }
        return null;
    }

    @ChannelHandler.Sharable
    private class Handler extends SimpleChannelInboundHandler<msg_protocol> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, msg_protocol msg) {
            Channel ch = ctx.channel();
            Long account = ch.attr(ACCOUNT).get();
            switch (msg.getSessionType()) {
                case LOGIN:
                    Long user = userOf(msg.getMessageContent());
                    if (user == null) {
                        ch.writeAndFlush(msg_protocol.newBuilder().setSessionType(LOGIN).setMessageContent("未登录").build());
                        return;
                    }
                    // one step for tell: what it tells meanwhile follows the login's answer and what was kept
                    synchronized (online) {
                        ch.attr(ACCOUNT).set(user);
                        Channel old = online.put(user, ch);
                        if (old != null && old != ch) {
                            old.attr(ACCOUNT).set(null);
                            old.writeAndFlush(msg_protocol.newBuilder().setSessionType(FORCED_OFFLINE).build());
                        }
                        ch.writeAndFlush(msg_protocol.newBuilder().setSessionType(LOGIN)
                                .setFrom(user).setMessageTime(System.currentTimeMillis()).build());
                        PENDING.getOrDefault(user, List.of()).forEach(ch::writeAndFlush);
                    }
                    break;
                case GROUP:
                case C2C:
                    if (account == null) {
                        return;
                    }
                    String key = account + "/" + msg.getAppKey();
                    msg_protocol stored = accepted.get(key);
                    boolean first = stored == null;
                    if (first) {
                        stored = msg.toBuilder().setFrom(account).setMessageId(nextMessageId.incrementAndGet())
                                .setMessageTime(System.currentTimeMillis()).build();
                        accepted.put(key, stored);
                        if (msg.getSessionType() == GROUP) {
                            LOG.add(stored);
                        }
                    }
                    ch.writeAndFlush(msg_protocol.newBuilder().setSessionType(SEND_ACK).setAppKey(stored.getAppKey())
                            .setTo(stored.getTo()).setMessageId(stored.getMessageId())
                            .setMessageTime(stored.getMessageTime()).build());
                    if (first) {
                        for (Map.Entry<Long, Channel> e : online.entrySet()) {
                            boolean forReceiver = msg.getSessionType() == GROUP
                                    ? members.getOrDefault(msg.getTo(), List.of()).contains(String.valueOf(e.getKey())) : e.getKey() == msg.getTo();
                            if (!e.getKey().equals(account) && forReceiver) {
                                e.getValue().writeAndFlush(stored);
                            }
                        }
                    }
                    break;
                case SEND_ACK:
                    // the receiver has it: what it was told is kept no longer, and its pull leaves it out
                    if (account == null) {
                        return;
                    }
                    HAD.computeIfAbsent(account, k -> ConcurrentHashMap.newKeySet()).add(msg.getMessageId());
                    PENDING.getOrDefault(account, List.of()).removeIf(m -> m.getMessageId() == msg.getMessageId());
                    break;
                default:
                    // heartbeats need no answer
                    break;
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            Long account = ctx.channel().attr(ACCOUNT).get();
            if (account != null) {
                online.remove(account, ctx.channel());
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }
    }
}
