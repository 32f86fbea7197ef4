package com.talrania.app.msg.util;

import android.content.Context;
import android.view.View;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;

/**
 * The customization of a team session; it keeps the listener that hears about the @-member choice and the team
 * pop-up.
 */
public class SessionTeamCustomization extends SessionCustomization {

    public interface SessionTeamCustomListener {
        void onSelectedAccountsResult(ArrayList<String> accounts);

        void initPopupWindow(Context context, View anchor, String teamId, SessionTypeEnum typeEnum);

        void onSelectedAccountFail();
    }

    private final transient SessionTeamCustomListener listener;

    public SessionTeamCustomization(SessionTeamCustomListener listener) {
        this.listener = listener;
    }

    public SessionTeamCustomListener getListener() {
        return listener;
    }
}
