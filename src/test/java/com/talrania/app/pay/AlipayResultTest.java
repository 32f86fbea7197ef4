package com.talrania.app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talrania.app.pay.alipay.Result;

import org.junit.Test;

/** PayManager reads the Alipay answer's status: 9000 paid, 6001 cancelled, anything else failed. */
public class AlipayResultTest {
    @Test
    public void statusMemoAndResultAreSplitOut() {
        Result r = new Result("resultStatus={6001};memo={用户取消};result={}");
        assertEquals("6001", r.resultStatus);
        assertEquals("用户取消", r.memo);
        assertEquals("", r.result);
        assertNull(new Result("").resultStatus);
    }
}
