/*
 * Draws 27 fixed labels, A to Z and then #, in equal slots down its height, and maps each touch's
 * y position to one slot. Down and move events report the slot to the callback only when it
 * differs from the last one reported. Any other action clears that memory, so the next touch
 * reports again even on the same letter.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A-Z and # down the side of a member list; touching a letter reports its index and text.
 */
public class IndexBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ISideBarSelectCallBack mCallBack;
    /**
     * The index last reported during the current gesture; -1 between gestures.
     */
    private int mSelected = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFF666666);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnStrSelectCallBack(ISideBarSelectCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Centres the text in its slot: ascent is negative, so subtracting half of descent
            // plus ascent moves the baseline down by half the text height.
            float y = itemHeight * i + itemHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Turns y into a slot; with a height of 540, each of the 27 slots is 20 px, so y 105 gives
        // index 5 (F). The clamp covers touches that move above or below the view.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != mSelected) {
                    mSelected = index;
                    if (mCallBack != null) mCallBack.onSelectStr(index, LETTERS[index]);
                }
                return true;
            // Up, cancel and other actions still consume the event; they only end the current
            // selection.
            default:
                mSelected = -1;
                return true;
        }
    }

    public interface ISideBarSelectCallBack {
        void onSelectStr(int index, String selectStr);
    }
}
