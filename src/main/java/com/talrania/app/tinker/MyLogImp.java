/*
 * Sends Tinker's log calls to android.util.Log at the matching level, and printErrStackTrace logs
 * at error level together with the throwable. Every message passes through format first.
 */
package com.talrania.app.tinker;

import android.util.Log;

import com.tencent.tinker.lib.util.TinkerLog;

/**
 * Tinker's log output, sent to logcat. A message with arguments is a String.format pattern.
 */
public class MyLogImp implements TinkerLog.TinkerLogImp {

    /**
     * With no arguments the message is kept as it is, so a literal '%' in it is not read as a
     * specifier. With arguments, a specifier that has no matching argument makes String.format
     * throw.
     */
    private static String format(String fmt, Object... values) {
        return values == null || values.length == 0 ? fmt : String.format(fmt, values);
    }

    @Override
    public void v(String tag, String msg, Object... obj) {
        Log.v(tag, format(msg, obj));
    }

    @Override
    public void i(String tag, String msg, Object... obj) {
        Log.i(tag, format(msg, obj));
    }

    @Override
    public void w(String tag, String msg, Object... obj) {
        Log.w(tag, format(msg, obj));
    }

    @Override
    public void d(String tag, String msg, Object... obj) {
        Log.d(tag, format(msg, obj));
    }

    @Override
    public void e(String tag, String msg, Object... obj) {
        Log.e(tag, format(msg, obj));
    }

    @Override
    public void printErrStackTrace(String tag, Throwable tr, String format, Object... obj) {
        Log.e(tag, format(format, obj), tr);
    }
}
