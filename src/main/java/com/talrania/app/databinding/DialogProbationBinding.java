/*
 * Inflates or wraps the dialog_probation layout and exposes its LinearLayout root and six
 * TextViews as final fields, so callers look each child up once instead of calling findViewById
 * repeatedly. Both inflate overloads finish in bind, which resolves every child by ID and builds
 * an instance only when all six are found. If any child is absent, bind throws a
 * NullPointerException naming that resource. The constructor is private, so bind is the only path
 * that creates an instance, and its fields never change afterwards.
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

public final class DialogProbationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView leftMaxLimit;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDays;

    @NonNull
    public final TextView tvMaxLimit;

    @NonNull
    public final TextView tvSure;

    private DialogProbationBinding(@NonNull LinearLayout rootView, @NonNull TextView leftMaxLimit,
            @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvDays,
            @NonNull TextView tvMaxLimit, @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.leftMaxLimit = leftMaxLimit;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvDays = tvDays;
        this.tvMaxLimit = tvMaxLimit;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProbationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater generates no layout params for the root, so whoever
        // shows the view must size or attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProbationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. parent is given only so the root gets
        // layout params generated from it, and attaching is done by hand below, so the view handed
        // to bind is always the inflated root and never the parent.
        View root = inflater.inflate(R.layout.dialog_probation, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null despite its @Nullable mark, or
            // this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProbationBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so breaking out of this labeled block leaves id
        // holding the first ID, in lookup order, that was not found.
        missingId: {
            id = R.id.left_max_limit;
            TextView leftMaxLimit = (TextView) rootView.findViewById(id);
            if (leftMaxLimit == null) {
                break missingId;
            }

            // This ID constant comes from the com.lxj.xpopupext R class instead of the app's R,
            // but it is still searched for under this root.
            id = com.lxj.xpopupext.R.id.tv_cancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_days;
            TextView tvDays = (TextView) rootView.findViewById(id);
            if (tvDays == null) {
                break missingId;
            }

            id = R.id.tv_max_limit;
            TextView tvMaxLimit = (TextView) rootView.findViewById(id);
            if (tvMaxLimit == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = (TextView) rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout. Any other root
            // type throws ClassCastException here, even after all six lookups have succeeded.
            return new DialogProbationBinding((LinearLayout) rootView, leftMaxLimit, tvCancel,
                    tvContent, tvDays, tvMaxLimit, tvSure);
        }
        // getResourceName turns the int into a package:type/entry name, so a missing tv_days gives
        // a message ending in id/tv_days.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
