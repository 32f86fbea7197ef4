/*
 * Static facade that forwards each call to the singleton from
 * HttpRequestManagerImpl.getInstance(). The shorter sendRequestTask overloads fill in defaults: no
 * cache, MD5 flag true and no preloaded response.
 */
package com.talrania.app.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class HttpRequestManager {

    public static void sendRequestTask(RequestTask aTask){
        HttpRequestManagerImpl.getInstance().sendRequestTask(aTask);
    }

    public static void sendRequestTask(String aAction, RequestParams aParam, int aTaskType, IRequestCallback aCallback){
        // This overload always uses cache false, MD5 true and a null aPreData.
        sendRequestTask(aAction, aParam, false, true, aTaskType, aCallback, null);
    }

    public static void sendRequestTask(String aAction, RequestParams aParam, boolean cache, int aTaskType, IRequestCallback aCallback){
        sendRequestTask(aAction, aParam, cache, true, aTaskType, aCallback, null);
    }
    public static void sendRequestTask(String aAction, RequestParams aParam, boolean cache, boolean aMD5Code, int aTaskType, IRequestCallback aCallback, ResponseData aPreData){
        HttpRequestManagerImpl.getInstance().sendRequestTask(aAction, aParam, cache, aMD5Code, aTaskType, aCallback, aPreData);
    }

    /**
     * After stop, the next call to any method here builds a fresh manager with a new worker
     * thread.
     */
    public static void stop(){
        HttpRequestManagerImpl.getInstance().stop();
    }

    /**
     * Until its key is removed, a request with the same action and params is rejected as a
     * duplicate.
     */
    public static void removeRequestKey(String aRequestKey){
        HttpRequestManagerImpl.getInstance().removeRequestKey(aRequestKey);
    }
    
    public static AsyncHttpClient getHttpClient(){
       return HttpRequestManagerImpl.getInstance().getHttpClient();
    }
}
