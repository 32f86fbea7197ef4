package com.alipay.sdk.m.y;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

/** Device report and log collection towards the security center. */
public interface ReportApi {

    DataReportResult report(DataReportRequest request) throws InterruptedException;

    boolean logCollect(String json) throws JSONException;
}
