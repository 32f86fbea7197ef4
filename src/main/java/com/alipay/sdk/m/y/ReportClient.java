/*
 * Sends static data reports and log messages through two RPC service objects built in the
 * constructor from one server string. report runs the upload on a new thread through ReportTask
 * and waits by polling the shared static lastResult, which the task sets on success or failure.
 * logCollect calls the bug-track service directly on the caller's thread. getInstance keeps one
 * shared instance, and the static accessors let ReportTask reach the service and the result.
 */
package com.alipay.sdk.m.y;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.w;
import com.alipay.sdk.m.u.StringUtils2;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 静态数据上传接口客户端。
 */
public class ReportClient implements ReportApi {
    /**
     * Hand-off slot between report and the ReportTask thread. It is volatile so the polling loop
     * sees the worker's write, and static so every ReportClient shares it.
     */
    public static volatile DataReportResult   lastResult;
    public static ReportClient       instance;
    public w                factory         = null;
    public BugTrackMessageService    bugTrackService = null;
    //静态数据
    public DataReportService  dataReportService = null ;

    public ReportClient(Context context, final String server){
        // The server string is passed to the options, and both services are obtained from the
        // factory with those same options.
        aa options = new aa();
        options.a(server);
        factory = new h(context);
        bugTrackService = factory.a(BugTrackMessageService.class, options);
        dataReportService = factory.a(DataReportService.class, options);
    }

    /**
     * Only the first call's context and server are used; later calls return the existing instance
     * and ignore their arguments. synchronized keeps two first callers from building two
     * instances.
     */
    public static synchronized ReportClient getInstance(Context context, String server){
        if (instance == null) {
            instance = new ReportClient(context, server);
        }
        return instance;
    }

    public static DataReportService getDataReportService(ReportClient client) {
        return client.dataReportService;
    }

    public static DataReportResult getLastResult() {
        return lastResult;
    }

    public static DataReportResult setLastResult(DataReportResult result) {
        lastResult = result;
        return result;
    }

    /**
     * Blocks the caller for up to about 300 seconds. synchronized keeps a second report on this
     * instance from clearing lastResult while another one waits.
     */
    @Override
    /**
     * 静态数据上传
     */
    public synchronized DataReportResult report(DataReportRequest request) throws InterruptedException {
        if (request == null)
            return null;
        // Without a data service no task runs, and lastResult is returned as it stands.
        if (dataReportService != null) {
            // Cleared first so that the loop below waits for this request's result, not an earlier
            // one.
            lastResult = null;
            Thread thread = new Thread(new ReportTask(this, request));
            thread.start();
            // Polls every 50 ms while the counter stays at or above 0. Counting down from 300000
            // in steps of 50 gives 6001 sleeps, about 300 s; after that lastResult may still be
            // null, and null is returned.
            for (int timeout = 300000; lastResult == null && timeout >= 0; timeout -= 50) {
                Thread.sleep(50);
            }
        }
        return lastResult;
    }

    /**
     * 将日志发送至日志服务器。
     */
    @Override
    public boolean logCollect(String json) throws JSONException {
        if (StringUtils2.isEmpty(json))
            return false;
        String result = null;
        BugTrackMessageService service = bugTrackService;
        if (service != null) {
            try {
                // Any failure of the call is dropped, leaving result null and the answer false.
                result = service.logCollect(StringUtils2.encode(json));
            } catch (Throwable e) {
            }
            if (!StringUtils2.isEmpty(result)) {
                // A reply that is not JSON, or that lacks a success key, throws JSONException to
                // the caller; a success value that is not Boolean fails the cast.
                JSONObject rsp = new JSONObject(result);
                return (Boolean) rsp.get("success");
            }
        }
        return false;
    }
}
