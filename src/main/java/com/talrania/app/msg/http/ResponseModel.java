package com.talrania.app.msg.http;

/**
 * Envelope of the IM backend's answers: {code, success, message, totalRecord, model}.
 */
public class ResponseModel<T> {

    private int code;
    private boolean success;
    private String message;
    private int totalRecord;
    private T model;

    public int getCode() {
        return code;
    }

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public T getModel() {
        return model;
    }
}
