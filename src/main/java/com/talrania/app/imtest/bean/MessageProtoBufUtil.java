/*
 * Converts msg_protocol messages to and from Netty ByteBufs through their serialized byte arrays,
 * so the socket code can write and read them; main round-trips a message that has only its session
 * type set.
 */
package com.talrania.app.imtest.bean;

import com.google.protobuf.InvalidProtocolBufferException;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public class MessageProtoBufUtil {

    /**
     * @param msg_protocol MsgProtoBuf.msg_protocol
     * @return 将msg_protocol转为 ByteBuf
     */
    public static ByteBuf getByteBufByBuf(MsgProtoBuf.msg_protocol msg_protocol){
        // copiedBuffer puts the bytes in a new buffer with reader index 0, so the whole message is
        // readable.
        return Unpooled.copiedBuffer(msg_protocol.toByteArray());
    }


    /**
     *
     * @param byteBuf
     * @return 将ByteBuf转为 msg_protocol
     */
    public static  MsgProtoBuf.msg_protocol getMsgProtocalByByteBuf(ByteBuf byteBuf){
        int length=byteBuf.readableBytes();
        byte[] array=new byte[length];
        // readBytes moves the reader index to the end, so the buffer is used up by this call.
        byteBuf.readBytes(array);
        try {
            return  MsgProtoBuf.msg_protocol.parseFrom(array);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        // Reached only when parsing fails, so callers get null and must check for it.
        return null;
    }

    public static void main(String[] args){
        MsgProtoBuf.msg_protocol.Builder builder=MsgProtoBuf.msg_protocol.newBuilder();
        builder.setSessionType(1);

        ByteBuf byteBuf=getByteBufByBuf(builder.build());
        System.out.println(byteBuf.readableBytes());

        MsgProtoBuf.msg_protocol msg_protocol=getMsgProtocalByByteBuf(byteBuf);
        System.out.println(msg_protocol.getSessionType());
    }

}
