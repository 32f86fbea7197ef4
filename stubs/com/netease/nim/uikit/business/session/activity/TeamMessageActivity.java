// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.business.session.activity;

import android.os.Bundle;

public class TeamMessageActivity extends BaseMessageActivity {
    /** The team whose session is open, "" when none. */
    public static String groupId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupId = sessionId;
    }

    @Override
    protected void onDestroy() {
        if (sessionId != null && sessionId.equals(groupId)) groupId = "";
        super.onDestroy();
    }
}
