/*
 * Builds a fixed grid of six bank names, three to a row, once in the constructor. Each name is a
 * TextView whose tag holds that same name, so one listener passed to setOnItemClickListener can
 * tell which bank was tapped by reading the clicked view's tag.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The most used banks as a grid of names at the top of the bank list; each name's tag is the bank
 * name, handed to the click listener.
 */
public class HotBankView extends LinearLayout {

    /**
     * The array order is the on-screen order, left to right and then top to bottom; with COLUMNS
     * at 3, its six entries make two full rows.
     */
    private static final String[] HOT_BANKS = {"中国工商银行", "中国建设银行", "中国农业银行",
            "中国银行", "招商银行", "交通银行"};
    private static final int COLUMNS = 3;

    /**
     * Lets setOnItemClickListener reach every name without walking the row layouts; the
     * constructor fills every slot, so no entry is null when that method runs.
     */
    private final TextView[] mItems = new TextView[HOT_BANKS.length];

    public HotBankView(Context context) {
        this(context, null);
    }

    public HotBankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // 10 dp in pixels; at density 2.0 each name gets 20 px of padding on every side.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < HOT_BANKS.length; i++) {
            // Opens a new row at indexes 0 and 3; index 0 always opens one, so row is set before
            // the first addView below.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView tv = new TextView(context);
            tv.setText(HOT_BANKS[i]);
            tv.setTag(HOT_BANKS[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setPadding(pad, pad, pad, pad);
            mItems[i] = tv;
            row.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setOnItemClickListener(OnClickListener listener) {
        for (TextView item : mItems) item.setOnClickListener(listener);
    }
}
