/*
 * Wraps the common_line layout, which exposes no child views, so the binding holds only its root.
 * inflate builds the view and bind stores it after a null check.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class CommonLineBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private CommonLineBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false so the returned view is the layout's own root; addView then attaches it
        // when asked, requiring a non-null parent.
        View root = inflater.inflate(R.layout.common_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonLineBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this explicit check fails early with a named
        // exception instead of storing null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CommonLineBinding(rootView);
    }
}
