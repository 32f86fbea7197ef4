/*
 * Keeps one process-wide map of keyed objects. newInstance and getInstance both return the same
 * instance, which is created on first use under the class lock. Values stay until they are removed
 * or clearData is called.
 */
package com.talrania.app.util;

import java.util.HashMap;
import java.util.Map;

/** Process-wide in-memory values passed between screens (payData, addressResult, ...). */
public class DataCache {

    private static DataCache instance;
    /**
     * HashMap accepts null values, so get returns null both for a missing key and for a key stored
     * with null.
     */
    private final Map<String, Object> data = new HashMap<>();

    private DataCache() {
    }

    /** The single instance, created on the first call. */
    public static synchronized DataCache newInstance() {
        if (instance == null) {
            instance = new DataCache();
        }
        return instance;
    }

    public static DataCache getInstance() {
        return newInstance();
    }

    public void put(String key, Object value) {
        data.put(key, value);
    }

    public Object get(String key) {
        return data.get(key);
    }

    public void remove(String key) {
        data.remove(key);
    }

    public void clearData() {
        data.clear();
    }
}
