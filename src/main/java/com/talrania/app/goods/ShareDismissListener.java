/*
 * Restores the coupon screen's window alpha to fully opaque when its share popup closes.
 */
package com.talrania.app.goods;

import android.widget.PopupWindow;

class ShareDismissListener implements PopupWindow.OnDismissListener {
    final ActivityCouponActivity activity;

    ShareDismissListener(ActivityCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.darkenBackgroud(1f);
    }
}
