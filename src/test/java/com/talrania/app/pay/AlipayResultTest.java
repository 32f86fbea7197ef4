/*
 * Checks two Alipay pieces: how Result splits a raw answer string into its fields, and that
 * ReportClient.report keeps the answers of two overlapping calls apart when its dataReportService
 * is replaced by a lambda.
 */
package com.talrania.app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.talrania.app.pay.alipay.Result;

import org.junit.Test;

/** PayManager reads the Alipay answer's status: 9000 paid, 6001 cancelled, anything else failed. */
public class AlipayResultTest {
    @Test
    public void statusMemoAndResultAreSplitOut() {
        // Each value is read from between the braces after its key, so the empty braces of result
        // give "" rather than null, while input with no keys at all leaves resultStatus null.
        Result r = new Result("resultStatus={6001};memo={用户取消};result={}");
        assertEquals("6001", r.resultStatus);
        assertEquals("用户取消", r.memo);
        assertEquals("", r.result);
        assertNull(new Result("").resultStatus);
    }

    @Test
    public void twoReportsAtOnceEachGetTheirOwnResult() throws Exception {
        com.alipay.sdk.m.y.ReportClient client = new com.alipay.sdk.m.y.ReportClient(null, "https://mobilegw.alipay.com/mgw.htm");
        // The replaced service echoes the request's bizType as resultCode and holds the "first"
        // request for 500 ms, so the second call runs while the first is still inside the service.
        client.dataReportService = request -> {
            try {
                Thread.sleep("first".equals(request.bizType) ? 500 : 0);
            } catch (InterruptedException e) {
            }
            DataReportResult r = new DataReportResult();
            r.resultCode = request.bizType;
            return r;
        };
        DataReportRequest first = new DataReportRequest(), second = new DataReportRequest();
        first.bizType = "first";
        second.bizType = "second";
        DataReportResult[] got = new DataReportResult[1];
        Thread other = new Thread(() -> {
            try {
                got[0] = client.report(first);
            } catch (InterruptedException e) {
            }
        });
        other.start();
        // The 100 ms pause lets the other thread enter report(first) before report(second) starts;
        // if the two calls shared one result, one caller would read the other's code.
        Thread.sleep(100);
        assertEquals("second", client.report(second).resultCode);
        other.join();
        assertEquals("first", got[0].resultCode);
    }
}
