/*
 * Tests Utils on fixed inputs: request signing over sorted parameters with MD5, cents and yuan
 * conversions, card-number masking, VIP level from points, pay-channel flags written into an
 * Intent, and money formatting. The Robolectric runner gives the Intent test working extras; the
 * other cases are plain value checks.
 */
package com.talrania.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void signIsMd5OfSaltAndSortedPairs() {
        Map<String, String> params = new HashMap<>();
        params.put("token", "t1");
        params.put("amount", "12");
        params.put("image", "FILE");
        // Sorted "k=v" pairs, each followed by "?&", after the salt; image=FILE is left out.
        assertEquals(MD5.hexdigest("YOUR_SIGN_SALT?&amount=12?&token=t1?&"), Utils.getSign(params));
        // Fixes MD5.hexdigest against the known lowercase hex digest of "123456", so the sign
        // check above rests on a correct hash.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5.hexdigest("123456"));
    }

    @Test
    public void signChangesWithAnyValue() {
        Map<String, String> a = new HashMap<>();
        a.put("id", "1");
        Map<String, String> b = new HashMap<>();
        b.put("id", "2");
        // 32 characters is the length of a hex MD5 digest.
        assertEquals(32, Utils.getSign(a).length());
        assertFalse(Utils.getSign(a).equals(Utils.getSign(b)));
    }

    @Test
    public void centsToYuan() {
        // Cents divided by 100 with exactly two decimals: 5 → 0.05, 50 → 0.50, and the sign is
        // kept, -150 → -1.50.
        assertEquals("123.45", Utils.convertToYuan(12345L));
        assertEquals("0.05", Utils.convertToYuan(5L));
        assertEquals("0.50", Utils.convertToYuan(50L));
        assertEquals("1.00", Utils.convertToYuan(100L));
        assertEquals("-1.50", Utils.convertToYuan(-150L));
    }

    @Test
    public void yuanToCents() {
        // 12.34 × 100 = 1234, returned with no decimals. In double, 0.29 × 100 is
        // 28.999999999999996, so the expected 29 needs rounding, not truncation.
        assertEquals("1234", Utils.convertToPent(12.34));
        assertEquals("29", Utils.convertToPent(0.29));
        assertEquals("0", Utils.convertToPent(0));
    }

    @Test
    public void cardNumberHidesDigitsSevenToFourteen() {
        // 19 digits: the first six are kept, places 7 to 14 become eight stars and the last five
        // remain.
        assertEquals("622202********90123", Utils.formatCardNo("6222021234567890123"));
        // With only eight characters just places 7 and 8 are starred, and the length is kept.
        assertEquals("123456**", Utils.formatCardNo("12345678"));
        // Six characters or fewer, including none, give null rather than a masked string.
        assertNull(Utils.formatCardNo("123456"));
        assertNull(Utils.formatCardNo(""));
    }

    @Test
    public void vipLevelFromPoints() {
        // Thresholds checked: below 60 is level 1, then 60 → 2, 300 → 3, 600 → 4, 1500 to 4999 →
        // 5, and 5000 → 6.
        assertEquals(1, Utils.getVipLevel(0));
        assertEquals(1, Utils.getVipLevel(59));
        assertEquals(2, Utils.getVipLevel(60));
        assertEquals(3, Utils.getVipLevel(300));
        assertEquals(4, Utils.getVipLevel(600));
        assertEquals(5, Utils.getVipLevel(1500));
        assertEquals(5, Utils.getVipLevel(4999));
        assertEquals(6, Utils.getVipLevel(5000));
        // Names are looked up by level: level 5 is 钻石会员 and level 1 is 普通会员.
        assertEquals("钻石会员", Utils.getVipLevelName(Utils.getVipLevel(1500)));
        assertEquals("普通会员", Utils.getVipLevelName(Utils.getVipLevel(10)));
    }

    @Test
    public void payChannelsBecomeEnableFlags() {
        // ALIPAY sets extraAlipayEnable, WXPAY_UNION sets extraUNWechatEnable and OUTLINEPAY sets
        // extraOfflineEnable. Unlisted channels are read with a default of true, so the asserts
        // pass only if false is actually written for them.
        Intent intent = Utils.putPayChannel(new Intent(), Arrays.asList("ALIPAY", "WXPAY_UNION", "OUTLINEPAY"));
        assertTrue(intent.getBooleanExtra("extraAlipayEnable", false));
        assertTrue(intent.getBooleanExtra("extraUNWechatEnable", false));
        assertTrue(intent.getBooleanExtra("extraOfflineEnable", false));
        assertFalse(intent.getBooleanExtra("extraWechatEnable", true));
        assertFalse(intent.getBooleanExtra("extraUNAlipayEnable", true));
    }

    @Test
    public void moneyHasTwoDecimals() {
        // Always two decimals, with no grouping separator: 0.6 → 0.60, 1234.5 → 1234.50.
        assertEquals("0.60", Utils.formatMoney(0.6));
        assertEquals("1234.50", Utils.formatMoney(1234.5));
    }
}
