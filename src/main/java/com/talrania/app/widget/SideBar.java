/*
 * Draws a set of characters, A to Z and # unless setChars replaces them, in equal slots down its
 * height, and turns each touch into one of them. On down and move, the touched character appears
 * in the optional hint TextView and goes to a SectionIndexer, and the RecyclerView scrolls to the
 * position it returns, with the item put at the top under a LinearLayoutManager. Any other action
 * hides the hint. Scrolling only happens once both the indexer and the RecyclerView are set.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Letter index beside a list. Touching a letter shows it in the hint TextView and scrolls the list
 * to {@code SectionIndexer.getPositionForSection(letter)} (the letter's char code is the section).
 */
public class SideBar extends View {

    private char[] mChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".toCharArray();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SectionIndexer mSectionIndexer;
    private RecyclerView mRecyclerView;
    private TextView mTextView;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFF666666);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public void setSectionIndexter(SectionIndexer indexer) {
        mSectionIndexer = indexer;
    }

    public void setTextView(TextView textView) {
        mTextView = textView;
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setChars(char[] chars) {
        mChars = chars;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An empty set draws nothing.
        if (mChars.length == 0) return;
        float itemHeight = (float) getHeight() / mChars.length;
        for (int i = 0; i < mChars.length; i++) {
            float y = itemHeight * i + itemHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(String.valueOf(mChars[i]), getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no characters there is no slot to map to, so the touch gets the default handling.
        if (mChars.length == 0) return super.onTouchEvent(event);
        // Turns y into a slot; with a height of 810 and the 27 default characters, each slot is 30
        // px, so y 95 gives index 3, the letter D.
        int index = (int) (event.getY() / getHeight() * mChars.length);
        index = Math.max(0, Math.min(mChars.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Every move event scrolls again, even while the touch stays within the same slot.
                char c = mChars[index];
                if (mTextView != null) {
                    mTextView.setVisibility(VISIBLE);
                    mTextView.setText(String.valueOf(c));
                }
                scrollTo(c);
                return true;
            default:
                if (mTextView != null) mTextView.setVisibility(GONE);
                return true;
        }
    }

    private void scrollTo(char c) {
        if (mSectionIndexer == null || mRecyclerView == null) return;
        // The char widens to int, so the section passed is the character's code.
        int position = mSectionIndexer.getPositionForSection(c);
        // Negative positions are skipped and leave the list where it is.
        if (position < 0) return;
        RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
        } else {
            // Other layout managers only bring the item into view, without putting it at the top.
            mRecyclerView.scrollToPosition(position);
        }
    }
}
