/*
 * Wraps org.json.JSONArray so that each method able to throw JSONException catches it and prints
 * it. Such methods include the typed getters, join, put(double), the indexed put overloads,
 * toJSONObject and toString(int). The opt methods, length, isNull and the put overloads that
 * cannot fail are passed straight through. getJSONObject is the only getter whose return type
 * changes: it returns a BaseJSONObject.
 */
package com.talrania.app.http;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSONArray whose checked getters and setters never throw JSONException: the error is printed
 * and a fallback returned. Some fallbacks, such as the 0 of getInt and getLong, cannot be told
 * from real data.
 */
public class BaseJSONArray extends JSONArray {

    public BaseJSONArray() {
        super();
    }

    /**
     * The parsing constructor is the one place where JSONException still escapes to the caller,
     * for example on malformed text.
     */
    public BaseJSONArray(String json) throws JSONException {
        super(json);
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public Object get(int index) {
        try {
            return super.get(index);
        } catch (JSONException e) {
            e.printStackTrace();
            // On failure null comes back: get(3) on a two-element array yields null.
            return null;
        }
    }

    @Override
    public boolean getBoolean(int index) {
        try {
            // A stored false and a failed read both give false, so callers cannot tell a missing
            // element from a real false.
            return super.getBoolean(index);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public double getDouble(int index) {
        try {
            return super.getDouble(index);
        } catch (JSONException e) {
            e.printStackTrace();
            // A failed getDouble(5) returns NaN.
            return Double.NaN;
        }
    }

    @Override
    public int getInt(int index) {
        try {
            return super.getInt(index);
        } catch (JSONException e) {
            e.printStackTrace();
            // A failed getInt(7) returns 0, as optInt does.
            return 0;
        }
    }

    @Override
    public JSONArray getJSONArray(int index) {
        try {
            // The result is a plain JSONArray, not a BaseJSONArray, so its own getters still
            // throw.
            return super.getJSONArray(index);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public BaseJSONObject getJSONObject(int index) {
        try {
            // The element's toString() text is passed to the BaseJSONObject constructor. Null
            // comes back when the element is missing or is not an object, and also when that
            // constructor throws.
            return new BaseJSONObject(super.getJSONObject(index).toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public long getLong(int index) {
        try {
            return super.getLong(index);
        } catch (JSONException e) {
            e.printStackTrace();
            // As with getInt, a stored 0 and a failure look the same.
            return 0;
        }
    }

    @Override
    public String getString(int index) {
        try {
            return super.getString(index);
        } catch (JSONException e) {
            e.printStackTrace();
            // Unlike optString, which returns "" for a missing element, this returns null.
            return null;
        }
    }

    @Override
    public boolean isNull(int index) {
        return super.isNull(index);
    }

    @Override
    public String join(String separator) {
        try {
            return super.join(separator);
        } catch (JSONException e) {
            e.printStackTrace();
            // null when the array cannot be joined.
            return null;
        }
    }

    @Override
    public int length() {
        return super.length();
    }

    /**
     * The opt methods never throw JSONException, so no catch is needed, and they keep the
     * library's defaults.
     */
    @Override
    public Object opt(int index) {
        return super.opt(index);
    }

    @Override
    public boolean optBoolean(int index) {
        return super.optBoolean(index);
    }

    @Override
    public boolean optBoolean(int index, boolean fallback) {
        return super.optBoolean(index, fallback);
    }

    @Override
    public double optDouble(int index) {
        return super.optDouble(index);
    }

    @Override
    public double optDouble(int index, double fallback) {
        return super.optDouble(index, fallback);
    }

    @Override
    public int optInt(int index) {
        return super.optInt(index);
    }

    @Override
    public int optInt(int index, int fallback) {
        return super.optInt(index, fallback);
    }

    @Override
    public JSONArray optJSONArray(int index) {
        return super.optJSONArray(index);
    }

    @Override
    public JSONObject optJSONObject(int index) {
        return super.optJSONObject(index);
    }

    @Override
    public long optLong(int index) {
        return super.optLong(index);
    }

    @Override
    public long optLong(int index, long fallback) {
        return super.optLong(index, fallback);
    }

    @Override
    public String optString(int index) {
        return super.optString(index);
    }

    @Override
    public String optString(int index, String fallback) {
        return super.optString(index, fallback);
    }

    @Override
    public JSONArray put(boolean value) {
        return super.put(value);
    }

    /**
     * A NaN or infinite double makes the library throw, and then null is returned instead of this
     * array. A chain such as put(d).put(1) must therefore only follow a value that is finite.
     */
    @Override
    public JSONArray put(double value) {
        try {
            return super.put(value);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JSONArray put(int value) {
        return super.put(value);
    }

    @Override
    public JSONArray put(long value) {
        return super.put(value);
    }

    @Override
    public JSONArray put(Object value) {
        return super.put(value);
    }

    @Override
    public JSONArray put(int index, boolean value) {
        try {
            return super.put(index, value);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JSONArray put(int index, double value) {
        // The double check applies here too, so put(2, Double.NaN) returns null.
        try {
            return super.put(index, value);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JSONArray put(int index, int value) {
        try {
            return super.put(index, value);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JSONArray put(int index, long value) {
        try {
            return super.put(index, value);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JSONArray put(int index, Object value) {
        try {
            return super.put(index, value);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JSONObject toJSONObject(JSONArray names) {
        try {
            // Any JSONException from pairing names with values comes back as null.
            return super.toJSONObject(names);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public String toString(int indentSpaces) {
        try {
            // Unlike toString(), the indented form can throw, and it returns null on failure.
            return super.toString(indentSpaces);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
