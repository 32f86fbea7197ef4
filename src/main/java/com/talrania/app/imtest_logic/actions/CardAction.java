/*
 * Chat input action that sends a contact card. A click opens SendMyCardActivity for a result. When
 * that result comes back, the returned card is wrapped in a custom message and sent through the
 * base action's sendMessage. The message is built for a chat room or for an ordinary session,
 * depending on the container's session type.
 */
package com.talrania.app.imtest_logic.actions;

import android.app.Activity;
import android.content.Intent;

import com.talrania.app.msg.activity.SendMyCardActivity;
import com.netease.nim.uikit.business.session.extension.CardAttachment;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 名片
 */

public class CardAction extends com.netease.nim.uikit.business.session.actions.BaseAction {

    /**
     * Holds the sender account of the last card message built; it is written only in
     * onActivityResult.
     */
    private String account;

    public CardAction(int iconResId, int titleId) {
        super(iconResId, titleId);
    }

    @Override
    public void onClick() {
        int requestCode = makeRequestCode(9);
        SendMyCardActivity.startActForResult(getActivity(), requestCode, "1");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 9 is handled, and only after a RESULT_OK result.
            if (requestCode == 9 ) {
                CardAttachment card = (CardAttachment) data.getSerializableExtra("custom_msg_card");
                IMMessage message ;
                // A null container falls through to the ordinary-session builder, which also sets
                // "[名片消息]" as the message text.
                if(getContainer() !=null && getContainer().sessionType == SessionTypeEnum.ChatRoom){
                     message = ChatRoomMessageBuilder.createChatRoomCustomMessage(getAccount(), card);
                }else{
                     message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(),"[名片消息]", card);
                }
                account = message.getFromAccount();
                sendMessage(message);
            }
        }
    }
}
