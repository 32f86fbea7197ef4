/*
 * Gives typed access to the wrap_tv layout, whose root is itself a SectionTextView, so getRoot is
 * the only view it exposes. The inflate overloads inflate the layout detached, attach it to the
 * parent only on request, and then let bind wrap the root.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.SectionTextView;

public final class WrapTvBinding implements ViewBinding {
    @NonNull
    private final SectionTextView rootView;

    private WrapTvBinding(@NonNull SectionTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public SectionTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static WrapTvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WrapTvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wrap_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WrapTvBinding bind(@NonNull View rootView) {
        // No children are looked up here, so the only check is on the root itself. bind(null)
        // throws a NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a SectionTextView, or this cast throws ClassCastException.
        return new WrapTvBinding((SectionTextView) rootView);
    }
}
