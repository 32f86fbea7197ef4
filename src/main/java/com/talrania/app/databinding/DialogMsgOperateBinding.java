/*
 * Holds the views of the dialog_msg_operate layout in typed fields: three text views under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind looks up each child by
 * id, fails fast on the first one it cannot find, and otherwise builds the instance through the
 * private constructor.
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

public final class DialogMsgOperateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvRevoke;

    private DialogMsgOperateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCopy,
            @NonNull TextView tvDelete, @NonNull TextView tvRevoke) {
        this.rootView = rootView;
        this.tvCopy = tvCopy;
        this.tvDelete = tvDelete;
        this.tvRevoke = tvRevoke;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMsgOperateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMsgOperateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root, so bind casts the right view;
        // the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.dialog_msg_operate, parent, false);
        // When attachToParent is true, a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMsgOperateBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is tv_copy, tv_delete, tv_revoke. id is updated before each search, so
        // after a break it names the first absent view. For example, if only tv_revoke is missing,
        // the first two lookups succeed and tv_revoke is reported.
        missingId: {
            id = R.id.tv_copy;
            TextView tvCopy = rootView.findViewById(id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_revoke;
            TextView tvRevoke = rootView.findViewById(id);
            if (tvRevoke == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; another root type throws ClassCastException.
            return new DialogMsgOperateBinding((LinearLayout) rootView, tvCopy, tvDelete,
                    tvRevoke);
        }
        // The resource name of the missing id is built into the message, so the error shows which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
