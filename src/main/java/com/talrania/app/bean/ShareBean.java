/*
 * Mutable holder for the parts of one share, filled by setters; the image can come from mImgUrl,
 * from bitmap, or both, and this class does not choose between them.
 */
package com.talrania.app.bean;

import android.graphics.Bitmap;

/**
 * What a share sends: title, text, link (or mini-program path) and an image by url or bitmap.
 */
public class ShareBean {

    private String title;
    private String shareText;
    private String shareUrl;
    private String mImgUrl;
    /**
     * The Bitmap is held by reference, not copied, so its pixels are shared with whoever set it.
     */
    private Bitmap bitmap;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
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
}
