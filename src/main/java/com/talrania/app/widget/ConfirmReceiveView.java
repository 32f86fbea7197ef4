/*
 * A frame layout that inflates the confirm-receive layout as its own child. The two shorter
 * constructors pass through to the three-argument one, so every way of creating it inflates the
 * layout.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.talrania.app.R;
import com.talrania.app.bean.OrderSkuData;

public class ConfirmReceiveView extends FrameLayout {

    public ConfirmReceiveView(Context context) {
        this(context, null);
    }

    public ConfirmReceiveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfirmReceiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.confirm_receive, this);
    }

    public void fillData(OrderSkuData skuItemData) {
    }
}
