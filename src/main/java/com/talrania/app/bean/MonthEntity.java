/*
 * Works out the facts a month view needs for one year and month in the GMT+08:00 zone: a formatted
 * title, the number of days and the weekday of day one. All of them are computed once in the
 * constructor and then only read.
 */
package com.talrania.app.bean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class MonthEntity {
    private String titleStr;//范例：2001年12月
    private int totalDays;//月份有多少天
    private int month;//那个月
    private int weekDayOfFirstDay;//月份的第一天星期几
    private int year;
    private SimpleDateFormat MONTH_FORMAT = new SimpleDateFormat("yyyy年MM月");

    public MonthEntity(int year, int month) {

        this.year = year;
        this.month = month;
        // Calendar.MONTH is zero-based, so month 11 gives a title ending in 12月. The calendar
        // starts at the current instant, and only the year, month and day are overwritten.
        Calendar calendarToday = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        calendarToday.set(Calendar.YEAR, year);
        calendarToday.set(Calendar.MONTH, month);
        calendarToday.set(Calendar.DAY_OF_MONTH, 1);
        // The formatter is given the calendar's zone so the title is rendered from the same local
        // date the other fields use.
        MONTH_FORMAT.setTimeZone(calendarToday.getTimeZone());
        this.titleStr = MONTH_FORMAT.format(calendarToday.getTime());
        this.totalDays = calendarToday.getActualMaximum(Calendar.DAY_OF_MONTH);
        int weekDayOfFirstDay = calendarToday.get(Calendar.DAY_OF_WEEK);
        // Remaps Calendar's Sunday=1..Saturday=7 to Monday=1..Sunday=7. A month starting on Monday
        // (2) stores 1, and one starting on Sunday (1) stores 7.
        this.weekDayOfFirstDay = weekDayOfFirstDay != Calendar.SUNDAY ? weekDayOfFirstDay - 1 : 7;//calendar的星期1 - 7对应：Sunday - Saturday
    }

    /**
     * 获取title
     *
     * @return
     */
    public String getTitleStr() {
        return titleStr;
    }

    /**
     * 获取月份的总天数
     *
     * @return
     */
    public int getTotalDays() {
        return totalDays;
    }

    /**
     * 那个月
     */
    public int getMonth() {
        return month;
    }


    /**
     * 获取月份第一天是周几
     */
    public int getWeekDayOfFirstDay() {
        return weekDayOfFirstDay;
    }

    /**
     * 那个年
     *
     * @return
     */
    public int getYear() {
        return year;
    }

}
