/*
 * Shows a count badge over another view. The constructor sets the look and leaves the badge
 * hidden. setTargetView moves the badge into a FrameLayout that holds the target, and
 * setBadgeCount sets the text and the visibility. setRedHotViewGravity and setBadgeMargin edit the
 * FrameLayout.LayoutParams set in the constructor, so they rely on those params still being
 * FrameLayout ones.
 */
package com.melrovan.commonlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Red count badge laid over a target view: the target is wrapped in a FrameLayout in its place
 * and the badge is added on top. A count of 0 or less hides the badge; above 99 it reads "99+".
 */
public class YCRedDotView extends TextView {

    private View targetView;
    private int badgeCount;

    public YCRedDotView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int pad = dp(4);
        setPadding(pad, 0, pad, 0);
        // The minimum width equals the minimum height and the corner radius is half of it, so a
        // single digit draws as a circle and longer text as a pill.
        setMinWidth(dp(16));
        setMinHeight(dp(16));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#FF3355"));
        bg.setCornerRadius(dp(8));
        setBackground(bg);
        // Top-end corner of the container by default.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        setVisibility(GONE);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public View getTargetView() {
        return targetView;
    }

    public void setTargetView(View target) {
        // Detaches from any earlier host first, so the badge sits on one target at a time; a
        // wrapper made for an earlier target stays in place.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        targetView = target;
        // A null target only detaches the badge.
        if (target == null) return;
        ViewParent parent = target.getParent();
        // An existing FrameLayout parent takes the badge directly. A target with no parent gets no
        // badge.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).addView(this);
        } else if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            // The wrapper takes the target's index and layout params, so the surrounding layout
            // keeps its order and sizing, and the target fills the wrapper.
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            group.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            group.addView(container, index, lp);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this);
        }
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int count) {
        badgeCount = count;
        // e.g. 120 reads "99+" and 5 reads "5"; 0 or a negative count sets text but stays hidden.
        setText(count > 99 ? "99+" : String.valueOf(count));
        setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public void setRedHotViewGravity(int gravity) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        // TOP is always added, so the caller chooses only the horizontal part.
        lp.gravity = gravity | Gravity.TOP;
        setLayoutParams(lp);
    }

    /** Margins in dp. */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.setMargins(dp(left), dp(top), dp(right), dp(bottom));
        setLayoutParams(lp);
    }
}
