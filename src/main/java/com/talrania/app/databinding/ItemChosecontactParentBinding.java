/*
 * Binds the item_chosecontact_parent layout, a ConstraintLayout root holding a SwipeRecyclerView
 * from the yanzhenjie recyclerview library and a title TextView. Either inflate overload inflates
 * the layout, optionally attaches it, and delegates to bind. bind finds the list first and the
 * title second. It returns the holder when both exist and otherwise throws, naming whichever was
 * missing first. The binding only hands out the list view; filling it with rows is done outside
 * this class.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ItemChosecontactParentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwipeRecyclerView ryItemChosecontactParent;

    @NonNull
    public final TextView tvItemChosecontactParentTitle;

    private ItemChosecontactParentBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwipeRecyclerView ryItemChosecontactParent, @NonNull TextView tvItemChosecontactParentTitle) {
        this.rootView = rootView;
        this.ryItemChosecontactParent = ryItemChosecontactParent;
        this.tvItemChosecontactParentTitle = tvItemChosecontactParentTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChosecontactParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChosecontactParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets the inflater give the root the parent's layout params;
        // attachToRoot stays false so the returned view is the layout root, not the parent.
        View root = inflater.inflate(R.layout.item_chosecontact_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChosecontactParentBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the final throw can name the view that broke out; if
        // ry_item_chosecontact_parent is missing, the title is never searched and the message
        // names the list.
        int id;
        missingId: {
            id = R.id.ry_item_chosecontact_parent;
            // The assignment casts to SwipeRecyclerView, so this id must belong to that class or a
            // subclass in the layout.
            SwipeRecyclerView ryItemChosecontactParent = rootView.findViewById(id);
            if (ryItemChosecontactParent == null) {
                break missingId;
            }

            id = R.id.tv_item_chosecontact_parent_title;
            TextView tvItemChosecontactParentTitle = rootView.findViewById(id);
            if (tvItemChosecontactParentTitle == null) {
                break missingId;
            }

            // Both children are known non-null here; the root must be a ConstraintLayout.
            return new ItemChosecontactParentBinding((ConstraintLayout) rootView, ryItemChosecontactParent,
                    tvItemChosecontactParentTitle);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
