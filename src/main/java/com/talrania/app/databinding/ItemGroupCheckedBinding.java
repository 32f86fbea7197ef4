/*
 * Binds the group row layout, which holds a circular avatar and two text views, and exposes each
 * one as a final field so callers skip repeated lookups. Both inflate overloads inflate the layout
 * and end in bind. Callers that already hold an inflated view can call bind directly. bind checks
 * every required child before it builds the object, so a returned binding never holds a null child
 * view.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.msg.widget.CircleImageView;

public final class ItemGroupCheckedBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It is typed ConstraintLayout because bind casts
     * the root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvStatue;

    private ItemGroupCheckedBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView ivAvatar, @NonNull TextView tvGroupName,
            @NonNull TextView tvStatue) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvGroupName = tvGroupName;
        this.tvStatue = tvStatue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupCheckedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupCheckedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach forced to false lets the inflater build layout params from
        // the parent without adding the view. Adding happens only through addView below. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_group_checked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupCheckedBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.iv_avatar;
            CircleImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_groupName;
            TextView tvGroupName = rootView.findViewById(id);
            if (tvGroupName == null) {
                break missingId;
            }

            id = R.id.tv_statue;
            TextView tvStatue = rootView.findViewById(id);
            if (tvStatue == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout, even
            // when all three children were found.
            return new ItemGroupCheckedBinding((ConstraintLayout) rootView, ivAvatar, tvGroupName,
                    tvStatue);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the missing view rather than a bare integer. A layout mismatch therefore fails at bind
        // time, not at first use.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
