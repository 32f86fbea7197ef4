// Stand-in for XPopup (com.lxj.xpopup): a popup placed under (or, without room, above) the Builder's atView,
// kept inside the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    int contentGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    int backgroundColor() {
        return 0;
    }

    @Override
    void onShown() {
        post(() -> {
            View anchor = popupInfo.atView;
            View content = getPopupImplView();
            if (anchor == null || content == null) return;
            int[] a = new int[2];
            int[] self = new int[2];
            anchor.getLocationOnScreen(a);
            getLocationOnScreen(self);
            int left = a[0] - self[0], top = a[1] - self[1];
            // Centres the popup under the anchor; by default the library aligns it with the
            // anchor's left or right edge instead.
            int x = left + anchor.getWidth() / 2 - content.getWidth() / 2;
            x = Math.max(0, Math.min(x, getWidth() - content.getWidth()));
            int y = top + anchor.getHeight();
            if (y + content.getHeight() > getHeight() && top - content.getHeight() >= 0) y = top - content.getHeight();
            content.setTranslationX(x);
            content.setTranslationY(y);
        });
    }
}
