/*
 * Runs one HTTP request for an action name, sent as GET or POST through a shared AsyncHttpClient,
 * and delivers the outcome to an IRequestCallback. call() adds the default parameters and an
 * optional sign, starts the request and returns the request key at once, before any response
 * arrives. The inner response handler fills the shared ResponseData, removes the key from
 * HttpRequestManager and posts MSG_CALLBACK. handleMessage then passes the data and the tag to the
 * callback on the Handler's thread. Parameters, callback and key must be set before call() runs,
 * because call() and the handler read them from these fields.
 */
package com.talrania.app.http;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.util.Utils;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.melrovan.commonlib.helper.PackageUtils;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.Callable;

import org.apache.http.Header;

public class RequestTask implements Callable<String>, Handler.Callback {

    /**
     * The message code that handleMessage acts on; no other value triggers the callback.
     */
    public static final int MSG_CALLBACK = 3001;

    private final AsyncHttpClient mHttpClient;
    private final String mAction;
    private final boolean isGet;
    private final int mTag;
    /**
     * One result object per task: the response handler writes into it, and the same instance is
     * handed to the callback.
     */
    private final ResponseData mData;

    private RequestParams mRequestParams;
    private IRequestCallback mCallback;
    private IProgressUpdate mProgressUpdate;
    private Handler mHandler;
    /**
     * Removed from HttpRequestManager on every completion path (no network, success and failure)
     * and returned by call(); it stays null unless setRequestKey is called.
     */
    private String mRequestKey;

    /**
     * Set to true by the constructor; while true, call() adds a "sign" parameter.
     */
    private boolean isMd5Code;

    public RequestTask(AsyncHttpClient httpClient, String action, boolean isGet, int tag, ResponseData data) {
        if (httpClient == null)
            throw new NullPointerException("RequestTask httpClient can not be null");
        if (TextUtils.isEmpty(action))
            throw new NullPointerException("RequestTask action can not be null.");
        // A null data argument is replaced by a fresh ResponseData, so mData is never null.
        ResponseData responseData = (data == null) ? new ResponseData() : data;
        this.mHttpClient = httpClient;
        this.mAction = action;
        this.isGet = isGet;
        this.mTag = tag;
        this.mData = responseData;
        this.isMd5Code = true;
        // A Handler built without a Looper binds to the constructing thread's Looper, so the task
        // must be created on a thread that has one, and callbacks run on that thread.
        this.mHandler = new Handler(this);
    }

    public String getAction() {
        return this.mAction;
    }

    public RequestParams getRequestParams() {
        return this.mRequestParams;
    }

    public void setRequestParams(RequestParams requestParams) {
        this.mRequestParams = requestParams;
    }

    public IRequestCallback getCallback() {
        return this.mCallback;
    }

    public void setCallback(IRequestCallback callback) {
        this.mCallback = callback;
    }

    public void setProgressUpdate(IProgressUpdate progressUpdate) {
        this.mProgressUpdate = progressUpdate;
    }

    public void setMD5Code(boolean isMd5Code) {
        this.isMd5Code = isMd5Code;
    }

    public String getRequestKey() {
        return this.mRequestKey;
    }

    public void setRequestKey(String requestKey) {
        this.mRequestKey = requestKey;
    }

    @Override
    public String call() throws Exception {
        // With no network the request is never sent; the error is recorded, the key is released
        // and the callback is posted, the same as for a failed response.
        if (!Utils.isNetworkAvailable()) {// 网络不可用
            mData.setErrorCaught(true);
            mData.setErrorMessage(Utils.getString(R.string.error_no_network));
            HttpRequestManager.removeRequestKey(mRequestKey);
            mHandler.sendEmptyMessage(MSG_CALLBACK);// 回调
            return getRequestKey();
        }
        // Defaults are added before signing, so the sign is built from the full parameter set; a
        // null mRequestParams is replaced here.
        mRequestParams = addDefaultRequestParams(mRequestParams);
        String realUrl = Utils.getRealUrl(mAction);
        if (isMd5Code) {
            String sign = Utils.createMd5Code(mRequestParams);
            // "sign" is put only after it is computed, so it is not part of its own input.
            mRequestParams.put("sign", sign);
        }
        // The client call is asynchronous, so the returned key only means the request was started;
        // results arrive later through mResponseHandler.
        if (isGet) {
            mHttpClient.get(realUrl, mRequestParams, mResponseHandler);
        } else {
            mHttpClient.post(realUrl, mRequestParams, mResponseHandler);
        }
        Log.d("NALA", "requestingUrl=" + realUrl);
        return getRequestKey();
    }

    private AsyncHttpResponseHandler mResponseHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            String result = getResponseString(responseBody, getCharset());
            // The status is stored before bindResponseData because binding compares it with 200;
            // the error flag is cleared here, and binding may set it again.
            mData.setStatusCode(statusCode);
            mData.setErrorCaught(false);
            mData.bindResponseData(MzdkApplication.getInstance(), result);
            // The key is released before the message is posted, so it is already gone by the time
            // the callback runs.
            HttpRequestManager.removeRequestKey(mRequestKey);
            mHandler.sendEmptyMessage(MSG_CALLBACK);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            String mErrorMessage = "";
            // The error body is read as JSON for a "msg" field; any exception while decoding or
            // parsing it is printed and leaves the message empty.
            try {
                String responseString = getResponseString(responseBody, getCharset());
                BaseJSONObject object = new BaseJSONObject(responseString);
                mErrorMessage = object.optString("msg");
            } catch (Exception e) {
                e.printStackTrace();
            }
            mData.setStatusCode(statusCode);
            mData.setErrorCaught(true);
            // An empty "msg" falls back to the generic server-error string.
            mData.setErrorMessage(TextUtils.isEmpty(mErrorMessage) ?
                    Utils.getString(R.string.error_server) : mErrorMessage);
            HttpRequestManager.removeRequestKey(mRequestKey);
            mHandler.sendEmptyMessage(MSG_CALLBACK);
        }

        @Override
        public void onProgress(long bytesWritten, long totalSize) {
            super.onProgress(bytesWritten, totalSize);
            // Progress is forwarded only when a listener was set.
            if (mProgressUpdate != null)
                mProgressUpdate.onProgress(bytesWritten, totalSize);
        }

        /**
         * Decodes the response bytes into a String
         *
         * @param responseBody response bytes received from HTTP request
         * @param charset      Content-Type response charset
         * @return response body as String, or null if absent or not decodable
         */
        public String getResponseString(byte[] responseBody, String charset) {
            try {
                // The charset comes from the handler's getCharset(); an unsupported charset is
                // logged and gives null.
                return (responseBody == null) ? null : new String(responseBody,
                        charset);
            } catch (UnsupportedEncodingException e) {
                Log.e("RequestTask", "Encoding response into string failed", e);
            }
            return null;
        }

    };

    /**
     * 绑定默认请求参数
     */
    private RequestParams addDefaultRequestParams(RequestParams requestParams) {
        // "mzdk" is kept only if the meta-data lookup throws; when metaData exists but has no
        // UMENG_CHANNEL entry, Bundle.getString returns null.
        String channel = "mzdk";
        try {
            channel = MzdkApplication.getInstance().getPackageManager().getApplicationInfo(
                    MzdkApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA).metaData
                    .getString("UMENG_CHANNEL");
        } catch (Exception e) {
        }

        if (requestParams == null)
            requestParams = new RequestParams();
        // version, source, androidchannel and userId replace any caller value under the same key.
        // The "-debug" suffix is stripped, so "2.1.0-debug" is sent as "2.1.0".
        requestParams.put("version", PackageUtils.getVersion().replace("-debug", ""));
        requestParams.put("source", "android");
        requestParams.put("androidchannel", channel);
        // A null token is sent as an empty string; a token that the caller put stays.
        if (!requestParams.has("token"))
            requestParams.put("token", MzdkApplication.getInstance().getToken() != null ? MzdkApplication.getInstance()
                    .getToken() : "");
        // userId comes from the "tempUserId" preference and is empty when that preference is
        // unset.
        requestParams.put("userId", PreferenceUtils.getString("tempUserId", ""));
        return requestParams;
    }

    /**
     * Only marks the data as a duplicate-request error; nothing here sends a request or posts the
     * callback.
     */
    public void doDuplicateRequest() {
        mData.setErrorCaught(true);
        mData.setErrorMessage(Utils.getString(R.string.error_duplicate_request));
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_CALLBACK:
                if (mCallback != null) {
                    mCallback.callback(mData, mTag);
                }
                break;
        }
        return false;
    }
}
