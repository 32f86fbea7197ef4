/*
 * Binds the item_category_top_brand layout, a FrameLayout root holding an ImageView and a plain
 * View. The short inflate overload delegates with no parent. The long one inflates, optionally
 * attaches, and hands the root to bind. bind resolves the two children in a fixed order and either
 * builds the holder or throws for the first id not found under the root.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemCategoryTopBrandBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView brandIv;

    @NonNull
    public final View brandSelectedBack;

    private ItemCategoryTopBrandBinding(@NonNull FrameLayout rootView, @NonNull ImageView brandIv,
            @NonNull View brandSelectedBack) {
        this.rootView = rootView;
        this.brandIv = brandIv;
        this.brandSelectedBack = brandSelectedBack;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryTopBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryTopBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always uses attachToRoot false so the returned view is the layout root itself,
        // not the parent; the optional addView afterwards gives the same attached result while
        // keeping bind's input a single layout root.
        View root = inflater.inflate(R.layout.item_category_top_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryTopBrandBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when a lookup returns null and control breaks to the
        // end, the error message resolves this id's resource name; if brand_iv is missing,
        // brand_selected_back is never looked up.
        int id;
        missingId: {
            id = R.id.brand_iv;
            ImageView brandIv = rootView.findViewById(id);
            if (brandIv == null) {
                break missingId;
            }

            id = R.id.brand_selected_back;
            View brandSelectedBack = rootView.findViewById(id);
            if (brandSelectedBack == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout, matching getRoot's return
            // type.
            return new ItemCategoryTopBrandBinding((FrameLayout) rootView, brandIv, brandSelectedBack);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
