/*
 * Gives typed access to the common_layout_search layout: a RelativeLayout root with a single
 * required ClearEditText. inflate creates the tree and hands its root to bind. bind finds the edit
 * text by id and either returns a fully populated instance or throws naming the missing id.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.melrovan.commonlib.widget.ClearEditText;

public final class CommonLayoutSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ClearEditText searchView;

    private CommonLayoutSearchBinding(@NonNull RelativeLayout rootView,
            @NonNull ClearEditText searchView) {
        this.rootView = rootView;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonLayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonLayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root. Any attaching is done
        // afterwards by addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.common_layout_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonLayoutSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only lookup; a null result breaks out with id still set to
            // R.id.search_view.
            id = R.id.search_view;
            ClearEditText searchView = rootView.findViewById(id);
            if (searchView == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout, or ClassCastException is thrown.
            return new CommonLayoutSearchBinding((RelativeLayout) rootView, searchView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
