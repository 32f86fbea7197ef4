/*
 * Static helpers that format numbers as text and check strings against simple shapes: digits,
 * phone, email, nickname, ID number and integer. getDecimal does the rounding for the other
 * formatters. formatPriceLong and formatNum split a value into a whole unit and a zero-padded
 * remainder, join them as "whole.remainder", parse that back to a double, and round it through
 * getDecimal. The only shared state is the patterns, which are compiled once and reused by the
 * checks.
 */
package com.talrania.app.util;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class StringUtils {

    private static Pattern patternNumber = Pattern
            .compile("[0-9]*");

    private static Pattern idCardPattern = Pattern.compile(
            "^(\\d{14}|\\d{17})(\\d|[xX])$");

    /**
     * Values of out from 1 to 4 give that many optional decimal places, and any other value,
     * including 0, gives a whole number. Because the pattern uses '#', trailing zeros are dropped,
     * so getDecimal(1.50, 2) gives "1.5".
     */
    public static String getDecimal(double number, int out) {
        DecimalFormat df = new DecimalFormat("#");
        switch (out) {
            case 1:
                df = new DecimalFormat("#.#");
                break;
            case 2:
                df = new DecimalFormat("#.##");
                break;
            case 3:
                df = new DecimalFormat("#.###");
                break;
            case 4:
                df = new DecimalFormat("#.####");
                break;
        }

        return df.format(number);

    }

    /**
     * The '#' places drop trailing zeros, so 12.50 gives "¥12.5" and 3.0 gives "¥3". There is no
     * space after the sign, unlike formatPriceLong.
     */
    public static String formatPrice(double price) {
        DecimalFormat df = new DecimalFormat("#.##");

        return "¥" + df.format(price);

    }

    /**
     * The check is null-aware, and two nulls are equal. Two Strings use String.equals. Any other
     * pair is compared char by char, so a StringBuilder and a String holding the same chars are
     * equal.
     */
    public static boolean equals(final CharSequence cs1, final CharSequence cs2) {
        if (cs1 == cs2) {
            return true;
        }
        if (cs1 == null || cs2 == null) {
            return false;
        }
        final int length = cs1.length();

        if (length != cs2.length()) {
            return false;
        }
        if (cs1 instanceof String && cs2 instanceof String) {
            return cs1.equals(cs2);
        }
        for (int i = 0; i < length; i++) {
            if (cs1.charAt(i) != cs2.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    public static String formatPriceLong(String price) {

        // Only these literals and null get the zero result. Any other non-numeric text makes
        // Double.valueOf throw NumberFormatException.
        if (price == null || "0.0".equals(price) || "null".equals(price) ||
                "0".equals(price)) {
            return "¥ " + "0.00";
        }
        Double max = Double.valueOf(price);

        //小的单位
        String unit = "\t元";
        String units = "\t万";
        if (max >= 1e4 && max < 1e8){
            // %04d pads the remainder, so 20500 builds "2.0500". A remainder under 1000 rounds to
            // whole units, giving "¥ 2\t万". By contrast, 25000 builds "2.5000", which gives "¥
            // 2.5\t万".
            if (max%10000<1000){
                return "¥ " + getDecimal(Double.parseDouble(((long) (max/10000))+"."+String.format("%04d", (long) (max%10000))),0)+units;
            }else {
                return "¥ " + getDecimal(Double.parseDouble(((long) (max/10000))+"."+String.format("%04d", (long) (max%10000))),2)+units;
            }
        }else if (max >= 1e8){
            units = "\t亿";
            // This works the same way as the 万 case with eight-digit padding. 150000000 builds
            // "1.50000000", which rounds to four places as "1.5\t亿".
            if (max%1e8<1e7){
                return "¥ " + getDecimal(Double.parseDouble(((long) (max/1e8))+"."+String.format("%08d", (long) (max%1e8))),0)+units;
            }else {
                return "¥ " + getDecimal(Double.parseDouble(((long) (max/1e8))+"."+String.format("%08d", (long) (max%1e8))),4)+units;
            }
        }
        // Values below 1e4, including negatives, print through Double.toString, so "500" gives "¥
        // 500.0\t元".
        return "¥ " + (max) + unit;

    }

    public static String formatNum(String num) {

        if (num == null || "0".equals(num) || "null".equals(num) ||TextUtils.isEmpty(num)) {
            return "0";
        }
        // Integer.valueOf throws on decimals and on values beyond int range, so the 亿 branch ends
        // at Integer.MAX_VALUE.
        Integer max = Integer.valueOf(num);



        String units = "万";
        // Remainders below 1000 round to whole units, e.g. 10300 gives "1.0300", shown as "1万".
        if (max >= 1e4 && max < 1e8){
            if (max%10000<1000){
                return getDecimal(Double.parseDouble((max/10000)+"."+String.format("%04d", max%10000)),0)+units;
            }else {
                // A remainder of 1000 or more already has four digits, so no padding is needed.
                // 12345 builds "1.2345", which gives "1.23万".
                return getDecimal(Double.parseDouble((max/10000)+"."+(max%10000)),2)+units;
            }
        }else if (max >= 1e8){
            units = "亿";
            if (max%100000000<10000000){
                return getDecimal(Double.parseDouble((max/100000000)+"."+String.format("%08d", max%100000000)),0)+units;
            }else {
                // 123456789 builds "1.23456789", which rounds to four places as "1.2346亿".
                return getDecimal(Double.parseDouble((max/100000000)+"."+(max%100000000)),4)+units;
            }
        }
        return String.valueOf(max);
    }

    /**
     * 利用正则表达式判断字符串是否是数字
     */
    public static boolean isNumeric(String str) {
        // The '*' lets the empty string match, while signs and decimal points fail.
        return patternNumber.matcher(str).matches();
    }

    /**
     * 判断手机号码是否合理
     */
    public static boolean isMobileNumber(String phoneNumbers) {
        if (phoneNumbers == null) {
            return false;
        } else {
            // The check covers only the leading "1" and the length, not whether the other
            // characters are digits.
            return phoneNumbers.startsWith("1") && phoneNumbers.length() == 11;
        }
    }

    public static boolean isEmailNum(String emailNumbers) {
        String regExStr = "^\\w+@\\w+\\.(\\w{2,3}|\\w{2,3}\\.\\w{2,3})$";
        return Pattern.matches(regExStr, emailNumbers);
    }

    public static boolean isEmpty(String name) {
        return (name == null) || ("".equals(name));
    }

    public static boolean isZero(String ref) {
        // "0.00%" also counts as zero, but "0.0" does not.
        return (ref == null) || ("".equals(ref)) || ("0".equals(ref)) || ("0.00%".equals(ref));
    }

    public static boolean isUserNickName(String name) {
        String nickNameRegEx = "^[\\u4e00-\\u9fa5A-Za-z0-9-_]+$";
        // The '+' requires at least one character, so the empty string fails.
        return Pattern.matches(nickNameRegEx, name);
    }

    public static String StringApend(Object... args) {
        StringBuffer buffer = new StringBuffer();
        for (Object arg : args) {
            // StringBuffer.append(Object) uses String.valueOf, so a null argument adds "null".
            buffer.append(arg);
        }
        return buffer.toString();
    }

    public static boolean isIdenty(String id) {
        // This accepts 14 or 17 digits followed by a digit or x/X, meaning 15 or 18 characters in
        // all. It checks the shape only.
        return idCardPattern.matcher(id).matches();
    }

    private static Pattern pattern = Pattern.compile("^[+-]?[0-9]+$");

    public static boolean isInteger(String int_str) {
        // The pattern is anchored, so find behaves as a full match. A lone "+" fails.
        return pattern.matcher(int_str).find();
    }

    public static String formatDouble(double value) {
        // The integer part is optional, so 0.5 gives ".50", while 3 gives "3.00".
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(value);
    }

    public static String replaceLast(String text, String oriass, String replaceReg) {
        // oriass is read as a regex, and replaceReg as a replacement string where $ and \ are
        // special. The lookahead skips every match that has another match after it, and (?s) lets
        // '.' span newlines. replaceLast("a-b-c", "-", "+") gives "a-b+c".
        return text.replaceFirst("(?s)" + oriass + "(?!.*?" + oriass + ")", replaceReg);
    }
}
