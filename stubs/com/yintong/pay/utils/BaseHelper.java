// Stand-in for LianLian pay's BaseHelper (not served): order to JSON and result text to JSON.
package com.yintong.pay.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class BaseHelper {
    /** The object's non-empty fields, under their field names. */
    public static String toJSONString(Object obj) {
        JSONObject json = new JSONObject();
        for (Field f : obj.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            f.setAccessible(true);
            try {
                Object value = f.get(obj);
                if (value != null && !"".equals(value)) json.put(f.getName(), value);
            } catch (IllegalAccessException | JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return json.toString();
    }

    /** The parsed object; an empty one when the text is no JSON object. */
    public static JSONObject string2JSON(String str) {
        try {
            return new JSONObject(str);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }
}
