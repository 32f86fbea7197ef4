/*
 * Wraps the dialog_share_popup layout: a ConstraintLayout root holding a TextView, an ImageView, a
 * nested ConstraintLayout and another TextView, each exposed as a final field. inflate builds the
 * tree and delegates to bind. bind resolves the four IDs in declaration order, then either
 * constructs the binding or throws a NullPointerException naming the first ID it could not find.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class DialogSharePopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ConstraintLayout shareWechat;

    @NonNull
    public final TextView textView23;

    private DialogSharePopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
            @NonNull ImageView imageView6, @NonNull ConstraintLayout shareWechat,
            @NonNull TextView textView23) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.imageView6 = imageView6;
        this.shareWechat = shareWechat;
        this.textView23 = textView23;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSharePopupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSharePopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag is not passed to the inflater. The view is attached manually below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_share_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSharePopupBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the ID being looked up, so on a break it still holds the one that returned
        // null.
        missingId: {
            id = R.id.cancel;
            // R.id.cancel is cast to TextView here, while DialogSampleApplyBinding casts the same
            // constant to ImageView. Each binding's cast must match its own layout's view type, or
            // a ClassCastException is thrown.
            TextView cancel = (TextView) rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = (ImageView) rootView.findViewById(id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.share_wechat;
            // A layout container can be bound like any leaf view. It is exposed as a
            // ConstraintLayout, so the layout must declare that exact type under this ID.
            ConstraintLayout shareWechat = (ConstraintLayout) rootView.findViewById(id);
            if (shareWechat == null) {
                break missingId;
            }

            id = R.id.textView23;
            TextView textView23 = (TextView) rootView.findViewById(id);
            if (textView23 == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout. A different root element throws
            // ClassCastException after all four lookups succeed.
            return new DialogSharePopupBinding((ConstraintLayout) rootView, cancel, imageView6,
                    shareWechat, textView23);
        }
        // Reached only through a break, so id names one of the four IDs looked up above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
