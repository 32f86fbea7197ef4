// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.business.session.helper;

import android.text.TextUtils;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;

import java.util.ArrayList;
import java.util.List;

public class TeamNotificationHelper {
    /** "<who> <what> <whom>", names as the user sees them. */
    public static String getTeamNotificationText(String tid, String fromAccount, NotificationAttachment attachment) {
        if (attachment == null) return "";
        List<String> names = new ArrayList<>();
        if (attachment.getTargets() != null) for (String a : attachment.getTargets()) names.add(UserInfoHelper.getUserDisplayName(a));
        // Writes the raw type and ignores tid; the UIKit builds a sentence per notification type.
        return UserInfoHelper.getUserDisplayName(fromAccount) + " " + attachment.getType() + " " + TextUtils.join("、", names);
    }
}
