/*
 * Plain holder of a login or register result, filled by setters; it does no checking of the token
 * or status it stores.
 */
package com.talrania.app.bean;

/**
 * Session returned by login and register: token, user id, review status and club flag; success and message are copied from the envelope.
 */
public class UserSession {

    /**
     * False until set, like clubUser; an unfilled session therefore reads as unsuccessful.
     */
    private boolean success;
    private String message;
    /**
     * The token string is stored as given and is null until setToken is called.
     */
    private String token;
    private String userId;
    /**
     * Status kept as free text; compare it with equals.
     */
    private String status;
    private boolean clubUser;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns false when never set.
     */
    public boolean isClubUser() {
        return clubUser;
    }

    public void setClubUser(boolean clubUser) {
        this.clubUser = clubUser;
    }
}
