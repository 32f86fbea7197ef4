/*
 * Binds the item_category_grid layout, a LinearLayout holding one image and one text. inflate
 * creates the layout and delegates to bind, which finds both children or throws, naming the
 * missing id.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemCategoryGridBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView gridImageview;

    @NonNull
    public final TextView gridTextview;

    /**
     * Only bind creates instances, after both lookups succeed.
     */
    private ItemCategoryGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView gridImageview,
            @NonNull TextView gridTextview) {
        this.rootView = rootView;
        this.gridImageview = gridImageview;
        this.gridTextview = gridTextview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to addView so bind receives the root. A true flag with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.item_category_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryGridBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // If grid_imageview is missing, id still equals R.id.grid_imageview when the block breaks,
        // so the exception names it and grid_textview is never checked.
        missingId: {
            id = R.id.grid_imageview;
            ImageView gridImageview = rootView.findViewById(R.id.grid_imageview);
            if (gridImageview == null) {
                break missingId;
            }

            id = R.id.grid_textview;
            TextView gridTextview = rootView.findViewById(R.id.grid_textview);
            if (gridTextview == null) {
                break missingId;
            }

            // The root cast runs only after both lookups succeed, so a wrong root type surfaces as
            // ClassCastException here.
            return new ItemCategoryGridBinding((LinearLayout) rootView, gridImageview, gridTextview);
        }
        // id is always grid_imageview or grid_textview at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
