/*
 * Chat action that opens a contact card picker from a team chat and, when a card comes back, sends
 * it as a card message in that session.
 */
package com.talrania.app.msg.activity;

import android.app.Activity;
import android.content.Intent;

import com.talrania.app.R;
import com.talrania.app.imtest_logic.actions.BaseAction;
import com.talrania.app.imtest_logic.bean.IMsg;
import com.talrania.app.imtest_logic.ui.TeamMessageActivity;
import com.talrania.app.imtest_logic.util.MessageHelper;

public class CardAction extends BaseAction {
    private TeamMessageActivity activity;
    private String sessionId;

    public CardAction(TeamMessageActivity activity, String sessionId) {
        super(R.mipmap.icon_card, R.string.ming_pian);
        this.activity = activity;
        this.sessionId=sessionId;
    }

    @Override
    public void onClick() {
        // Nothing happens unless the chat currently allows sending.
        if (activity.isAllowSend()) {
            int requestCode = makeRequestCode(9);
            SendMyCardActivity.startActForResult(activity,requestCode,"2");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts only RESULT_OK with requestCode 9, and then only when the custom_msg_card extra
        // is present.
        if (resultCode == Activity.RESULT_OK && requestCode == 9) {
            String mCardInfo = data.getStringExtra("custom_msg_card");

            if (mCardInfo!=null){
                // The card message is added to the chat list first and then sent.
                IMsg imMsg = MessageHelper.createCardIMsg(sessionId, 1, mCardInfo);
                //send card message
                activity.addData(imMsg);
                activity.sendMsg(imMsg);
            }
        }
    }

}
