package com.talrania.app.msg.util;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Tag views for the flex boxes of cards: a small text on a rounded background.
 */
public class FlexBoxFillUtil {

    public static TextView createTextView(String text, int colorRes, int backgroundRes, Context context) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
        textView.setBackgroundResource(backgroundRes);
        textView.setPadding(XUtils.dp2px(8), XUtils.dp2px(2), XUtils.dp2px(8), XUtils.dp2px(2));
        return textView;
    }
}
