/*
 * Tab item that shows a name from an AppFloorVOItem above a bottom line, and switches text size,
 * weight and line visibility when selected.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.bean.AppFloorVOItem;

public class VideoTabItemView extends FrameLayout {

    private TextView textView;
    private View bottomLine;

    public VideoTabItemView(Context context) {
        this(context, null);
    }

    public VideoTabItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTabItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attaches the layout to this FrameLayout, so the lookups below find its children.
        inflate(context, R.layout.video_tab_item, this);

        textView = findViewById(R.id.tab_text);
        bottomLine = findViewById(R.id.tab_bottom_line);

        setClickable(true);
        // Made clickable so the selector background shows press states and the view receives
        // clicks.
        setBackgroundResource(R.drawable.home_tab_selector);
    }

    /**
     * Only the item's name is used.
     */
    public void fillData(AppFloorVOItem item) {

        setText(item.getName());
    }


    /**
     * 设置文字
     */
    public void setText(String content) {
        textView.setText(content);
    }

    /**
     * 设置Tab选中状态
     */
    public void setTabSelected(boolean isSelect) {

        // Selected shows the line with 17sp fake-bold text. Unselected hides the line with GONE,
        // so it takes no space, and uses 14sp regular text.
        if (isSelect) {
            bottomLine.setVisibility(VISIBLE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            textView.getPaint().setFakeBoldText(true);
        } else {
            bottomLine.setVisibility(GONE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * 获取 textview
     */
    public TextView getTextView() {

        return textView;
    }
}
