package com.talrania.app.util;

/** Strings and toasts for screens that hold no context of their own. */
public class AppUtils {

    public static String getString(int resId) {
        return Utils.getString(resId);
    }

    public static void showToast(String message) {
        Utils.showToast(message);
    }

    public static void showToast(int resId) {
        Utils.showToast(resId);
    }
}
