/*
 * Checks that MessageProtoBufUtil writes a msg_protocol into a ByteBuf and reads it back equal,
 * including the nested at block and the repeated inner messages. Reading must consume every byte.
 * An empty buffer reads as the default instance, while bytes that do not parse give null.
 */
package com.talrania.app.imtest.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talrania.app.imtest.bean.MsgProtoBuf.msg_protocol;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;

import org.junit.Test;

public class MessageProtoBufUtilTest {

    @Test
    public void messageSurvivesTheRoundTripThroughAByteBuf() {
        msg_protocol sent = msg_protocol.newBuilder()
                .setSessionType(1).setMessageType(6).setAppKey("k1").setFrom(7).setTo(900).setMessageTime(123L)
                .setAtContent(msg_protocol.at.newBuilder().addAllAccountIds(Arrays.asList(8L, 9L)).setContent("@b hi"))
                .addMessageContents(msg_protocol.newBuilder().setMessageType(1).setMessageContent("inner"))
                .build();

        ByteBuf buf = MessageProtoBufUtil.getByteBufByBuf(sent);
        msg_protocol got = MessageProtoBufUtil.getMsgProtocalByByteBuf(buf);

        assertEquals(sent, got);
        assertEquals(Arrays.asList(8L, 9L), got.getAtContent().getAccountIdsList());
        assertEquals("inner", got.getMessageContents(0).getMessageContent());
        // No readable bytes left means the reader consumed the whole encoding, not just a prefix.
        assertEquals(0, buf.readableBytes());
    }

    @Test
    public void emptyBufferIsADefaultMessageAndGarbageIsNull() {
        assertEquals(msg_protocol.getDefaultInstance(),
                MessageProtoBufUtil.getMsgProtocalByByteBuf(Unpooled.buffer()));
        assertNull(MessageProtoBufUtil.getMsgProtocalByByteBuf(Unpooled.wrappedBuffer(new byte[]{(byte) 0x0a, (byte) 0xff})));
    }
}
