/*
 * Checks how TransFeeKt.getTransFee turns an amount and the shared TransactionFeesRate singleton
 * into a fee string: no rate gives "0.0", a set rate gives two decimals, and a tiny fee is raised
 * to 0.01.
 */
package com.talrania.app.consts;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransFeeTest {

    @Before
    public void resetRate() {
        // The rate lives in a singleton, so it is reset to zero before each test to keep one
        // test's rate out of the next.
        TransactionFeesRate.INSTANCE.setTransactionFeesRate(0.0);
    }

    @Test
    public void noRateGivesZero() {
        assertEquals("0.0", TransFeeKt.getTransFee(1000.0));
    }

    @Test
    public void feeAboveMinimumHasTwoDecimals() {
        TransactionFeesRate.INSTANCE.setTransactionFeesRate(0.006);
        assertEquals("0.60", TransFeeKt.getTransFee(100.0));
        assertEquals("6.00", TransFeeKt.getTransFee(1000.0));
    }

    @Test
    public void smallFeeIsRaisedToMinimum() {
        TransactionFeesRate.INSTANCE.setTransactionFeesRate(0.006);
        // 0.006 × 1.0 = 0.006 is raised to 0.01, while an amount of 0 keeps the bare "0.0" with no
        // minimum.
        assertEquals("0.01", TransFeeKt.getTransFee(1.0));
        assertEquals("0.0", TransFeeKt.getTransFee(0.0));
    }
}
