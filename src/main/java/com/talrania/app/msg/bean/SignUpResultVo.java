package com.talrania.app.msg.bean;

/**
 * The outcome of an event sign-up.
 */
public class SignUpResultVo {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
