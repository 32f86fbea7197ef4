/*
 * Gives typed access to the views of the common_layout_head_chat layout. It follows the same
 * inflate-then-bind path as the plain head binding but requires seven child views, the extra one
 * being tv_mark. bind resolves each id under a RelativeLayout root and hands all seven references
 * to the private constructor only when every lookup has succeeded. Otherwise it throws before any
 * instance exists.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class CommonLayoutHeadChatBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvMark;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnreadNum;

    private CommonLayoutHeadChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivRight, @NonNull TextView tvFinish, @NonNull TextView tvMark,
            @NonNull TextView tvSure, @NonNull TextView tvTitle, @NonNull TextView tvUnreadNum) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.tvFinish = tvFinish;
        this.tvMark = tvMark;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
        this.tvUnreadNum = tvUnreadNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonLayoutHeadChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonLayoutHeadChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view equal to the layout root, so
        // bind receives the right tree. Attaching happens afterwards through addView, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.common_layout_head_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonLayoutHeadChatBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order: back, right, finish, mark, sure, title, unread count. The
        // first null stops the sequence, and id still holds that view's id. A layout missing both
        // tv_mark and tv_title therefore reports only tv_mark.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = rootView.findViewById(id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tv_mark;
            TextView tvMark = rootView.findViewById(id);
            if (tvMark == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_unreadNum;
            TextView tvUnreadNum = rootView.findViewById(id);
            if (tvUnreadNum == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout; a different root type
            // fails with ClassCastException rather than the missing-view message.
            return new CommonLayoutHeadChatBinding((RelativeLayout) rootView, ivBack, ivRight, tvFinish, tvMark,
                    tvSure, tvTitle, tvUnreadNum);
        }
        // The local String may share the label's name because Java keeps statement labels in a
        // separate namespace from variables.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
