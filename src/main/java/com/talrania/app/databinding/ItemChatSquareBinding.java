/*
 * Binds the item_chat_square layout, a ConstraintLayout root with a circular avatar from the uikit
 * library and four TextViews. The inflate overloads create the tree and delegate to bind. bind
 * looks up the five children in a fixed order: avatar, description, group name, join-select label,
 * then mark. It returns a holder once all five are found, and otherwise throws for the first one
 * that is missing. The holder only exposes the views; it neither stores nor sets any data.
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
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ItemChatSquareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvJoinSelect;

    @NonNull
    public final TextView tvMark;

    private ItemChatSquareBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView ivAvatar,
            @NonNull TextView tvDesc, @NonNull TextView tvGroupName, @NonNull TextView tvJoinSelect,
            @NonNull TextView tvMark) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvDesc = tvDesc;
        this.tvGroupName = tvGroupName;
        this.tvJoinSelect = tvJoinSelect;
        this.tvMark = tvMark;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatSquareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the caller decides placement; when attachToParent is true,
        // parent must be the ViewGroup that receives the new root.
        View root = inflater.inflate(R.layout.item_chat_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatSquareBinding bind(@NonNull View rootView) {
        // Records which lookup is in progress; e.g. if tv_desc and tv_mark are both absent, the
        // break happens at tv_desc with id still equal to R.id.tv_desc, so only tv_desc appears in
        // the message.
        int id;
        missingId: {
            id = R.id.iv_avatar;
            // The avatar here is the uikit CircleImageView; a layout that uses another
            // CircleImageView class under this id would fail the cast on assignment.
            CircleImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_groupName;
            TextView tvGroupName = rootView.findViewById(id);
            if (tvGroupName == null) {
                break missingId;
            }

            id = R.id.tv_join_select;
            TextView tvJoinSelect = rootView.findViewById(id);
            if (tvJoinSelect == null) {
                break missingId;
            }

            id = R.id.tv_mark;
            TextView tvMark = rootView.findViewById(id);
            if (tvMark == null) {
                break missingId;
            }

            // Every child has passed its null check by this point, so the constructor receives
            // five non-null views plus the root, which must be a ConstraintLayout.
            return new ItemChatSquareBinding((ConstraintLayout) rootView, ivAvatar, tvDesc, tvGroupName, tvJoinSelect,
                    tvMark);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
