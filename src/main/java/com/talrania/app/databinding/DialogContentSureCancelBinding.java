/*
 * Holds the views of the dialog_content_sure_cancel layout in typed fields: four text views under
 * a LinearLayout root. Both inflate overloads inflate the layout and hand its root to bind. bind
 * checks that each child exists and then builds the instance through the private constructor. A
 * tree inflated elsewhere can go straight to bind if it has the same ids and root type.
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

public final class DialogContentSureCancelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAccept;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvReject;

    @NonNull
    public final TextView tvTitle;

    private DialogContentSureCancelBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAccept, @NonNull TextView tvContent, @NonNull TextView tvReject,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvAccept = tvAccept;
        this.tvContent = tvContent;
        this.tvReject = tvReject;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogContentSureCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContentSureCancelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the parent out of the returned view, so bind gets the layout's
        // LinearLayout root; the parent still provides layout parameters.
        View root = inflater.inflate(R.layout.dialog_content_sure_cancel, parent, false);
        // A true flag with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContentSureCancelBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order and stop at the first miss, leaving id on that view.
        // For example, if tv_accept is absent, tv_content and the later ids are never searched.
        missingId: {
            id = R.id.tv_accept;
            TextView tvAccept = rootView.findViewById(id);
            if (tvAccept == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_reject;
            TextView tvReject = rootView.findViewById(id);
            if (tvReject == null) {
                break missingId;
            }

            // tv_title is resolved through the com.lxj.xpopupext R class, so the layout's title
            // view must carry that library's id.
            id = com.lxj.xpopupext.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without a check; a differently typed root throws
            // ClassCastException.
            return new DialogContentSureCancelBinding((LinearLayout) rootView, tvAccept, tvContent,
                    tvReject, tvTitle);
        }
        // getResourceName turns the failing int id back into its package-qualified name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
