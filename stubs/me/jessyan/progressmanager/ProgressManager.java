// Stand-in for ProgressManager (not served): keeps the upload listeners by URL.
package me.jessyan.progressmanager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();
    private final Map<String, List<ProgressListener>> requestListeners = new HashMap<>();

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike the library, this stub only stores the listener and never calls it.
     */
    public synchronized void addRequestListener(String url, ProgressListener listener) {
        List<ProgressListener> list = requestListeners.get(url);
        if (list == null) requestListeners.put(url, list = new ArrayList<>());
        list.add(listener);
    }
}
