package com.talrania.app.h;

import java.util.HashMap;
import java.util.Map;

/**
 * An in-memory store of objects (share images, photos) by key, for the life of the process.
 */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    private final Map<String, Object> entries = new HashMap<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized Object get(String key) {
        return entries.get(key);
    }

    public synchronized void put(String key, Object value) {
        entries.put(key, value);
    }
}
