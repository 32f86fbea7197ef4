/*
 * Generic holder for the reply envelope, filled through its setters; T is the type of the model
 * payload, which stays null when unset.
 */
package com.talrania.app.bean;

/**
 * Envelope of the Retrofit JSON answers: {success, code, message, model}.
 */
public class ResponseModel<T> {

    /**
     * False until set, so an envelope that never had success set reads as a failure.
     */
    private boolean success;
    private String code;
    private String message;
    private T model;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getModel() {
        return model;
    }

    public void setModel(T model) {
        this.model = model;
    }
}
