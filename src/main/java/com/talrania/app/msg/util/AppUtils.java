package com.talrania.app.msg.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Device facts of the IM client.
 */
public class AppUtils {

    /** An id made once per installation and kept in the preferences (the deviceId header). */
    public static String getOnlyID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("im_device", Context.MODE_PRIVATE);
        String id = sp.getString("onlyId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("onlyId", id).apply();
        }
        return id;
    }
}
