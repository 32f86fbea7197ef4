/*
 * A thin static wrapper over one private SharedPreferences file, which it fetches from the
 * application instance on every call.
 */
package com.talrania.app.msg;

import android.content.Context;
import android.content.SharedPreferences;

import com.talrania.app.MzdkApplication;

public class SpManager {
    private static final String SP_NAME_COBE = "sp_name_cobe";

    public static Boolean getBoolean(String key, boolean defValue) {
        return getSharedPreferences().getBoolean(key, defValue);
    }

    public static void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(key, value);
        // commit writes synchronously on the calling thread, so the value is stored when the
        // method returns; its boolean result is ignored.
        editor.commit();
    }

    public static String getString(String key, String defValue) {
        return getSharedPreferences().getString(key, defValue);
    }

    public static void saveString(String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void deleteKey (String key) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.remove(key);
        editor.commit();
    }

    private static SharedPreferences getSharedPreferences() {
        // The file is looked up again by name on each call, and MODE_PRIVATE limits it to this
        // app.
        return MzdkApplication.getInstance().getSharedPreferences(SP_NAME_COBE, Context.MODE_PRIVATE);
    }
}
