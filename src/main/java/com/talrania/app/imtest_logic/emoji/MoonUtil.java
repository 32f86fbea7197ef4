/*
 * Puts the picker's emoji into text as image spans, using EmojiManager's pattern to find them and
 * its drawables to draw them. One method styles a whole string for a TextView. The other styles
 * only a changed range of an Editable, as an input box needs after typing or pasting. Text outside
 * the emoji list stays as plain characters.
 */
package com.talrania.app.imtest_logic.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;

/**
 * Shows the picker's emoji in text as image spans, in message bubbles and in the input box.
 */
public class MoonUtil {

    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        // A null value is shown as empty text rather than failing.
        SpannableString text = new SpannableString(value == null ? "" : value);
        Matcher m = EmojiManager.getPattern().matcher(text);
        while (m.find()) {
            text.setSpan(span(context, m.group(), align), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Any view that is not a TextView is left unchanged, although the spans are still
        // computed.
        if (textView instanceof TextView) {
            ((TextView) textView).setText(text);
        }
    }

    /** Puts spans on the emoji in the count characters changed at start. */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
        // The method does nothing for a zero or negative count, or when start + count runs past
        // the end of the text.
        if (count <= 0 || editable.length() < start + count) {
            return;
        }
        // The matcher runs on the changed slice, so its offsets are relative to that slice. They
        // are shifted back by start when the span is set.
        Matcher m = EmojiManager.getPattern().matcher(editable.subSequence(start, start + count));
        while (m.find()) {
            editable.setSpan(span(context, m.group(), ImageSpan.ALIGN_BOTTOM), start + m.start(), start + m.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static ImageSpan span(Context context, String emoji, int align) {
        for (int i = 0; i < EmojiManager.getDisplayCount(); i++) {
            if (EmojiManager.getDisplayText(i).equals(emoji)) {
                Drawable d = EmojiManager.getDisplayDrawable(context, i);
                return new ImageSpan(d, align);
            }
        }
        // This is reached only for text outside EmojiManager's list. It cannot happen for strings
        // found by that list's own pattern.
        throw new IllegalArgumentException(emoji);
    }
}
