/*
 * Gives typed access to the views of the common_layout_head layout. The two inflate methods build
 * the view tree and pass its root to bind. bind looks up six required child views by id under a
 * RelativeLayout root and stores them in final fields. The only constructor is private and is
 * called only from bind, after every lookup has succeeded, so each field of an instance is
 * non-null.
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

public final class CommonLayoutHeadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnreadNum;

    private CommonLayoutHeadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivRight, @NonNull TextView tvFinish, @NonNull TextView tvSure,
            @NonNull TextView tvTitle, @NonNull TextView tvUnreadNum) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.tvFinish = tvFinish;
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
    public static CommonLayoutHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonLayoutHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated with attach set to false. LayoutInflater therefore returns
        // the layout's own root rather than parent, while parent still supplies layout params. If
        // attachToParent is true, parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.common_layout_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonLayoutHeadBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each findViewById, so a null result breaks out of the labeled block
        // with id naming the first missing view. For example, if iv_back is found but iv_right is
        // not, the error names iv_right and no later lookup runs.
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

            return new CommonLayoutHeadBinding((RelativeLayout) rootView, ivBack, ivRight, tvFinish, tvSure, tvTitle,
                    tvUnreadNum);
        }
        // This is reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
