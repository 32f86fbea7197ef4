/*
 * An InputFilter that limits the text to maxLength characters. It cuts inserted text down to what
 * still fits and shows a toast each time it cuts.
 */
package com.talrania.app.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

/** Caps the text at maxLength characters and says so when input is cut. */
public class InputLengthFilter implements InputFilter {

    private final Context context;
    private final int maxLength;

    public InputLengthFilter(Context context, int maxLength) {
        this.context = context;
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // This is the room left once the replaced span is removed. With maxLength 10 and 8
        // characters present, replacing 2 of them leaves 10-(8-2)=4.
        int keep = maxLength - (dest.length() - (dend - dstart));
        // Returning null accepts the input unchanged.
        if (keep >= end - start) return null;
        Toast.makeText(context, "最多输入" + maxLength + "个字", Toast.LENGTH_SHORT).show();
        return keep <= 0 ? "" : source.subSequence(start, start + keep);
    }
}
