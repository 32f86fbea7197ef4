/*
 * Turns a notification config into one JSON string stored under a single preference key, and
 * rebuilds a config from that string. setStatusConfig writes through
 * saveStatusBarNotificationConfig and getStatusConfig reads through getConfig. Both use the
 * per-account file from getSharedPreferences, so a read only sees what was saved for the same
 * account.
 */
package com.talrania.app.msg.config;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONObject;
import com.talrania.app.MzdkApplication;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 以 JSON 形式在当前账号的 SharedPreferences 中保存和读取通知栏配置。
 */
public class IMUserPreferences {
	
    /**
     * These names are the JSON property names shared by reader and writer; renaming one makes
     * previously saved values for that setting unreadable.
     */
    public static final String RING = "ring";
    public static final String VIBRATE = "vibrate";
    public static final String NOTIFICATION_SMALL_ICON_ID = "notificationSmallIconId";
    public static final String NOTIFICATION_SOUND = "notificationSound";
    public static final String HIDE_CONTENT = "hideContent";
    public static final String LEDARGB = "ledargb";
    public static final String LEDONMS = "ledonms";
    public static final String LEDOFFMS = "ledoffms";
    public static final String TITLE_ONLY_SHOW_APP_NAME = "titleOnlyShowAppName";
    public static final String NOTIFICATION_FOLDED = "notificationFolded";
    public static final String NOTIFICATION_FOLD_TYPE = "notificationFoldType";
    public static final String NOTIFICATION_ENTRANCE = "notificationEntrance";
    public static final String DOWN_TIME_TOGGLE = "downTimeToggle";
    public static final String DOWN_TIME_BEGIN = "downTimeBegin";
    public static final String DOWN_TIME_END = "downTimeEnd";
    public static final String DOWN_TIME_ENABLE_NOTIFICATION = "downTimeEnableNotification";
    public static final String NOTIFICATION_COLOR = "notificationColor";
    
    private static final String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "KEY_STATUS_BAR_NOTIFICATION_CONFIG";
    

    public static StatusBarNotificationConfig getStatusConfig() {
        return getConfig(KEY_STATUS_BAR_NOTIFICATION_CONFIG);
    }

    private static StatusBarNotificationConfig getConfig(String key) {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        SharedPreferences sharedPreferences = getSharedPreferences();
        // With nothing saved, the empty-string default is parsed; if parsing yields no object the
        // method returns null instead of a default config, so callers must handle null.
        String json = sharedPreferences.getString(key, "");
        try {
            JSONObject jsonObject = JSONObject.parseObject(json);
            if (jsonObject == null) {
                return null;
            }

            config.downTimeBegin = jsonObject.getString(DOWN_TIME_BEGIN);
            config.downTimeEnd = jsonObject.getString(DOWN_TIME_END);
            config.downTimeToggle = jsonObject.getBoolean(DOWN_TIME_TOGGLE);

            Boolean downTimeEnableNotification = jsonObject.getBoolean(DOWN_TIME_ENABLE_NOTIFICATION);
            // Settings that should default to true are read as a nullable Boolean and replaced by
            // true when missing, whereas the getIntValue and getBooleanValue calls below give 0 or
            // false for a missing key.
            config.downTimeEnableNotification = downTimeEnableNotification == null ? true : downTimeEnableNotification;

            Boolean ring = jsonObject.getBoolean(RING);
            config.ring = ring == null ? true : ring;

            Boolean vibrate = jsonObject.getBoolean(VIBRATE);
            config.vibrate = vibrate == null ? true : vibrate;

            config.notificationSmallIconId = jsonObject.getIntValue(NOTIFICATION_SMALL_ICON_ID);
            config.notificationSound = jsonObject.getString(NOTIFICATION_SOUND);
            config.hideContent = jsonObject.getBooleanValue(HIDE_CONTENT);
            config.ledARGB = jsonObject.getIntValue(LEDARGB);
            config.ledOnMs = jsonObject.getIntValue(LEDONMS);
            config.ledOffMs = jsonObject.getIntValue(LEDOFFMS);
            config.titleOnlyShowAppName = jsonObject.getBooleanValue(TITLE_ONLY_SHOW_APP_NAME);

            Boolean notificationFolded = jsonObject.getBoolean(NOTIFICATION_FOLDED);
            config.notificationFolded = notificationFolded == null ? true : notificationFolded;

            Integer notificationFoldType = jsonObject.getInteger(NOTIFICATION_FOLD_TYPE);
            // The stored integer comes from getValue on save and is mapped back with
            // NotificationFoldStyle.value; when no fold type was saved the style stays null.
            config.notificationFoldStyle = notificationFoldType != null ? NotificationFoldStyle.value(notificationFoldType) : null;

            // The activity class is reloaded from its saved name; if the name is missing or no
            // such class exists, control jumps to the catch, so notificationColor below is never
            // assigned.
            config.notificationEntrance = (Class<? extends Activity>) Class.forName(jsonObject.getString(NOTIFICATION_ENTRANCE));

            config.notificationColor = jsonObject.getInteger(NOTIFICATION_COLOR);
        } catch (Exception e) {
            // On any failure the partly filled config is still returned: fields set before the
            // failing line hold stored values, and the rest keep whatever a new
            // StatusBarNotificationConfig holds.
            e.printStackTrace();
        }

        return config;
    }

    static SharedPreferences getSharedPreferences() {
        // The file name joins a fixed prefix with the current account, so each account keeps
        // separate settings.
        return MzdkApplication.getInstance().getSharedPreferences("Demo." + NimUIKit.getAccount(), Context.MODE_PRIVATE);
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        saveStatusBarNotificationConfig(KEY_STATUS_BAR_NOTIFICATION_CONFIG, config);
    }

    private static void saveStatusBarNotificationConfig(String key, StatusBarNotificationConfig config) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        JSONObject json = new JSONObject();
        try {
            json.put(DOWN_TIME_BEGIN, config.downTimeBegin);
            json.put(DOWN_TIME_END, config.downTimeEnd);
            json.put(DOWN_TIME_TOGGLE, config.downTimeToggle);
            json.put(DOWN_TIME_ENABLE_NOTIFICATION, config.downTimeEnableNotification);
            json.put(RING, config.ring);
            json.put(VIBRATE, config.vibrate);
            json.put(NOTIFICATION_SMALL_ICON_ID, config.notificationSmallIconId);
            json.put(NOTIFICATION_SOUND, config.notificationSound);
            json.put(HIDE_CONTENT, config.hideContent);
            json.put(LEDARGB, config.ledARGB);
            json.put(LEDONMS, config.ledOnMs);
            json.put(LEDOFFMS, config.ledOffMs);
            json.put(TITLE_ONLY_SHOW_APP_NAME, config.titleOnlyShowAppName);
            json.put(NOTIFICATION_FOLDED, config.notificationFolded);
            // The fold type is written only when a style is set, which the null check on load
            // relies on.
            if (config.notificationFoldStyle != null) {
                json.put(NOTIFICATION_FOLD_TYPE, config.notificationFoldStyle.getValue());
            }
            // If no entrance class is set, getName throws and the catch skips the color, yet the
            // JSON built so far is still saved.
            json.put(NOTIFICATION_ENTRANCE, config.notificationEntrance.getName());
            json.put(NOTIFICATION_COLOR, config.notificationColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.putString(key, json.toString());
        // commit writes synchronously before returning, so a getStatusConfig call right after sees
        // the new value.
        editor.commit();
    }

}
