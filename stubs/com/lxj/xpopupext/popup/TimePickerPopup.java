// Stand-in for XPopupExt (com.lxj.xpopupext): a bottom popup with a date picker inside a range; reports changes
// and the confirmed date.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.TimePickerListener;
import java.util.Calendar;

public class TimePickerPopup extends BottomPopupView {
    public enum Mode { YMD }

    private Mode mode = Mode.YMD;
    private Calendar date = Calendar.getInstance();
    private Calendar start, end;
    private TimePickerListener listener;

    public TimePickerPopup(Context context) {
        super(context);
    }

    public TimePickerPopup setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public TimePickerPopup setDefaultDate(Calendar date) {
        this.date = (Calendar) date.clone();
        return this;
    }

    public TimePickerPopup setDateRange(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected View createContent() {
        DatePicker picker = new DatePicker(getContext());
        if (start != null) picker.setMinDate(start.getTimeInMillis());
        if (end != null) picker.setMaxDate(end.getTimeInMillis());
        picker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), (v, y, m, d) -> {
            date.set(y, m, d);
            if (listener != null) listener.onTimeChanged(date.getTime());
        });
        return PickerBar.wrap(getContext(), picker, v -> dismiss(), v -> {
            date.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            if (listener != null) listener.onTimeConfirm(date.getTime(), v);
            dismiss();
        });
    }
}
