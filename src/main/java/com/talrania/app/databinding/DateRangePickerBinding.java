/*
 * Gives typed access to the date_range_picker layout, a LinearLayout root holding a
 * DateDragLayout, a TextView and a third view. inflate builds the tree and hands it to bind. bind
 * resolves the three views by id in order, and on the first miss throws with that id's resource
 * name. Otherwise it passes all three to the private constructor, so each field of an instance is
 * non-null.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.DateDragLayout;

public final class DateRangePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DateDragLayout dateDragLayout;

    @NonNull
    public final TextView datePickerConfirm;

    /**
     * Typed as plain View, so the binding accepts any view class under this id.
     */
    @NonNull
    public final View dateRangeClose;

    private DateRangePickerBinding(@NonNull LinearLayout rootView,
            @NonNull DateDragLayout dateDragLayout, @NonNull TextView datePickerConfirm,
            @NonNull View dateRangeClose) {
        this.rootView = rootView;
        this.dateDragLayout = dateDragLayout;
        this.datePickerConfirm = datePickerConfirm;
        this.dateRangeClose = dateRangeClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DateRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateRangePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the returned view is the layout root. When attachToParent is true,
        // addView attaches it and parent must not be null.
        View root = inflater.inflate(R.layout.date_range_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DateRangePickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is written before each lookup, so a break reports the first view missing. For
            // example, if date_picker_confirm is absent, the message names it and date_range_close
            // is never looked up.
            id = R.id.date_drag_layout;
            DateDragLayout dateDragLayout = rootView.findViewById(id);
            if (dateDragLayout == null) {
                break missingId;
            }

            id = R.id.date_picker_confirm;
            TextView datePickerConfirm = rootView.findViewById(id);
            if (datePickerConfirm == null) {
                break missingId;
            }

            id = R.id.date_range_close;
            // Because the target type is View, this lookup can fail only when no view carries the
            // id, not because of the view's class.
            View dateRangeClose = rootView.findViewById(id);
            if (dateRangeClose == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, or ClassCastException is thrown.
            return new DateRangePickerBinding((LinearLayout) rootView, dateDragLayout, datePickerConfirm,
                    dateRangeClose);
        }
        // getResourceName converts the failing numeric id into its resource name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
