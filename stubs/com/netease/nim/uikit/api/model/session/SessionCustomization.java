// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.api.model.session;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.ArrayList;

/** What a session screen offers: extra actions, title-bar buttons, stickers, send check, digest. */
public class SessionCustomization implements Serializable {
    public ArrayList<BaseAction> actions;
    public ArrayList<OptionsButton> buttons;
    public boolean withSticker = true;

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public boolean isAllowSendMessage(IMMessage message) {
        return true;
    }

    public MsgAttachment createStickerAttachment(String category, String item) {
        return null;
    }

    public String getMessageDigest(IMMessage message) {
        return message.getContent();
    }

    public abstract static class OptionsButton implements Serializable {
        public int iconId;

        public abstract void onClick(Activity context, View view, String sessionId);
    }
}
