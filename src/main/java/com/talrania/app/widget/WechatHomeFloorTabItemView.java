/*
 * One tab in the home floor tab strip. It shows the floor name over a selector background.
 * setTabSelected switches between selected (underline visible, 18sp, fake bold) and unselected
 * (underline invisible, 14sp, regular). The text colour is the same in both states, so only size,
 * weight and underline mark the selection.
 */
package com.talrania.app.widget;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.bean.AppFloorVOItem;

public class WechatHomeFloorTabItemView extends FrameLayout {

    private TextView textView;
    private View bottomLine;

    public WechatHomeFloorTabItemView(Context context) {
        this(context, null);
    }

    public WechatHomeFloorTabItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WechatHomeFloorTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.wx_home_floor_tab_item, this);

        textView = (TextView) findViewById(R.id.tab_text);
        bottomLine = findViewById(R.id.tab_bottom_line);

        // Being clickable lets the view receive presses, so the selector background can react to
        // the pressed state.
        setClickable(true);
        setBackgroundResource(R.drawable.home_tab_selector);
    }

    public void fillData(AppFloorVOItem floorVOItem) {
        textView.setText(floorVOItem.getName());
    }

    public void setTabSelected(boolean selected) {
        if (selected) {
            bottomLine.setVisibility(VISIBLE);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_c4));
            // Sizes are in sp, so they scale with the user's font size setting.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            TextPaint tp = textView.getPaint();
            tp.setFakeBoldText(true);
        } else {
            // INVISIBLE rather than GONE keeps the underline's space, so the tab's height does not
            // change when selection moves.
            bottomLine.setVisibility(INVISIBLE);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_c4));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            TextPaint tp = textView.getPaint();
            tp.setFakeBoldText(false);
        }
    }
}
