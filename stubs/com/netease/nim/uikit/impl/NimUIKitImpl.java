// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

public class NimUIKitImpl {
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_TYPE = "type";
    private static final Map<String, SessionCustomization> customizations = new HashMap<>();

    public static void startTeamSession(Context context, String tid) {
        NimUIKit.startTeamSession(context, tid, null, null);
    }

    public static SessionCustomization getCustomization(String id, SessionTypeEnum type) {
        return customizations.get(type + "/" + id);
    }

    /** Opens the session screen for a P2P or team session. */
    public static void startChatting(Context context, String id, SessionTypeEnum type, SessionCustomization customization, IMMessage anchor) {
        Intent intent = new Intent(context, type == SessionTypeEnum.Team ? TeamMessageActivity.class : P2PMessageActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, id);
        intent.putExtra(EXTRA_TYPE, type);
        customizations.put(type + "/" + id, customization);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
