/*
 * Pins the output of the StringUtils phone and ID checks and its price and decimal formatters
 * against fixed inputs and expected strings. The formatPriceLong cases step through three scales:
 * yuan under 10,000, wan from 10,000 and yi from 100,000,000, with each nonzero result carrying
 * its unit after a tab.
 */
package com.talrania.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void mobileNumberIsElevenCharactersStartingWithOne() {
        assertTrue(StringUtils.isMobileNumber("13800138000"));
        // Wrong first character, then 10 and 12 characters: each fails on its own rule.
        assertFalse(StringUtils.isMobileNumber("23800138000"));
        assertFalse(StringUtils.isMobileNumber("1380013800"));
        assertFalse(StringUtils.isMobileNumber("138001380001"));
        assertFalse(StringUtils.isMobileNumber(null));
        // Only the first character and the length are checked, not the digits.
        assertTrue(StringUtils.isMobileNumber("1abcdefghij"));
    }

    @Test
    public void idNumberIsFifteenOrEighteenWithXAtTheEnd() {
        assertTrue(StringUtils.isIdenty("110101199003077777"));
        assertTrue(StringUtils.isIdenty("11010119900307777X"));
        assertTrue(StringUtils.isIdenty("11010119900307777x"));
        // The 15-character form is accepted as well as the 18-character one.
        assertTrue(StringUtils.isIdenty("110101900307777"));
        // 16 characters is neither accepted length.
        assertFalse(StringUtils.isIdenty("1101011990030777"));
        // X is accepted only as the last character: a leading X fails, and so does an X in place
        // 17 of 18.
        assertFalse(StringUtils.isIdenty("X10101199003077777"));
        assertFalse(StringUtils.isIdenty("1101011990030777X7"));
    }

    @Test
    public void priceLongUnderTenThousandIsInYuan() {
        // null, "0" and the text "null" all give the zero form, with no unit.
        assertEquals("¥ 0.00", StringUtils.formatPriceLong(null));
        assertEquals("¥ 0.00", StringUtils.formatPriceLong("0"));
        assertEquals("¥ 0.00", StringUtils.formatPriceLong("null"));
        // Under 10,000 the amount keeps its own digits: 9999.5 stays at one decimal and is not
        // padded to two.
        assertEquals("¥ 9999.5\t元", StringUtils.formatPriceLong("9999.5"));
    }

    @Test
    public void priceLongFromTenThousandIsInWan() {
        // 12345 / 10000 = 1.2345, shown as 1.23, so at most two decimals are kept.
        assertEquals("¥ 1.23\t万", StringUtils.formatPriceLong("12345"));
        // 25000 gives 2.5, not 2.50: trailing zeros are dropped.
        assertEquals("¥ 2.5\t万", StringUtils.formatPriceLong("25000"));
        // A remainder under 1000 shows whole wan.
        assertEquals("¥ 1\t万", StringUtils.formatPriceLong("10000"));
        assertEquals("¥ 1\t万", StringUtils.formatPriceLong("10500"));
        // 99999900 / 10000 = 9999.99 is still shown in wan; 100,000,000 is where the yi scale
        // begins.
        assertEquals("¥ 9999.99\t万", StringUtils.formatPriceLong("99999900"));
    }

    @Test
    public void priceLongFromOneHundredMillionIsInYi() {
        assertEquals("¥ 1\t亿", StringUtils.formatPriceLong("100000000"));
        assertEquals("¥ 2.5\t亿", StringUtils.formatPriceLong("250000000"));
    }

    @Test
    public void priceAndDecimalFormats() {
        // No space after ¥ here, unlike formatPriceLong, and trailing zeros go: 12.50 → 12.5, 3.0
        // → 3.
        assertEquals("¥12.5", StringUtils.formatPrice(12.50));
        assertEquals("¥3", StringUtils.formatPrice(3.0));
        assertEquals("1.23", StringUtils.getDecimal(1.2345, 2));
        assertEquals("1.2345", StringUtils.getDecimal(1.2345, 4));
        // With no decimals 1.5 becomes 2, so a half rounds up.
        assertEquals("2", StringUtils.getDecimal(1.5, 0));
        // Values under 1 have no leading zero: 0.5 gives .50, while 3 gives 3.00.
        assertEquals(".50", StringUtils.formatDouble(0.5));
        assertEquals("3.00", StringUtils.formatDouble(3));
    }
}
