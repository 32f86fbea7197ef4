/*
 * Binds the activity_order_tuikuan_list layout, a RelativeLayout root holding one FrameLayout,
 * orderTuikuanFrame. inflate builds the tree and calls bind. bind looks the frame up by ID and
 * throws a NullPointerException naming that ID if it is absent.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityOrderTuikuanListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout orderTuikuanFrame;

    private ActivityOrderTuikuanListBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout orderTuikuanFrame) {
        this.rootView = rootView;
        this.orderTuikuanFrame = orderTuikuanFrame;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderTuikuanListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderTuikuanListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so a parent only supplies layout params; with
        // attachToParent true the parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_order_tuikuan_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderTuikuanListBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, a break here always leaves id equal to R.id.order_tuikuan_frame,
        // so that is the only ID the error message can name.
        missingId: {
            id = R.id.order_tuikuan_frame;
            FrameLayout orderTuikuanFrame = (FrameLayout) rootView.findViewById(id);
            if (orderTuikuanFrame == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout, or this cast throws ClassCastException even
            // though the frame was found.
            return new ActivityOrderTuikuanListBinding((RelativeLayout) rootView,
                    orderTuikuanFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
