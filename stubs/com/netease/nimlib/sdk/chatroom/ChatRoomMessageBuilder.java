// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ChatRoomMessageBuilder {
    /**
     * Returns a plain IMMessage with session type ChatRoom, where the SDK's method of this name
     * returns a ChatRoomMessage.
     */
    public static IMMessage createChatRoomCustomMessage(String roomId, MsgAttachment attachment) {
        return new IMMessage(roomId, SessionTypeEnum.ChatRoom, MsgTypeEnum.custom, null, attachment);
    }
}
