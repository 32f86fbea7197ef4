/*
 * Adds the shared version and source values to the query string of outgoing GET requests, and
 * passes requests with any other method through unchanged.
 */
package com.talrania.app.api;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/** GET requests carry the common version and source parameters in their query as well. */
public class ParamsInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!"GET".equals(request.method())) {
            return chain.proceed(request);
        }
        HttpUrl.Builder url = request.url().newBuilder();
        // A key is added only when a shared value exists and the URL lacks that key, so
        // "?version=2" keeps 2 and gains only source.
        for (String key : new String[]{"version", "source"}) {
            String value = HeaderParamsInterceptor.DefaultParams.get(key);
            if (value != null && request.url().queryParameter(key) == null) {
                url.addQueryParameter(key, value);
            }
        }
        return chain.proceed(request.newBuilder().url(url.build()).build());
    }
}
