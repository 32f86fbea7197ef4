/*
 * Draws one tracking entry per row as a timeline: the first row gets the dot and the text_c4
 * color, later rows get text_c10, and every row except the last gets a divider.
 */
package com.talrania.app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.bean.LogisticsData;

public class LogisticsTrackAdapter extends BaseQuickAdapter<LogisticsData, BaseViewHolder> {

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so holders are never reused
        // between positions.
        return position;
    }

    public LogisticsTrackAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LogisticsData data) {
        int position = baseViewHolder.getPosition();
        //控制时间轴
        baseViewHolder.setVisible(R.id.time_line_dot, position == 0);
        baseViewHolder.setText(R.id.logistic_content_text, data.getContent());
        baseViewHolder.setText(R.id.logistic_content_time, data.getTime());
        TextView textView = baseViewHolder.getView(R.id.logistic_content_text);
        if (baseViewHolder.getPosition() == 0) {
            textView.setTextColor(MzdkApplication.getInstance().getResources().getColor(R.color.text_c4));
        } else {
            textView.setTextColor(MzdkApplication.getInstance().getResources().getColor(R.color.text_c10));
        }
        // For three entries, rows 0 and 1 show the divider and row 2 hides it; setVisible uses
        // INVISIBLE, so the space stays.
        baseViewHolder.setVisible(R.id.divider, baseViewHolder.getPosition() != getData().size() - 1);
    }

}
