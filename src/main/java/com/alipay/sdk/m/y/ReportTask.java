/*
 * Runs one data report on a worker thread started by ReportClient.report, and publishes the
 * outcome through ReportClient's static lastResult, which report polls.
 */
package com.alipay.sdk.m.y;

import com.alipay.sdk.m.u.StringUtils2;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class ReportTask implements Runnable {
    public final DataReportRequest      request;
    public final ReportClient owner;


    public ReportTask(ReportClient owner, DataReportRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            // A null return from reportData is stored as null, which leaves report polling until
            // its timeout.
            DataReportResult result = ReportClient.getDataReportService(owner).reportData(request);
            ReportClient.setLastResult(result);
        } catch (Throwable e) {
            // Any Throwable becomes a non-null failure result with success false and a message
            // holding the error text, so report stops waiting at once.
            ReportClient.setLastResult(new DataReportResult());
            ReportClient.getLastResult().success = false;
            ReportClient.getLastResult().resultCode = "static data rpc upload error, " + StringUtils2.throwableToString(e);
            new StringBuilder("rpc failed:").append(StringUtils2.throwableToString(e));
        }
    }
}
