// Stand-in for XPopupExt (com.lxj.xpopupext): a bottom popup with one wheel of strings; confirm reports the row.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.CommonPickerListener;
import java.util.ArrayList;
import java.util.List;

public class CommonPickerPopup extends BottomPopupView {
    private List<String> data = new ArrayList<>();
    private CommonPickerListener listener;

    public CommonPickerPopup(Context context) {
        super(context);
    }

    public CommonPickerPopup setPickerData(List<String> data) {
        this.data = data;
        return this;
    }

    public CommonPickerPopup setCommonPickerListener(CommonPickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected View createContent() {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (!data.isEmpty()) {
            wheel.setMinValue(0);
            wheel.setMaxValue(data.size() - 1);
            wheel.setDisplayedValues(data.toArray(new String[0]));
        }
        wheel.setWrapSelectorWheel(false);
        return PickerBar.wrap(getContext(), wheel, v -> dismiss(), v -> {
            int index = wheel.getValue();
            if (listener != null && index < data.size()) listener.onItemSelected(index, data.get(index));
            dismiss();
        });
    }
}
