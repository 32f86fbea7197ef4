/*
 * Renders a three-step horizontal progress strip for a withdrawal, rebuilt from a status string
 * every time setStatus is called. The constructor resolves the grey, green and default colors
 * once. setStatus stores the status and calls init, which clears the layout and inflates one
 * step_item row per step. The icon, label and connector line of the second and third rows are then
 * styled from the status. Any status other than the five matched strings, null included, leaves
 * those rows as the layout inflates them, except that the last row's line is still hidden.
 */
package com.talrania.app.widget;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrania.app.R;

public class MyWithdrawStepView extends LinearLayout {

    private String status;
    private Context mContext;
    /**
     * Color ints are resolved once in the constructor and reused by every init call.
     */
    private int greyColor, greenColor, defaultColor;

    public MyWithdrawStepView(Context context) {
        this(context, null);
    }

    public MyWithdrawStepView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyWithdrawStepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        greyColor = ContextCompat.getColor(mContext, R.color.text_c10);
        greenColor = ContextCompat.getColor(mContext, R.color.colorGreen);
        defaultColor = ContextCompat.getColor(mContext, R.color.text_c4);
    }

    /**
     * Inflates three step_item rows and styles them from status. Each call replaces the rows of
     * the call before.
     */
    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        removeAllViews();
        // init is only called from setStatus, so this reads back the value that was just stored.
        status = getStatus();
        for (int i = 0; i < 3; i++) {
            // Inflated with attachToRoot false, so each row is attached by the addView at the end
            // of its pass, after it has been styled.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.step_item, this, false);
            TextView mStepDesc = (TextView) itemView.findViewById(R.id.step_desc);
            ImageView mStepIcon = (ImageView) itemView.findViewById(R.id.step_icon);
            View mStepLine = itemView.findViewById(R.id.step_line);
            switch (i) {
                // The first step keeps its layout defaults for every status.
                case 0:
                    break;
                // Second step, the review outcome. Its connector line turns green only once a
                // trade result exists (TRADE_SUCCESS or TRADE_FAIL). For example, APPROVED gives a
                // success icon and default-colored text but a grey line.
                case 1:
                    if ("REJECTED".equals(status)) {
                        mStepIcon.setImageResource(R.drawable.icon_step_failure);
                        mStepDesc.setText("驳回");
                        mStepDesc.setTextColor(greyColor);
                        mStepLine.setBackgroundColor(greyColor);
                    } else if ("NEW".equals(status)) {
                        mStepIcon.setImageResource(R.drawable.icon_step_wait_grey);
                        mStepDesc.setText("等待审核");
                        mStepDesc.setTextColor(greyColor);
                        mStepLine.setBackgroundColor(greyColor);
                    } else if ("APPROVED".equals(status)) {
                        mStepIcon.setImageResource(R.drawable.icon_step_success);
                        mStepDesc.setText("审核通过");
                        mStepDesc.setTextColor(defaultColor);
                        mStepLine.setBackgroundColor(greyColor);
                    } else if ("TRADE_SUCCESS".equals(status)) {
                        mStepIcon.setImageResource(R.drawable.icon_step_success);
                        mStepDesc.setText("审核通过");
                        mStepDesc.setTextColor(defaultColor);
                        mStepLine.setBackgroundColor(greenColor);
                    } else if ("TRADE_FAIL".equals(status)) {
                        mStepIcon.setImageResource(R.drawable.icon_step_success);
                        mStepDesc.setText("审核通过");
                        mStepDesc.setTextColor(defaultColor);
                        mStepLine.setBackgroundColor(greenColor);
                    }
                    break;
                case 2:
                    // The last step has no following step, so its connector line is hidden for
                    // every status.
                    mStepLine.setVisibility(GONE);
                    // Third step, the withdrawal result. Only TRADE_SUCCESS and TRADE_FAIL change
                    // its icon and label. REJECTED, NEW and APPROVED keep the waiting icon, and
                    // APPROVED alone switches the text to the default color.
                    if ("REJECTED".equals(status)) {
                        mStepIcon.setImageResource(R.drawable.icon_step_wait_grey);
                        mStepDesc.setText("提现结果");
                        mStepDesc.setTextColor(greyColor);
                    } else if ("NEW".equals(status)) {
                        mStepIcon.setImageResource(R.drawable.icon_step_wait_grey);
                        mStepDesc.setText("提现结果");
                        mStepDesc.setTextColor(greyColor);
                    } else if ("APPROVED".equals(status)) {
                        mStepIcon.setImageResource(R.drawable.icon_step_wait_grey);
                        mStepDesc.setText("提现结果");
                        mStepDesc.setTextColor(defaultColor);
                    } else if ("TRADE_SUCCESS".equals(status)) {
                        mStepIcon.setImageResource(R.drawable.icon_step_success);
                        mStepDesc.setText("提现成功");
                        mStepDesc.setTextColor(defaultColor);
                    } else if ("TRADE_FAIL".equals(status)) {
                        mStepIcon.setImageResource(R.drawable.icon_step_failure);
                        mStepDesc.setText("提现失败");
                        mStepDesc.setTextColor(defaultColor);
                    }
                    break;
            }
            addView(itemView);
        }
    }

    public String getStatus() {
        return status;
    }

    /**
     * Setting the status rebuilds all three rows at once; there is no separate refresh call.
     */
    public void setStatus(String status) {
        this.status = status;
        init();
    }
}
