/*
 * Holds the settings of one swipe-menu button. Each setter stores its value and returns the item
 * so calls can be chained, and the getters hand the values to whatever builds the button. Unset
 * numbers stay 0 and the text stays null.
 */
package com.talrania.app.swipe;

import android.content.Context;

/**
 * One button of a swipe menu: background colour resource, text, text colour and size.
 */
public class SwipeMenuItem {

    private final Context mContext;
    /**
     * Stored as given and returned by getBackground; 0 if never set.
     */
    private int mBackgroundRes;
    private String mText;
    private int mTextColor;
    private int mWidth;
    private int mHeight;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public SwipeMenuItem setBackground(int resId) {
        mBackgroundRes = resId;
        return this;
    }

    public int getBackground() {
        return mBackgroundRes;
    }

    public SwipeMenuItem setText(String text) {
        mText = text;
        return this;
    }

    public String getText() {
        return mText;
    }

    public SwipeMenuItem setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public SwipeMenuItem setWidth(int width) {
        mWidth = width;
        return this;
    }

    public int getWidth() {
        return mWidth;
    }

    public SwipeMenuItem setHeight(int height) {
        mHeight = height;
        return this;
    }

    public int getHeight() {
        return mHeight;
    }
}
