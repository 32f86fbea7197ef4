/*
 * Wraps the dialog_wheel_view layout, a LinearLayout root holding three TextViews and the app's
 * WheelView widget, and exposes each as a final field. inflate creates the tree and calls bind.
 * bind resolves all four children in order, then constructs the binding, or throws a
 * NullPointerException naming the first missing ID. Because the fields are final and non-null,
 * callers can use wheelView and the text views without null checks.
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
import com.talrania.app.widget.WheelView;

public final class DialogWheelViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView title;

    @NonNull
    public final WheelView wheelView;

    private DialogWheelViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
            @NonNull TextView confirm, @NonNull TextView title, @NonNull WheelView wheelView) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.title = title;
        this.wheelView = wheelView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, which leaves the root detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWheelViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. Attaching is done below only when asked,
        // and then parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_wheel_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWheelViewBinding bind(@NonNull View rootView) {
        int id;
        // Assigning id before each lookup means a break leaves it holding the first missing ID, in
        // the order cancel, confirm, title, wheel_view.
        missingId: {
            id = R.id.cancel;
            TextView cancel = (TextView) rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = (TextView) rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.wheel_view;
            // The cast requires the layout to declare this ID as
            // com.talrania.app.widget.WheelView. Any other view type here throws
            // ClassCastException.
            WheelView wheelView = (WheelView) rootView.findViewById(id);
            if (wheelView == null) {
                break missingId;
            }

            // This throws ClassCastException if the layout's root is not a LinearLayout.
            return new DialogWheelViewBinding((LinearLayout) rootView, cancel, confirm, title,
                    wheelView);
        }
        // For example, a missing wheel_view gives a message ending in id/wheel_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
