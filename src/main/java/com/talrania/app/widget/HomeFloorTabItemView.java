/*
 * Inflates a layout that holds a text view and a bottom line, and shows a floor's name in it.
 * setTabSelected switches the look between selected (line shown, 16 sp, fake bold, selected
 * colour) and unselected (line hidden, 14 sp, normal). The caller decides which tab is selected.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talrania.app.R;
import com.talrania.app.bean.AppFloorVOItem;

/**
 * Tab for one home floor: the floor name, red and bold with an underline when selected.
 */
public class HomeFloorTabItemView extends FrameLayout {

    private final TextView textView;
    private final View bottomLine;

    public HomeFloorTabItemView(Context context) {
        this(context, null);
    }

    public HomeFloorTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view, so the two child views can be looked up at once.
        inflate(context, R.layout.wx_home_floor_tab_item, this);
        textView = findViewById(R.id.tab_text);
        bottomLine = findViewById(R.id.tab_bottom_line);
        // Clickable so the tab receives taps itself.
        setClickable(true);
    }

    public void fillData(AppFloorVOItem floorVOItem) {
        textView.setText(floorVOItem.getName());
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTabSelected(boolean selected) {
        // INVISIBLE rather than GONE keeps the line's space, so the tab height stays the same when
        // selection changes.
        bottomLine.setVisibility(selected ? VISIBLE : INVISIBLE);
        textView.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.index_select_color : R.color.text_c4));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 16 : 14);
        // Fake bold is a paint flag, so it works without a bold font.
        textView.getPaint().setFakeBoldText(selected);
        // The paint flag does not trigger a redraw by itself, so one is requested here.
        textView.invalidate();
    }
}
