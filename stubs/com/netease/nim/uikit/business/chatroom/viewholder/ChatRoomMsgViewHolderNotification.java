// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.business.chatroom.viewholder;

import com.netease.nim.uikit.business.session.helper.TeamNotificationHelper;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;

/** A chat-room notification, as text. */
public class ChatRoomMsgViewHolderNotification extends MsgViewHolderText {
    public ChatRoomMsgViewHolderNotification(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        text.setText(TeamNotificationHelper.getTeamNotificationText(
                message.getSessionId(), message.getFromAccount(), (NotificationAttachment) message.getAttachment()));
    }
}
