/*
 * Formats and parses time values for message display: epoch milliseconds to pattern strings,
 * second counts to clock strings, and "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" text to labels such as
 * seconds, minutes or hours ago, yesterday, or a date with its weekday. Parsing and the isToday,
 * isYesterday and getWeek checks use the default time zone. The calendar in timeStamp2Date and the
 * formatters built through transformTimeZone use GMT+8, so results can differ when the default
 * zone is not GMT+8. Each call builds its own SimpleDateFormat, so no formatter state is shared
 * between calls.
 */
package com.talrania.app.msg.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
	/**
	 * Time zone ID used by transformTimeZone and by the calendar in timeStamp2Date.
	 */
	public static final String GMT8 = "GMT+8:00"; // 北京时区
	
    public static String getDateString(long date) {
        return getDateTimeString(date, "yyyyMMdd");
    }

    /**
     * Formats in the JVM default time zone with the default locale; an invalid pattern makes the
     * SimpleDateFormat constructor throw.
     */
    public static String getDateTimeString(long date, String pattern) {
        Date d = new Date(date);
        SimpleDateFormat s = new SimpleDateFormat(pattern, Locale.getDefault());
        return s.format(d);
    }

    /**
     * Seconds per minute, hour and day, used as the thresholds in timeStamp2Date.
     */
    private static final int SECOND_MIN = 60;
    private static final int SECOND_HOUR = 3600;
    private static final int SECOND_DAY = 86400;

    /**
     * Non-positive input gives "00:00", under an hour gives mm:ss, otherwise HH:mm:ss, capped at
     * "99:59:59" once hours exceed 99; for example 125 gives "02:05", and 3725 gives min 62, hour
     * 1, min 2 and seconds 3725 - 3600 - 120 = 5, so "01:02:05".
     */
    public static String secToTime(int second) {
        String time;
        if (second <= 0) {
            return "00:00";
        }
        int min = second / 60;
        // SECOND_MIN is 60, compared here against a count of minutes.
        if (min < SECOND_MIN) {// 不足一小时
            int sec = second % 60;
            time = unitFormat(min) + ":" + unitFormat(sec);
        } else {
            int hour = min / 60;
            if (hour > 99) {
                return "99:59:59";
            }
            min = min % 60;
            // Seconds left after whole hours and minutes are removed, always 0 to 59.
            int temsecond = second - hour * 60 * 60 - min * 60;
            time = unitFormat(hour) + ":" + unitFormat(min) + ":" + unitFormat(temsecond);
        }
        return time;
    }

    /**
     * 时间位数转换
     */
    public static String unitFormat(int i) {
        String retStr;
        // Only 0 to 9 get a leading zero: 7 gives "07", while 12 and -3 are returned unchanged.
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * Builds a relative label for a "yyyy-MM-dd HH:mm:ss" string that is parsed in the default
     * zone, while the field comparisons use a GMT+8 calendar; an unparseable string yields 0,
     * which is more than 48 hours back and so falls through to the full dated format.
     */
    public static String timeStamp2Date(String str) {
        long pastTimeStamp = System.currentTimeMillis(); // 当前系统时间的时间戳

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone(GMT8));
        calendar.setTimeInMillis(pastTimeStamp);

        int currentYear = calendar.get(Calendar.YEAR);
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        int currentSecond = calendar.get(Calendar.SECOND);

        long pastTimeStamp_UTC = transTimeToMillSeconds(str);
        // The same calendar is reused, so the current fields above must be read before this reset.
        calendar.setTimeInMillis(pastTimeStamp_UTC);

        int pastTimeYear = calendar.get(Calendar.YEAR);
        int pastTimeDay = calendar.get(Calendar.DAY_OF_YEAR);
        int pastTimeHour = calendar.get(Calendar.HOUR_OF_DAY);
        int pastTimeMinute = calendar.get(Calendar.MINUTE);
        int pastTimeSecond = calendar.get(Calendar.SECOND);

        // For example, 90 gives "1分钟前" and 7200 on the same day gives "2小时前"; a timestamp in the
        // future takes the seconds branch and shows 0.
        long pastTimeStamp_S = (pastTimeStamp - pastTimeStamp_UTC) / 1000; // 距今的秒数

        if (pastTimeStamp_S < SECOND_MIN) {
            return Math.max(0, pastTimeStamp_S) + "秒前";
        } else if (pastTimeStamp_S < SECOND_HOUR && pastTimeStamp_S >= SECOND_MIN) {
            return (int) pastTimeStamp_S / SECOND_MIN + "分钟前";
        } else if (pastTimeStamp_S >= SECOND_HOUR && pastTimeStamp_S <= SECOND_DAY) {
            // Within 1 to 24 hours, a different day of year means the past time fell on the
            // previous calendar day in GMT+8.
            if (currentDay == pastTimeDay) return (int) pastTimeStamp_S / SECOND_HOUR + "小时前";
            else {
                // The hour is not padded, so 9:05 yesterday shows "昨天9:05"; only the minutes get a
                // zero.
                if (pastTimeMinute < 10) {
                    return "昨天" + pastTimeHour + ":" + 0 + pastTimeMinute;
                } else {
                    return "昨天" + pastTimeHour + ":" + pastTimeMinute;
                }
            }
        } else if (pastTimeStamp_S > SECOND_DAY && pastTimeStamp_S <= 48 * SECOND_HOUR) {
            if (pastTimeHour < currentHour) {
                if (pastTimeMinute < 10) {
                    return "昨天" + pastTimeHour + ":" + 0 + pastTimeMinute;
                } else {
                    return "昨天" + pastTimeHour + ":" + pastTimeMinute;
                }
            } else if (pastTimeHour == currentHour) {
                if (pastTimeMinute < currentMinute) {
                    if (pastTimeMinute < 10) {
                        return "昨天" + pastTimeHour + ":" + 0 + pastTimeMinute;
                    } else {
                        return "昨天" + pastTimeHour + ":" + pastTimeMinute;
                    }
                } else if (pastTimeMinute == currentMinute) {
                    // The same second or a later one is left to the dated format below.
                    if (pastTimeSecond < currentSecond) {
                        if (pastTimeMinute < 10) {
                            return "昨天" + pastTimeHour + ":" + 0 + pastTimeMinute;
                        } else {
                            return "昨天" + pastTimeHour + ":" + pastTimeMinute;
                        }
                    }
                }
            }
        }

        // Anything not labelled above shows month, day and time, adding the year when it differs
        // from the current GMT+8 year.
        if (pastTimeYear == currentYear) {
            return transformTimeZone(new SimpleDateFormat("MM-dd HH:mm")).format(pastTimeStamp_UTC);
        } else {
            return transformTimeZone(new SimpleDateFormat("yyyy-MM-dd HH:mm")).format(pastTimeStamp_UTC);
        }
    }

    /**
     * Sets GMT+8 on the given formatter and returns the same instance so format can be chained on
     * it.
     */
    private static SimpleDateFormat transformTimeZone(SimpleDateFormat dateFormat){
        dateFormat.setTimeZone(TimeZone.getTimeZone(GMT8));
        return dateFormat;
    }

    /**
     * Parses in the default zone; a ParseException prints its stack trace and yields 0 instead of
     * propagating.
     */
    public static long transTimeToMillSeconds(String time){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d = simpleDateFormat.parse(time);
            long millionSeconds = d.getTime();
            return millionSeconds;
        }
        catch(ParseException e)
        {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the array
     * that starts at 星期日; the clamp keeps the index from going negative.
     */
    public static String getWeek(Date date){
        String[] weeks = {"星期日","星期一","星期二","星期三","星期四","星期五","星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int week_index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if(week_index < 0){
            week_index = 0;
        }
        return weeks[week_index];
    }

    /**
     * Compares year and day of year in the default time zone; the Long is unboxed, so a null
     * argument fails at setTimeInMillis.
     */
    public static boolean isToday(Long milliseconds){
        Calendar now=Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(milliseconds);
        if(date.get(Calendar.YEAR)==now.get(Calendar.YEAR)){
            if(now.get(Calendar.DAY_OF_YEAR)-date.get(Calendar.DAY_OF_YEAR)==0){
                return true;
            }
        }
        return false;
    }

    /**
     * Compares against the previous day, so 31 Dec seen on 1 Jan gives true.
     */
    public static boolean isYesterday(Long milliseconds){
        Calendar now=Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(milliseconds);
        // Shifting now back one day before comparing lets the year check follow the shifted date
        // across a year boundary.
        now.add(Calendar.DAY_OF_YEAR, -1);
        if(date.get(Calendar.YEAR)==now.get(Calendar.YEAR)){
            if(now.get(Calendar.DAY_OF_YEAR)-date.get(Calendar.DAY_OF_YEAR)==0){
                return true;
            }
        }
        return false;
    }

    /**
     * Gives a today or yesterday prefix when it applies, the GMT+8 month and day, then the weekday
     * from the default zone, as in "今日 03月05日 星期三".
     */
    public static String newsDate(String time){
        long millionSeconds = transTimeToMillSeconds(time);
        String date = transformTimeZone(new SimpleDateFormat("MM月dd日")).format(millionSeconds);
        if (isToday(millionSeconds)) {
            return "今日" + " " + date + " " + getWeek(new Date(millionSeconds));
        }
        else if (isYesterday(millionSeconds)) {
            return "昨日" + " " + date + " " + getWeek(new Date(millionSeconds));
        }
        else
            return date + " " + getWeek(new Date(millionSeconds));
    }
    /**
     * Same labelling as newsDate, but the input has no time part and is parsed to midnight in the
     * default zone by transTimeToMillSeconds2.
     */
    public static String newsDate2(String time){
        long millionSeconds2 = transTimeToMillSeconds2(time);
        String date = transformTimeZone(new SimpleDateFormat("MM月dd日")).format(millionSeconds2);
        if (isToday(millionSeconds2)) {
            return "今日" + " " + date + " " + getWeek(new Date(millionSeconds2));
        }
        else if (isYesterday(millionSeconds2)) {
            return "昨日" + " " + date + " " + getWeek(new Date(millionSeconds2));
        }
        else
            return date + " " + getWeek(new Date(millionSeconds2));
    }

    public static long transTimeToMillSeconds2(String time){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = simpleDateFormat.parse(time);
            long millionSeconds = d.getTime();
            return millionSeconds;
        }
        catch(ParseException e)
        {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Formats in the default time zone, unlike the GMT+8 formatters above.
     */
    public static String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        // 将毫秒转换成指定格式的日期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }

    public static long getNow_millisecond() {
        Date d = new Date();
        return d.getTime();
    }

    //将HH:mm:ss格式的时间解析为毫秒数
    public static long getDateByString(String time) throws ParseException {
        // With no date in the pattern the parse lands on 1 January 1970 in the default zone, so
        // the result is the time of day shifted by that zone's offset; with UTC as default,
        // "01:00:00" gives 3600000, and a bad string throws ParseException to the caller.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        Date parse = format.parse(time);
        long time2 = parse.getTime();
        return time2;
    }

    /**
     * 根据秒数返回时间
     * @param tempSec
     *      秒数
     * @return
     *      返回带:的时间
     */
    public static String getTimeBySeconds(int tempSec){
        // Wraps to one day first, so 90000 seconds becomes 3600 and gives "01:00:00"; a zero hour
        // is dropped, so 125 gives "02:05", and hours of 10 or more are not padded.
        int sec = tempSec % 86400;

        int h = sec / 3600;      //时
        int m = sec % 3600 / 60; //分
        int s = sec % 60;     //秒
        String hour =h+"";
        String min = m+"";
        String second =s+"";
        if(h != 0){
            if(h < 10){
                hour = "0"+h;
            }
        }else{
            hour ="";
        }
        if(m == 0){
            min="00";
        }else{
            if(m < 10){
                min = "0"+m;
            }
        }
        if(s == 0){
            second = "00";
        }else{
            if(s < 10){
                second = "0"+s;
            }
        }
        if (hour.isEmpty()) {
            return min+":"+second;
        }else{
            return  hour+":"+min+":"+second;
        }
    }
    public static String getTimeBySeconds2(int tempSec){
        // Unlike getTimeBySeconds, the hour is always shown and padded, so 125 gives "00:02:05".
        int sec = tempSec % 86400;

        int h = sec / 3600;      //时
        int m = sec % 3600 / 60; //分
        int s = sec % 60;

        String hour = h + "";
        String min = m + "";
        String second = s + "";

        if(h == 0){
            hour = "00";
        }else if(h < 10){
            hour = "0"+h;
        }
        if(m == 0){
            min = "00";
        }else if(m < 10){
            min = "0"+m;
        }
        if(s == 0){
            second = "00";
        }else if(s < 10){
            second = "0"+s;
        }
        if (hour.isEmpty()) {
            return min+":"+second;
        }else{
            return  hour+":"+min+":"+second;
        }
    }

}
