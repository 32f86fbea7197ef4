/*
 * Gives typed access to the coupon_popup layout, a ConstraintLayout root with an ImageView, a
 * RecyclerView and a TextView. inflate builds the tree and passes it to bind. bind looks the three
 * views up in order and returns an instance only when all are present. The first missing one
 * produces an exception carrying its resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class CouponPopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    private CouponPopupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
            @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.close = close;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the result is the layout root. If attachToParent is true, parent
        // must be non-null for the following addView.
        View root = inflater.inflate(R.layout.coupon_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponPopupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The first lookup; on failure the error names the close view and no further lookups
            // run.
            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            // This id is an R.id field. If no view has it, the error shows its resource name.
            id = R.id.n7f0a0725;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The last required lookup. If the list lookup above failed, control never reaches
            // this line.
            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException instead
            // of the missing-view error.
            return new CouponPopupBinding((ConstraintLayout) rootView, close, recyclerView, textView);
        }
        // Reached only through a break, with id holding whichever of the three ids was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
