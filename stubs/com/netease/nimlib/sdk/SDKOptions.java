// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;

public class SDKOptions {
    public boolean notifyStickTopSession;
    public MixPushConfig mixPushConfig;
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public boolean enableTeamMsgAck;
}
