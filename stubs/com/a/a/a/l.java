// Stand-in for the obfuscated copy of loopj's RequestParams (com.a.a.a.l): a(key, value) puts a field or a file.
package com.a.a.a;

import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.ConcurrentHashMap;

public class l extends RequestParams {
    /** The fields put so far: RequestParams' own map, under the name the app's sign reads by reflection from this class. */
    protected final ConcurrentHashMap<String, String> urlParams = super.urlParams;

    public void a(String key, String value) {
        put(key, value);
    }

    public void a(String key, File file) throws FileNotFoundException {
        put(key, file);
    }
}
