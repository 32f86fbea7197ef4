/*
 * Edit text that uses its right compound drawable as a clear button. The focus listener and the
 * text watcher both show the icon while the field has focus and text and remove it otherwise, and
 * onTouchEvent empties the field when a touch is lifted inside the icon's area. The icon is the
 * right drawable from the layout, or a framework default.
 */
package com.melrovan.commonlib.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/** EditText with a clear icon at its end, shown while it has focus and text; a tap on it empties the field. */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passing the editTextStyle attribute keeps the usual edit text styling, which a default
        // style of 0 would leave out.
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of getCompoundDrawables is the right drawable; one set in the layout becomes the
        // icon.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        if (clearDrawable != null) {
            // setCompoundDrawables draws with the bounds already on the drawable, so they are set
            // here, or the icon would have no size.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        // Replaces any earlier focus listener; one set later by a caller would replace this one,
        // and the icon would stop following focus.
        setOnFocusChangeListener((v, hasFocus) -> setClearIconVisible(hasFocus && length() > 0));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Hides the icon at start, including one from the layout, until focus and text bring it
        // back.
        setClearIconVisible(false);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        // The left, top and bottom drawables stay; only the right slot changes.
        setCompoundDrawables(d[0], d[1], visible ? clearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lift is checked, and only while the icon is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int start = getWidth() - getTotalPaddingRight();
            // Example: width 400, total right padding 80 (icon and padding) and right padding 16:
            // a lift at x between 320 and 384 clears the field. super still runs, so the tap also
            // moves focus and the cursor.
            if (event.getX() > start && event.getX() < getWidth() - getPaddingRight()) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }
}
