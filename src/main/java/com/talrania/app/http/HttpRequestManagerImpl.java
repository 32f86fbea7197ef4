/*
 * Runs network tasks on one background thread that takes RequestTask objects from a blocking queue
 * and calls each one in turn. Before queueing, each task gets a key of action, "-" and params
 * text. A map of these keys rejects a second task with the same key until removeRequestKey or stop
 * clears it. All tasks share one static AsyncHttpClient and one static cookie store. stop queues a
 * sentinel that ends the worker loop.
 */
package com.talrania.app.http;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;

class HttpRequestManagerImpl implements Runnable{

    /**
     * Created lazily and reset to null by stop, so the next getInstance builds a new instance with
     * a new thread.
     */
    private static HttpRequestManagerImpl sRequestManager;

    /**
     * Sentinel compared by identity in run; taking it ends the worker loop.
     */
    private static final Object FINISHED = new Object();

    /**
     * Shared by every instance, and it outlives stop.
     */
    private static CookieStore cookieStore = new BasicCookieStore();

    /**
     * 任务队列
     */
    private final BlockingQueue<Object> mTaskQueue;

    /**
     *唯一键和任务的对照表，用于去掉重复的任务
     */
    private final HashMap<String, Object> mTaskMap;

    /**
     * Static, so it is replaced by each new instance; each task receives the reference current at
     * its creation.
     */
    private static AsyncHttpClient mHttpClient;

    public static HttpRequestManagerImpl getInstance(){
        if(sRequestManager == null){
            synchronized (HttpRequestManagerImpl.class) {
                if(sRequestManager == null){
                    sRequestManager = new HttpRequestManagerImpl();
                }
            }
        }
        // This runs on every call, and every facade method calls getInstance, so stored cookies
        // are emptied before each request is handed over.
        cookieStore.clear();
        return sRequestManager;
    }

    private HttpRequestManagerImpl(){
        mTaskQueue = new LinkedBlockingQueue<Object>();
        mTaskMap = new HashMap<String, Object>();
        initHttpClient();
        Thread requestThread = new Thread(this);
        requestThread.start();
    }

    private void initHttpClient(){

        // 初始化并设置请求超时的时间
        mHttpClient = new MyAsyncHttpClient();
        mHttpClient.setTimeout(11 * 1000);  // 设置超时时间为11秒
        // 设置连接超时最大重试值和重试超时等待时间值，并开启重定向
        // maxRetries: 最大重试值为3， timeoutBetweenRetries：重试超时等待时间值为10 秒
        mHttpClient.setMaxRetriesAndTimeout(3,10 * 1000);
        mHttpClient.setEnableRedirects(true);  // 支持重定向

        // 设置最大重定向次数
        (mHttpClient.getHttpClient()).getParams().setParameter("http.protocol.max-redirects", 3);
        // 设置是否循环重定向
        (mHttpClient.getHttpClient()).getParams().setParameter("http.protocol.allow-circular-redirects", true);

        // Attaching the static store means cleared cookies apply to this client.
        mHttpClient.setCookieStore(cookieStore);

    }

    public void sendRequestTask(RequestTask aTask){
        if(aTask == null)
            return;
        String key = formatRequestKey( aTask.getAction(), aTask.getRequestParams() );
        // For example, action "a" with params "x=1" forms key "a-x=1". A second identical call
        // gets doDuplicateRequest and is never queued. Within this class, only removeRequestKey
        // and stop remove such a key.
        if(mTaskMap.containsKey(key)){
            Log.e("HttpRequestManager", "this task has already request when action + params ="+key);
            aTask.doDuplicateRequest();
            return;
        }
        aTask.setRequestKey(key);
        mTaskMap.put(key, aTask);
        mTaskQueue.offer(aTask);
    }

    public void sendRequestTask(String aAction, RequestParams aParam, IRequestCallback aCallback){
        sendRequestTask(aAction, aParam, false, true, 0, aCallback, null);
    }

    public void sendRequestTask(String aAction, RequestParams aParam, int aTaskType, IRequestCallback aCallback){
        sendRequestTask(aAction, aParam, false, true, aTaskType, aCallback, null);
    }

    public void sendRequestTask(String aAction, RequestParams aParam, boolean cache, boolean aMD5Code, int aTaskType, IRequestCallback aCallback, ResponseData aPreData){
        // Passes the client the task will use, with the cache flag, task type and preloaded
        // response.
        RequestTask aTask = new RequestTask(mHttpClient, aAction, cache, aTaskType, aPreData);
        aTask.setCallback(aCallback);
        aTask.setRequestParams(aParam);
        aTask.setMD5Code(aMD5Code);
        String key = formatRequestKey( aTask.getAction(), aTask.getRequestParams() );
        if(mTaskMap.containsKey(key)){
            Log.e("HttpRequestManager", "this task has already request when action + params ="+key);
            aTask.doDuplicateRequest();
            return;
        }
        aTask.setRequestKey(key);
        mTaskMap.put(key, aTask);
        mTaskQueue.offer(aTask);
    }
    
    @Override
    public void run() {
        while(true){
            Object task = null;
            try {
                // take blocks until a task arrives. An interrupt leaves task null, which ends the
                // loop just as FINISHED does.
                task = mTaskQueue.take();
            } catch (InterruptedException e) {
            	Log.e("HttpRequestManager", "RequestService - InterruptedException in take task", e);
            }
            if(task == null || task == FINISHED){
                break;
            }
            // Tasks run one after another on this thread, in queue order.
            handleRequest(task);
        }
    }

    private void handleRequest(Object aRequest){
        // Anything that is not a RequestTask is ignored.
        if(aRequest instanceof RequestTask){
            RequestTask  aTask = (RequestTask) aRequest;
            try {
                aTask.call();
            } catch (Exception e) {
                Log.e("HttpRequestManager", "request network happen exception e=\n"+e);
                e.printStackTrace();
            }
        }
    }

    public void removeRequestKey(String aRequestKey){
        mTaskMap.remove(aRequestKey);
    }

    public String formatRequestKey(String aAction, RequestParams aParam){
        StringBuilder sb = new StringBuilder();
        // Null params give an empty suffix, so action "a" becomes "a-". The key depends on
        // RequestParams.toString, so equal text means equal key.
        sb.append(aAction).append("-").append((aParam == null ? "" : aParam.toString()));
        return sb.toString();
    }

    public AsyncHttpClient getHttpClient() {
        return mHttpClient;
    }

    public void stop(){
        // FINISHED joins the back of the queue, so tasks already queued still run before the
        // thread ends. The key map is cleared at once, so identical requests are accepted again.
        mTaskQueue.offer(FINISHED);
        mTaskMap.clear();
        mHttpClient = null;
        sRequestManager = null;
    }
}
