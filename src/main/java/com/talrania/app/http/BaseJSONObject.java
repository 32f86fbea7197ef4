/*
 * Nested getters reparse a copy from the child's text, so changes made to a returned object or
 * array never reach this one. getJSONObject and getJSONArray route through the opt variants, and
 * every put catches JSONException and returns this, so chains of puts keep going.
 */
package com.talrania.app.http;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONObject whose getters and put do not throw: a missing or mistyped value reads as the
 * type's empty value (null, 0, false), and nested objects and arrays come back as
 * BaseJSONObject / BaseJSONArray copies.
 */
public class BaseJSONObject extends JSONObject {

    public BaseJSONObject() {
        super();
    }

    public BaseJSONObject(String json) throws JSONException {
        super(json);
    }

    /**
     * Returns null when the member is absent or not an object; otherwise the child is turned to
     * text and parsed again, a full parse on each call.
     */
    public BaseJSONObject optBaseJSONObject(String name) {
        JSONObject object = optJSONObject(name);
        if (object == null) return null;
        try {
            // The copy is itself a BaseJSONObject, so its getters also read missing values as
            // empty.
            return new BaseJSONObject(object.toString());
        } catch (JSONException e) {
            return null;
        }
    }

    public BaseJSONArray optBaseJSONArray(String name) {
        JSONArray array = optJSONArray(name);
        if (array == null) return null;
        try {
            return new BaseJSONArray(array.toString());
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String getString(String name) {
        try {
            // A missing name gives null here, unlike optString, which gives an empty string.
            return super.getString(name);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public int getInt(String name) {
        try {
            // A member that can't be read as a number gives 0, so a stored zero can't be told from
            // a missing or mistyped one.
            return super.getInt(name);
        } catch (JSONException e) {
            return 0;
        }
    }

    @Override
    public long getLong(String name) {
        try {
            return super.getLong(name);
        } catch (JSONException e) {
            return 0;
        }
    }

    @Override
    public double getDouble(String name) {
        try {
            return super.getDouble(name);
        } catch (JSONException e) {
            return 0;
        }
    }

    @Override
    public boolean getBoolean(String name) {
        try {
            // False comes back both for a stored false and for a missing or non-boolean member.
            return super.getBoolean(name);
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public BaseJSONObject getJSONObject(String name) {
        // Returns null instead of throwing, so callers must check for null even through the get
        // name.
        return optBaseJSONObject(name);
    }

    @Override
    public BaseJSONArray getJSONArray(String name) {
        return optBaseJSONArray(name);
    }

    @Override
    public JSONObject put(String name, Object value) {
        try {
            // On JSONException the member is not stored and the call still returns this.
            return super.put(name, value);
        } catch (JSONException e) {
            return this;
        }
    }

    @Override
    public JSONObject put(String name, int value) {
        try {
            return super.put(name, value);
        } catch (JSONException e) {
            return this;
        }
    }

    @Override
    public JSONObject put(String name, long value) {
        try {
            return super.put(name, value);
        } catch (JSONException e) {
            return this;
        }
    }

    @Override
    public JSONObject put(String name, double value) {
        try {
            // A NaN or infinite value makes super.put throw; the entry is then skipped and the
            // object left unchanged.
            return super.put(name, value);
        } catch (JSONException e) {
            return this;
        }
    }

    @Override
    public JSONObject put(String name, boolean value) {
        try {
            return super.put(name, value);
        } catch (JSONException e) {
            return this;
        }
    }
}
