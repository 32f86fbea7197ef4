package com.talrania.app.msg.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON text to objects and back.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String Object2Json2(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T json2T(String json, Class<T> type) {
        return json == null ? null : GSON.fromJson(json, type);
    }

    /** The items of a JSON array (none for null or empty text). */
    public static <T> List<T> toList(String json, Class<T> type) {
        List<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(GSON.fromJson(e, type));
        }
        return list;
    }
}
