package com.talrania.app.imtest_logic.bean;

import java.io.Serializable;

/**
 * A group announcement: who posted it, its text and its time in milliseconds (as text).
 */
public class Announcement implements Serializable {
    private String by;
    private String content;
    private String time;

    public String getBy() {
        return by;
    }

    public void setBy(String by) {
        this.by = by;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
