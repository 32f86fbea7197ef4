/*
 * Wraps the dialog_sure_cancel layout, a LinearLayout root with three TextViews, and exposes each
 * as a final field. The two inflate overloads end in bind. bind looks the children up in order and
 * builds the binding only if all three exist, and otherwise throws a NullPointerException naming
 * the first absent ID.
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

public final class DialogSureCancelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAccept;

    @NonNull
    public final TextView tvReject;

    @NonNull
    public final TextView tvTitle;

    private DialogSureCancelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAccept,
            @NonNull TextView tvReject, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvAccept = tvAccept;
        this.tvReject = tvReject;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSureCancelBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSureCancelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled manually below rather than by the inflater, so bind always
        // receives the inflated root. parent must be non-null when the flag is true.
        View root = inflater.inflate(R.layout.dialog_sure_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSureCancelBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that a break leaves it pointing at the missing child.
        missingId: {
            id = R.id.tv_accept;
            TextView tvAccept = (TextView) rootView.findViewById(id);
            if (tvAccept == null) {
                break missingId;
            }

            id = R.id.tv_reject;
            TextView tvReject = (TextView) rootView.findViewById(id);
            if (tvReject == null) {
                break missingId;
            }

            // Unlike the two IDs above, this constant comes from the com.lxj.xpopupext R class,
            // not the app's R.
            id = com.lxj.xpopupext.R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed. The arguments follow the
            // constructor's parameter order.
            return new DialogSureCancelBinding((LinearLayout) rootView, tvAccept, tvReject, tvTitle);
        }
        // For example, if tv_reject is missing, the break happens with id equal to R.id.tv_reject,
        // and the message ends in id/tv_reject.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
