/*
 * Draws a list of strings as up to five rows around the selected index and moves that index as the
 * user drags. A GestureDetector adds drag distances to mDragOffset, which is turned into whole-row
 * steps while the remainder is kept. Lifting the finger clears the remainder. Each row is a fifth
 * of the view height.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: the middle row of five is the selected one; dragging moves the selection row by
 * row.
 */
public class WheelView extends View {

    private static final int VISIBLE_ROWS = 5;

    private final List<String> mData = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final GestureDetector mDetector;
    private int mSelected;
    private float mDragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        mLinePaint.setColor(0xFFE5E5E5);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the rest of the gesture coming to this view.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mDragOffset += distanceY;
                float row = rowHeight();
                // With a 500 px view each row is 100 px, so an upward drag of 250 px moves two
                // items down the list and leaves 50. The loops stop at either end of the list and
                // keep whatever offset is left.
                while (mDragOffset >= row && mSelected < mData.size() - 1) {
                    mSelected++;
                    mDragOffset -= row;
                }
                while (mDragOffset <= -row && mSelected > 0) {
                    mSelected--;
                    mDragOffset += row;
                }
                invalidate();
                return true;
            }
        });
    }

    public void setData(List<String> data) {
        mData.clear();
        if (data != null) mData.addAll(data);
        mSelected = 0;
        invalidate();
    }

    public void setDefault(int position) {
        if (position >= 0 && position < mData.size()) {
            mSelected = position;
            invalidate();
        }
    }

    public int getSelected() {
        return mSelected;
    }

    public String getSelectedText() {
        return mSelected < mData.size() ? mData.get(mSelected) : "";
    }

    private float rowHeight() {
        // Falls back to 1 before layout, so each step in onScroll still needs a positive distance.
        return getHeight() > 0 ? (float) getHeight() / VISIBLE_ROWS : 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 200 dp, for example 400 px at density 2; resolveSize lets the parent's spec cap
        // or override it.
        int height = (int) (VISIBLE_ROWS * 40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        // 5 / 2 is 2 in integer division, so the selected row is the third, and the two lines
        // border it.
        float centerTop = row * (VISIBLE_ROWS / 2);
        canvas.drawLine(0, centerTop, getWidth(), centerTop, mLinePaint);
        canvas.drawLine(0, centerTop + row, getWidth(), centerTop + row, mLinePaint);
        for (int i = -VISIBLE_ROWS / 2; i <= VISIBLE_ROWS / 2; i++) {
            int index = mSelected + i;
            // Rows before the first item or after the last one stay blank, so item 0 shows with
            // two empty rows above it.
            if (index < 0 || index >= mData.size()) continue;
            mPaint.setColor(i == 0 ? 0xFF333333 : 0xFFAAAAAA);
            float y = centerTop + i * row + row / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(mData.get(index), getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A partial row left over from a drag is dropped, so the next drag starts from zero.
            mDragOffset = 0;
        }
        return mDetector.onTouchEvent(event);
    }
}
