package com.talrania.app.util;

/**
 * The session store under its older name: the same preferences as the commonlib one, plus the
 * int values and the seller role that older screens keep there.
 */
public class PreferenceUtils extends com.melrovan.commonlib.component.PreferenceUtils {

    private static final String KEY_SELLER_ROLE = "sellerRole";

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void saveInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static String getSellerRole() {
        return getString(KEY_SELLER_ROLE, "");
    }

    public static void saveSellerRole(String role) {
        saveString(KEY_SELLER_ROLE, role);
    }
}
