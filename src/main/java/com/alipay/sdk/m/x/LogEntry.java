/*
 * Holds one log record's category, event, source, detail and three custom parameters, and turns it
 * into one comma-separated line. toString stamps the line with the time of the call, not the time
 * the entry was built, then appends the fields in a fixed order and cuts each custom parameter to
 * at most 20 characters.
 */
package com.alipay.sdk.m.x;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.alipay.sdk.m.u.StringUtils2;

/**
 * 表示一条日志记录。
 * <p>
 * 包括产生时间、类别、事件、源、内容以及3个自定义参数；自定义参数最多保留20个字符。
 */
public final class LogEntry {
    /**
     * 日志类别。
     */
    public String category;
    /**
     * 相关事件。
     */
    public String event;
    /**
     * 本次事件的来源。
     */
    public String source;
    /**
     * 本次事件的详细内容。
     */
    public String detail;

    /**
     * 自定义参数1。
     */
    public String param1;

    /**
     * 自定义参数2。
     */
    public String param2;

    /**
     * 自定义参数3。
     */
    public String param3;

    /**
     * Stores the values as given; no checking or truncation happens here.
     */
    public LogEntry(String category, String event, String source, String detail, String param1, String param2, String param3) {
        this.category = category;
        this.event = event;
        this.source = source;
        this.detail = detail;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }


    @Override
    public final String toString() {
        // Built on each call, so concurrent toString calls never share a SimpleDateFormat, which
        // is not thread-safe.
        SimpleDateFormat dateFormat = new SimpleDateFormat("");
        Calendar currentTime = Calendar.getInstance();
        String currentTimeStr = dateFormat.format(currentTime.getTime());

        StringBuffer sb = new StringBuffer(currentTimeStr);
        // String concatenation writes a null field as the word null, so the line keeps its seven
        // commas.
        sb.append("," + this.category);
        sb.append("," + this.event);
        sb.append("," + this.source);
        sb.append("," + this.detail);
        // A parameter of 20 or more characters keeps only its first 20, so a 25-character value
        // loses its last 5; shorter ones pass unchanged.
        sb.append("," + ((!StringUtils2.isEmpty(this.param1) && this.param1.length() >= 20) ? this.param1.substring(0, 20) : this.param1));
        sb.append("," + ((!StringUtils2.isEmpty(this.param2) && this.param2.length() >= 20) ? this.param2.substring(0, 20) : this.param2));
        sb.append("," + ((!StringUtils2.isEmpty(this.param3) && this.param3.length() >= 20) ? this.param3.substring(0, 20) : this.param3));

        return sb.toString();
    }

}
