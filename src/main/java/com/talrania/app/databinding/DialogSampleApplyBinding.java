/*
 * Binds the dialog_sample_apply layout, whose ConstraintLayout root holds four TextViews and one
 * ImageView, and exposes them as final fields. inflate creates the view tree and hands its root to
 * bind. bind finds each child by ID in a fixed order and builds the binding only when every lookup
 * succeeds. Otherwise it reports the first missing ID by resource name through a
 * NullPointerException.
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

public final class DialogSampleApplyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView botton1;

    @NonNull
    public final TextView botton2;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    private DialogSampleApplyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView botton1,
            @NonNull TextView botton2, @NonNull ImageView cancel, @NonNull TextView textView1,
            @NonNull TextView textView2) {
        this.rootView = rootView;
        this.botton1 = botton1;
        this.botton2 = botton2;
        this.cancel = cancel;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSampleApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSampleApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here, and attaching is done manually, so bind always receives the
        // inflated root. A true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_sample_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSampleApplyBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so after a break it names the child whose lookup
        // returned null.
        missingId: {
            id = R.id.botton1;
            TextView botton1 = (TextView) rootView.findViewById(id);
            if (botton1 == null) {
                break missingId;
            }

            id = R.id.botton2;
            TextView botton2 = (TextView) rootView.findViewById(id);
            if (botton2 == null) {
                break missingId;
            }

            id = R.id.cancel;
            // Here R.id.cancel is cast to ImageView. If the layout places another view type under
            // that ID, the cast throws ClassCastException instead of reaching the missing-ID path.
            ImageView cancel = (ImageView) rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = (TextView) rootView.findViewById(id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = (TextView) rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to pass. The five children are
            // passed in the same order the constructor declares them.
            return new DialogSampleApplyBinding((ConstraintLayout) rootView, botton1, botton2,
                    cancel, textView1, textView2);
        }
        // This line is reached only through a break, so id is always one of the five IDs above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
