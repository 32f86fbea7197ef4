/*
 * Binds the enhance_tab_layout layout, a FrameLayout root holding a single TabLayout, and exposes
 * that TabLayout as a final field. inflate produces the view and hands it to bind. bind looks up
 * the one child and either builds the binding or throws a NullPointerException naming the ID.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.talrania.app.R;

public final class EnhanceTabLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TabLayout enhanceTabView;

    private EnhanceTabLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull TabLayout enhanceTabView) {
        this.rootView = rootView;
        this.enhanceTabView = enhanceTabView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnhanceTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached, with no layout params generated from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnhanceTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed on, so bind always gets the inflated FrameLayout. A true
        // flag attaches it below and then requires a non-null parent.
        View root = inflater.inflate(R.layout.enhance_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnhanceTabLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Only one lookup exists here, so if the block is left through a break, id can only be
            // R.id.enhance_tab_view.
            id = R.id.enhance_tab_view;
            // The cast requires the layout to declare this ID as a material TabLayout. Another
            // view type throws ClassCastException.
            TabLayout enhanceTabView = (TabLayout) rootView.findViewById(id);
            if (enhanceTabView == null) {
                break missingId;
            }

            // This throws ClassCastException if the layout's root element is not a FrameLayout.
            return new EnhanceTabLayoutBinding((FrameLayout) rootView, enhanceTabView);
        }
        // getResourceName converts the int back to a name like package:id/enhance_tab_view for the
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
