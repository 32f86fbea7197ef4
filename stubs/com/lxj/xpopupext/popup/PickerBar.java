// Stand-in for XPopupExt (com.lxj.xpopupext): the cancel / title / confirm bar above a picker, with the ids
// tv_cancel and tv_title that the library's R names.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class PickerBar {
    static LinearLayout wrap(Context c, View picker, View.OnClickListener onCancel, View.OnClickListener onConfirm) {
        int pad = (int) (14 * c.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(c);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(text(c, android.R.string.cancel, com.lxj.xpopupext.R.id.tv_cancel, pad, onCancel));
        TextView title = new TextView(c);
        title.setId(com.lxj.xpopupext.R.id.tv_title);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(text(c, android.R.string.ok, View.NO_ID, pad, onConfirm));
        box.addView(bar);
        box.addView(picker);
        return box;
    }

    private static TextView text(Context c, int text, int id, int pad, View.OnClickListener click) {
        TextView view = new TextView(c);
        view.setText(text);
        view.setId(id);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(click);
        return view;
    }
}
