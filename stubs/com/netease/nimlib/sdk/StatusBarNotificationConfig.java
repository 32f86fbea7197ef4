// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk;

import android.app.Activity;

/**
 * Nothing here reads these; the SDK styles its status-bar notices by them.
 */
public class StatusBarNotificationConfig {
    public boolean ring = true;
    public boolean vibrate = true;
    public int notificationSmallIconId;
    public String notificationSound;
    public boolean hideContent;
    public int ledARGB = -1;
    public int ledOnMs = -1;
    public int ledOffMs = -1;
    public boolean titleOnlyShowAppName;
    public boolean notificationFolded = true;
    public NotificationFoldStyle notificationFoldStyle = NotificationFoldStyle.ALL;
    public Class<? extends Activity> notificationEntrance;
    public int notificationColor;
    public boolean downTimeToggle;
    public String downTimeBegin;
    public String downTimeEnd;
    public boolean downTimeEnableNotification = true;
    public boolean showBadge = true;
}
