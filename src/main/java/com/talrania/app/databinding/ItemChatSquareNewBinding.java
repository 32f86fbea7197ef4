/*
 * Binds the item_chat_square_new layout, a ConstraintLayout root with an avatar, a RecyclerView
 * and four TextViews. Compared with the older square item, it adds the RecyclerView and imports
 * its avatar type from the app's own msg.widget package. As in the other bindings, inflate feeds
 * bind. bind checks six ids in order and either builds the holder or throws, naming the first id
 * that failed. The RecyclerView is only exposed; this class neither configures it nor gives it an
 * adapter.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.msg.widget.CircleImageView;

public final class ItemChatSquareNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView ivAvatarNew;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvJoinSelect;

    @NonNull
    public final TextView tvMark;

    private ItemChatSquareNewBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView ivAvatarNew,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvDesc, @NonNull TextView tvGroupName,
            @NonNull TextView tvJoinSelect, @NonNull TextView tvMark) {
        this.rootView = rootView;
        this.ivAvatarNew = ivAvatarNew;
        this.recyclerView = recyclerView;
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
    public static ItemChatSquareNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatSquareNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater receives the parent only for layout-param resolution; attaching is left to
        // the explicit addView so the same bind path serves attached and detached roots.
        View root = inflater.inflate(R.layout.item_chat_square_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatSquareNewBinding bind(@NonNull View rootView) {
        // Each lookup overwrites id before searching, which is what lets the error path after the
        // block name the exact view that was missing; e.g. a layout without recyclerView yields a
        // message naming recyclerView.
        int id;
        missingId: {
            id = R.id.iv_avatar_new;
            // Typed as com.talrania.app.msg.widget.CircleImageView. The layout must use that class,
            // not the uikit one.
            CircleImageView ivAvatarNew = rootView.findViewById(id);
            if (ivAvatarNew == null) {
                break missingId;
            }

            // Declared as androidx RecyclerView, so any subclass placed under this id also binds,
            // while a view of an unrelated type fails the assignment cast.
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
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

            // Reached only when all six lookups returned non-null views; the root cast to
            // ConstraintLayout must also succeed.
            return new ItemChatSquareNewBinding((ConstraintLayout) rootView, ivAvatarNew, recyclerView, tvDesc,
                    tvGroupName, tvJoinSelect, tvMark);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
