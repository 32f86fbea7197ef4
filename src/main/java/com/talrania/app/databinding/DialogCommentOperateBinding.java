/*
 * Holds the views of the dialog_comment_operate layout in typed fields: a divider view and three
 * text views. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each child by id and calls the private constructor, so within this class bind is the only place
 * an instance is made. bind can also wrap a tree that was inflated elsewhere, as long as that tree
 * has the same ids.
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

public final class DialogCommentOperateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View line1;

    @NonNull
    public final TextView tvAccusation;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvReply;

    private DialogCommentOperateBinding(@NonNull LinearLayout rootView, @NonNull View line1,
            @NonNull TextView tvAccusation, @NonNull TextView tvCancel, @NonNull TextView tvReply) {
        this.rootView = rootView;
        this.line1 = line1;
        this.tvAccusation = tvAccusation;
        this.tvCancel = tvCancel;
        this.tvReply = tvReply;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommentOperateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommentOperateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout parameters and inflate returns
        // the layout's own root rather than the parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.dialog_comment_operate, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException; the one-argument overload avoids this by passing null with false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommentOperateBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id holding the first view
        // that was not found. For example, if tv_accusation and tv_reply are both absent, only
        // tv_accusation is reported.
        missingId: {
            id = R.id.line1;
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.tv_accusation;
            TextView tvAccusation = rootView.findViewById(id);
            if (tvAccusation == null) {
                break missingId;
            }

            // This id comes from the com.lxj.xpopupext R class, not the app's own, so the lookup
            // succeeds only if the layout's view carries that id.
            id = com.lxj.xpopupext.R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_reply;
            TextView tvReply = rootView.findViewById(id);
            if (tvReply == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new DialogCommentOperateBinding((LinearLayout) rootView, line1, tvAccusation,
                    tvCancel, tvReply);
        }
        // Reached only through a break; the full resource name makes the exception message say
        // which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
