// Stand-in for Umeng push's PushAgent (served 6.0.1 lacks setDebugMode): no push service here, so registration fails and the switch is only kept locally.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class PushAgent {
    private static PushAgent instance;
    private final SharedPreferences prefs;
    private boolean pushCheck;
    private boolean debugMode;
    private String resourcePackageName;
    private int notificationPlaySound;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    public void setPushCheck(boolean pushCheck) { this.pushCheck = pushCheck; }

    public void setDebugMode(boolean debugMode) { this.debugMode = debugMode; }

    public void setResourcePackageName(String name) { this.resourcePackageName = name; }

    public void setNotificationPlaySound(int mode) { this.notificationPlaySound = mode; }

    public void setMessageHandler(UmengMessageHandler handler) { this.messageHandler = handler; }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) { this.notificationClickHandler = handler; }

    /** No push server can be reached, so no device token is issued. */
    public void register(IUmengRegisterCallback callback) {
        if (debugMode) Log.d("PushAgent", "register: push service unavailable");
        callback.onFailure("-1", "push service unavailable");
    }

    /** Registration never succeeds here, so there is no device token. */
    public String getRegistrationId() { return ""; }

    public void enable(IUmengCallback callback) {
        prefs.edit().putBoolean("enabled", true).apply();
        callback.onSuccess();
    }

    public void disable(IUmengCallback callback) {
        prefs.edit().putBoolean("enabled", false).apply();
        callback.onSuccess();
    }

    public void onAppStart() {
        prefs.edit().putLong("last_app_start", System.currentTimeMillis()).apply();
    }
}
