package com.talrania.app.d;

import com.loopj.android.http.RequestParams;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;

/**
 * Requests of the older screens, sent through the app's HTTP client (base URL, default params and
 * sign as {@link HttpRequestManager} adds them); the reply comes back as an {@link ApiResponse}.
 */
public class ApiClient {

    public interface Listener {
        void onResponse(ApiResponse result, int tag);
    }

    /** A signed POST. */
    public static void request(String api, RequestParams params, int tag, Listener listener) {
        request(api, params, false, true, tag, listener, null);
    }

    public static void request(String api, RequestParams params, boolean get, boolean sign, int tag,
                               final Listener listener, ResponseData preData) {
        HttpRequestManager.sendRequestTask(api, params, get, sign, tag, new IRequestCallback() {
            @Override
            public void callback(ResponseData data, int requestTag) {
                listener.onResponse(new ApiResponse(data), requestTag);
            }
        }, preData);
    }
}
