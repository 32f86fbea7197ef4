package com.talrania.app.d;

import org.json.JSONObject;

/**
 * A JSON object of a reply. Absent members read as an empty object or the fallback, never null.
 */
public class JsonModel {

    private final JSONObject json;

    public JsonModel(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public JsonModel getJsonModel(String name) {
        return new JsonModel(json.optJSONObject(name));
    }

    public String optString(String name, String fallback) {
        return json.isNull(name) ? fallback : json.optString(name, fallback);
    }

    public String optString(String name) {
        return optString(name, "");
    }

    public String getString(String name) {
        return optString(name, "");
    }
}
