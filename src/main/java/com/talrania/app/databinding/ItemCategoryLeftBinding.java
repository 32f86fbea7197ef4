/*
 * Binds the item_category_left layout, a FrameLayout root holding a TextView and a plain View.
 * Both inflate overloads funnel into bind, and callers holding an already inflated root can call
 * bind directly. bind looks up each required child by id and returns a holder whose fields never
 * change. If a child is absent, it throws an exception naming the first id it could not find.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemCategoryLeftBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView categoryNameTv;

    @NonNull
    public final View selectFlag;

    private ItemCategoryLeftBinding(@NonNull FrameLayout rootView, @NonNull TextView categoryNameTv,
            @NonNull View selectFlag) {
        this.rootView = rootView;
        this.categoryNameTv = categoryNameTv;
        this.selectFlag = selectFlag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build layout params suited to it, but
        // attachToRoot is false so attaching happens only in the explicit step below; bind then
        // runs on the root view either way.
        View root = inflater.inflate(R.layout.item_category_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryLeftBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break the exception names exactly the
        // missing view; e.g. with category_name_tv found but select_flag absent, id equals
        // R.id.select_flag and the message names select_flag.
        int id;
        missingId: {
            id = R.id.category_name_tv;
            TextView categoryNameTv = rootView.findViewById(id);
            if (categoryNameTv == null) {
                break missingId;
            }

            id = R.id.select_flag;
            View selectFlag = rootView.findViewById(id);
            if (selectFlag == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout; any other root type fails here with a
            // ClassCastException instead of the missing-view error.
            return new ItemCategoryLeftBinding((FrameLayout) rootView, categoryNameTv, selectFlag);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
