// Stand-in for the obfuscated copy of loopj's RequestParams (com.a.a.a.l): a(key, value) puts a field or a file.
package com.a.a.a;

import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

public class l extends RequestParams {
    public void a(String key, String value) {
        put(key, value);
    }

    public void a(String key, File file) throws FileNotFoundException {
        put(key, file);
    }
}
