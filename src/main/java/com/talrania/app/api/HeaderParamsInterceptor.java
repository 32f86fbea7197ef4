/*
 * Adds shared identifying values to each outgoing request and signs it. Default entries (version,
 * source, token, userId) are copied into a per-request map and sent as headers. Utils.getSign then
 * computes a sign value over that map merged with the request's own parameters. Form bodies are
 * rebuilt with sign appended as a field. Other bodies are parsed as JSON only to feed the
 * signature, and sign goes out as a header. The static DefaultParams map is shared by every
 * instance and guarded by synchronizing on itself.
 */
package com.talrania.app.api;

import com.talrania.app.MzdkApplication;
import com.talrania.app.util.Utils;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.melrovan.commonlib.helper.PackageUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class HeaderParamsInterceptor implements Interceptor {
    /**
     * Public and static, so entries added from elsewhere are sent as headers and included in the
     * signature of later requests.
     */
    public static Map<String, String> DefaultParams = new HashMap<>();

    public HeaderParamsInterceptor() {
        synchronized (DefaultParams) {
            // A version name containing -debug is sent without that text, so debug and release
            // builds report the same value.
            DefaultParams.put("version", PackageUtils.getVersion().replace("-debug", ""));
            DefaultParams.put("source", "android");
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Local snapshot: the lock is held only while copying, and later changes to DefaultParams
        // do not affect this request.
        Map<String, String> params = new HashMap<>();
        synchronized (DefaultParams) {
            // Token and userId are rewritten on every request so each call carries the current
            // values; a null token is sent as an empty string.
            DefaultParams.put("token", MzdkApplication.getInstance().getToken() != null ? MzdkApplication.getInstance().getToken() : "");
            DefaultParams.put("userId", PreferenceUtils.getString("tempUserId", ""));
            Iterator<Map.Entry<String, String>> entries = DefaultParams.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                if (!params.containsKey(entry.getKey())) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
        }
        Request.Builder requestBuilder = request.newBuilder();
        Iterator<Map.Entry<String, String>> entryIterator = params.entrySet().iterator();
        while (entryIterator.hasNext()) {
            Map.Entry<String, String> entry = entryIterator.next();
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        RequestBody mRequestBody = request.body();
        // Encoded names and values are copied with addEncoded so they are not encoded a second
        // time. They also overwrite defaults of the same name in the signed map; for example, a
        // form field named token replaces the header token there.
        if(mRequestBody instanceof FormBody){
            FormBody oldFormBody = (FormBody) mRequestBody;
            FormBody.Builder builder = new FormBody.Builder();
            for (int i = 0; i < oldFormBody.size(); i++) {
                builder.addEncoded(oldFormBody.encodedName(i), oldFormBody.encodedValue(i));
                params.put(oldFormBody.encodedName(i), oldFormBody.encodedValue(i));
            }
            // The signature is computed over the encoded form values, so the same encoding must be
            // used wherever it is checked.
            builder.add("sign", Utils.getSign(params));
            // post() swaps in the rebuilt body, which now ends with the sign field, and keeps the
            // POST method used by every form endpoint.
            return chain.proceed(requestBuilder.post(builder.build()).build());
        }else if(mRequestBody != null){
            try {
                // An empty or non-JSON body throws JSONException, which is only logged, and the
                // request is still signed over the defaults. Non-string values are signed as their
                // text through getString.
                JSONObject jsonObject = new JSONObject(bodyToString(mRequestBody));
                Iterator iterator = jsonObject.keys();
                while (iterator.hasNext()){
                    String key = (String) iterator.next();
                    String value = jsonObject.getString(key);
                    // Unlike the form branch, JSON keys never replace a default of the same name
                    // in the signed map.
                    if (!params.containsKey(key)) {
                        params.put(key, value);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            requestBuilder.addHeader("sign", Utils.getSign(params));
            // The original body is sent unchanged; only the sign header is added.
            return chain.proceed(requestBuilder.build());
        }else {
            requestBuilder.addHeader("sign", Utils.getSign(params));
            return chain.proceed(requestBuilder.build());
        }
    }

    /**
     * Writes the body into an in-memory buffer and reads it back as UTF-8. If writing fails, the
     * exception is logged and whatever was written, possibly nothing, is returned.
     */
    private final String bodyToString(RequestBody request){
        Buffer buffer = new Buffer();
        try {
            request.writeTo(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer.readUtf8();
    }
}
