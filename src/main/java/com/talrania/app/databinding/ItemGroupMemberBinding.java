/*
 * Binds the group member row, whose root is a LinearLayout holding an avatar and four text views,
 * and also exposes a second reference to that root. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent only on request, and pass the root to bind. bind
 * looks up the children in a fixed order. It stops at the first one that is missing and throws
 * with that view's resource name, so a binding is built only when every child exists.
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
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ItemGroupMemberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView ivAvatar;

    /**
     * The same object as the root returned by getRoot, not a child found by id, so both references
     * point at one view.
     */
    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRole;

    private ItemGroupMemberBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llParent,
            @NonNull TextView tvCategory, @NonNull TextView tvDelete, @NonNull TextView tvName,
            @NonNull TextView tvRole) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.llParent = llParent;
        this.tvCategory = tvCategory;
        this.tvDelete = tvDelete;
        this.tvName = tvName;
        this.tvRole = tvRole;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root carries no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params. When attachToParent is true, parent must
        // be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.item_group_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupMemberBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.iv_avatar;
            CircleImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            // Casts the root itself and runs after the avatar check. A root that is not a
            // LinearLayout throws ClassCastException here, before any text view is searched.
            LinearLayout llParent = (LinearLayout) rootView;

            id = R.id.tv_category;
            TextView tvCategory = rootView.findViewById(id);
            if (tvCategory == null) {
                break missingId;
            }

            // Example: if tv_category is found but tv_delete is not, the break leaves id at
            // R.id.tv_delete, and tv_name and tv_role are never searched.
            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_role;
            TextView tvRole = rootView.findViewById(id);
            if (tvRole == null) {
                break missingId;
            }

            return new ItemGroupMemberBinding((LinearLayout) rootView, ivAvatar, llParent,
                    tvCategory, tvDelete, tvName, tvRole);
        }
        // Resolves the id to its resource name for the message. A missing view surfaces as
        // NullPointerException here rather than later at first use.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
