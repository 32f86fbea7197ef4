/*
 * Input filter that builds the text an edit would produce and refuses the whole edit when that
 * text is not digits with at most one point and two decimals.
 */
package com.melrovan.commonlib.helper;

import android.text.InputFilter;
import android.text.Spanned;

/** Money input: digits and one point, at most two decimals. */
public class MoneyValueFilter implements InputFilter {

    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The candidate is the old text with dest[dstart, dend) replaced by the new source, so
        // deletions and pastes are checked as well as typing.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) return null;
        // Returning "" cancels the edit and null keeps it; typing 5 after "12.34" is refused,
        // after "12.3" it is kept, and a lone "." or ".5" passes.
        if (!result.matches("\\d*(\\.\\d{0," + DECIMAL_DIGITS + "})?")) return "";
        return null;
    }
}
