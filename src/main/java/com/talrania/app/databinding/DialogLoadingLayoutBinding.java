/*
 * Wraps the dialog_loading_layout root, a LinearLayout, with no child views exposed. inflate
 * builds the tree and passes it to bind, which simply wraps the root.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class DialogLoadingLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DialogLoadingLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the LinearLayout itself rather than the parent.
        View root = inflater.inflate(R.layout.dialog_loading_layout, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingLayoutBinding bind(@NonNull View rootView) {
        // With no child lookups, nothing else would touch rootView, and casting null succeeds, so
        // without this check a binding with a null root could be built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A non-null root of any other type than LinearLayout throws ClassCastException.
        return new DialogLoadingLayoutBinding((LinearLayout) rootView);
    }
}
