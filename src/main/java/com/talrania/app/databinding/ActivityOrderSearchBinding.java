/*
 * Binds the activity_order_search layout to its RelativeLayout root and six child views, among
 * them a FlowLayout and a ClearEditText from another package. Both inflate variants end in bind,
 * which resolves each child by ID in declaration order. It throws a NullPointerException naming
 * the first ID not found, so a returned binding never holds a null field.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.FlowLayout;
import com.melrovan.commonlib.widget.ClearEditText;

public final class ActivityOrderSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView historyClear;

    @NonNull
    public final FlowLayout historyList;

    @NonNull
    public final TextView iconBack;

    @NonNull
    public final RelativeLayout layout1;

    @NonNull
    public final FrameLayout searchOrder;

    @NonNull
    public final ClearEditText searchView;

    /**
     * Only bind calls this, passing views already checked for null; the argument order must match
     * that call.
     */
    private ActivityOrderSearchBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView historyClear, @NonNull FlowLayout historyList,
            @NonNull TextView iconBack, @NonNull RelativeLayout layout1,
            @NonNull FrameLayout searchOrder, @NonNull ClearEditText searchView) {
        this.rootView = rootView;
        this.historyClear = historyClear;
        this.historyList = historyList;
        this.iconBack = iconBack;
        this.layout1 = layout1;
        this.searchOrder = searchOrder;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach the root; a non-null parent only provides layout params,
        // and attaching happens explicitly when requested.
        View root = inflater.inflate(R.layout.activity_order_search, parent, false);
        // Needs a non-null parent when true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before every lookup so that, after a break, it still holds the ID
            // that was not found.
            id = R.id.history_clear;
            ImageView historyClear = (ImageView) rootView.findViewById(id);
            if (historyClear == null) {
                break missingId;
            }

            id = R.id.history_list;
            FlowLayout historyList = (FlowLayout) rootView.findViewById(id);
            if (historyList == null) {
                break missingId;
            }

            id = R.id.icon_back;
            TextView iconBack = (TextView) rootView.findViewById(id);
            if (iconBack == null) {
                break missingId;
            }

            id = R.id.layout1;
            RelativeLayout layout1 = (RelativeLayout) rootView.findViewById(id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.search_order;
            FrameLayout searchOrder = (FrameLayout) rootView.findViewById(id);
            if (searchOrder == null) {
                break missingId;
            }

            id = R.id.search_view;
            // A view with this ID of any other class makes the cast throw ClassCastException
            // instead of taking the null path.
            ClearEditText searchView = (ClearEditText) rootView.findViewById(id);
            if (searchView == null) {
                break missingId;
            }

            return new ActivityOrderSearchBinding((RelativeLayout) rootView, historyClear,
                    historyList, iconBack, layout1, searchOrder, searchView);
        }
        // Only the first missing ID in lookup order is reported; getResourceName turns it into a
        // readable package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
