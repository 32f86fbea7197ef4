/*
 * Binds the goods floor layout: a name text view, a plain view found by id, and a public second
 * reference to the root. Both inflate overloads inflate the layout and pass it to bind. bind
 * checks the two children, then builds the binding with the root cast to ConstraintLayout and
 * stored in both rootLayout and rootView.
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

public final class ItemHomeGoodsFloorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Typed as a plain View, so bind checks only that a view with this id exists, not its class.
     */
    @NonNull
    public final View centerView;

    @NonNull
    public final TextView goodsName;

    /**
     * The same view as rootLayout, which getRoot returns. It is the root, not a child found by id.
     */
    @NonNull
    public final ConstraintLayout rootView;

    private ItemHomeGoodsFloorBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull View centerView, @NonNull TextView goodsName,
            @NonNull ConstraintLayout rootView) {
        this.rootLayout = rootLayout;
        this.centerView = centerView;
        this.goodsName = goodsName;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemHomeGoodsFloorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeGoodsFloorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced off so parent only supplies layout params. addView adds the view when
        // requested and needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_home_goods_floor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeGoodsFloorBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.center_view;
            View centerView = rootView.findViewById(id);
            if (centerView == null) {
                break missingId;
            }

            id = R.id.goods_name;
            TextView goodsName = rootView.findViewById(id);
            if (goodsName == null) {
                break missingId;
            }

            // Cast after both lookups succeed. A root that is not a ConstraintLayout throws
            // ClassCastException here rather than the missing-view exception.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            return new ItemHomeGoodsFloorBinding((ConstraintLayout) rootView, centerView, goodsName,
                    rootView2);
        }
        // Resolves the missing id to its resource name for the message, for example one naming
        // goods_name when center_view was found but goods_name was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
