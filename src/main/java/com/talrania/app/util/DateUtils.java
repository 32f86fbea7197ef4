package com.talrania.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** Milliseconds in a day, an hour, a minute. */
    public static final long nd = 1000L * 60 * 60 * 24;
    public static final long nh = 1000L * 60 * 60;
    public static final long nm = 1000L * 60;

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getNowDate() {
        return format("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static long getDateTimeLong() {
        return System.currentTimeMillis();
    }

    /** "yyyy-MM-dd HH:mm:ss" to epoch millis; 0 when the text is no such date. */
    public static long strToDateLong(String str) {
        if (str == null) return 0;
        try {
            return format("yyyy-MM-dd HH:mm:ss").parse(str).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Epoch millis as "yyyy-MM-dd HH:mm". */
    public static String getTimeForDateTime(long time) {
        return format("yyyy-MM-dd HH:mm").format(new Date(time));
    }
}
