/*
 * Gathers what one group share shows, so it can be handed on as a single object; it only stores
 * values and does no checks.
 */
package com.talrania.app.msg.bean;

import android.graphics.Bitmap;

/**
 * What a group share shows: title, link, image (url or bitmap), address and time.
 */
public class ShareBean {

    /**
     * All fields start null; nothing ties mImgUrl and bitmap together, so either, both or neither
     * may be set and a reader must check each.
     */
    private String title;
    private String shareUrl;
    private String mImgUrl;
    /**
     * Holds the caller's Bitmap itself, not a copy, and this class never recycles it.
     */
    private Bitmap bitmap;
    private String address;
    private String time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getmImgUrl() {
        return mImgUrl;
    }

    public void setmImgUrl(String mImgUrl) {
        this.mImgUrl = mImgUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
