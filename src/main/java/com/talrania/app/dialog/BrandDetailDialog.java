package com.talrania.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.talrania.app.R;

/**
 * The brand card: a bottom sheet with the brand's facts (the caller fills the texts before
 * showing it); the close icon dismisses it.
 */
public class BrandDetailDialog extends Dialog {

    public BrandDetailDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_brand_detail);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
