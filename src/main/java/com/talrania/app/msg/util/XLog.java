package com.talrania.app.msg.util;

import android.util.Log;

/**
 * Log lines of the IM screens; the tag is a string or the object that logs (its class name).
 */
public class XLog {

    private static String tag(Object tag) {
        return tag instanceof String ? (String) tag : tag == null ? "XLog" : tag.getClass().getSimpleName();
    }

    public static void i(Object tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void d(Object tag, String msg) {
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void e(Object tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e("XLog", String.valueOf(msg));
    }
}
