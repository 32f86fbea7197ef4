// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;

import java.util.List;

public class ChatRoomNotificationAttachment extends NotificationAttachment {
    public ChatRoomNotificationAttachment(String type, List<String> targets) {
        super(type, targets);
    }
}
