/*
 * Binds the dialog_sure layout, a LinearLayout root with two TextViews, exposing both as final
 * fields. inflate creates the views and calls bind. bind finds both children by ID, or throws a
 * NullPointerException that names the first missing one.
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

public final class DialogSureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvTitle;

    private DialogSureBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSend,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvSend = tvSend;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so the inflated root, not the parent, reaches bind. A true
        // attachToParent then attaches it below and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_sure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSureBinding bind(@NonNull View rootView) {
        int id;
        // Each assignment to id precedes its lookup, which is what lets the code after this block
        // report the exact missing ID.
        missingId: {
            id = R.id.tv_send;
            TextView tvSend = (TextView) rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            // The title ID constant is taken from the com.lxj.xpopupext R class rather than the
            // app's R. It is still searched for under this root.
            id = com.lxj.xpopupext.R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // This throws ClassCastException if the root view is not a LinearLayout.
            return new DialogSureBinding((LinearLayout) rootView, tvSend, tvTitle);
        }
        // If tv_title is not found, id equals the library constant here, and the message carries
        // that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
