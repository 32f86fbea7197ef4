package com.talrania.app.h;

import com.talrania.app.MzdkApplication;
import com.talrania.app.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Small helpers of the older screens: toasts, URL encoding and the device id sent at login.
 */
public class AppUtils {

    public static void showToast(int messageId) {
        Utils.showToast(messageId);
    }

    public static void showToast(String message) {
        Utils.showToast(message);
    }

    /** Whether a network is up; with showError, a toast says so when none is. */
    public static boolean isNetworkAvailable(boolean showError) {
        return Utils.isNetworkAvailable(showError);
    }

    /** UTF-8 URL encoding; null stays null. */
    public static String encode(String text) {
        if (text == null) return null;
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device id the app registers with (the same one its login screens send as imei). */
    public static String getImei() {
        return MzdkApplication.getInstance().getDeviceId_2();
    }
}
