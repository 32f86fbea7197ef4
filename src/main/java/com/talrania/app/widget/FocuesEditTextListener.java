package com.talrania.app.widget;

import android.view.View;
import android.widget.EditText;

/**
 * Focus listener for number fields: on focus the cursor goes to the end of the text.
 */
public class FocuesEditTextListener implements View.OnFocusChangeListener {

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && v instanceof EditText) {
            EditText et = (EditText) v;
            et.setSelection(et.getText().length());
        }
    }
}
