// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;

public class SwitchButton extends Switch {
    /**
     * Never registered or called here, unlike the UIKit's SwitchButton.
     */
    public interface OnChangedListener {
        void OnChanged(View v, boolean checkState);
    }

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
