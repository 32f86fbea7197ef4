/*
 * Binds the goods operation layout: a RecyclerView list, name and spec text views, and a public
 * second reference to the root. Both inflate overloads inflate the layout and hand the root to
 * bind. bind checks the list and the two text views in order and throws naming the first one
 * missing. Otherwise it returns a binding whose itemRootView and getRoot give the same
 * ConstraintLayout.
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

public final class ItemHomeGoodsOprationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView goodsList;

    /**
     * The root itself under a second name. bind fills it from the same cast as the private
     * rootView field.
     */
    @NonNull
    public final ConstraintLayout itemRootView;

    @NonNull
    public final TextView oprationName;

    @NonNull
    public final TextView oprationSpec;

    private ItemHomeGoodsOprationBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView goodsList, @NonNull ConstraintLayout itemRootView,
            @NonNull TextView oprationName, @NonNull TextView oprationSpec) {
        this.rootView = rootView;
        this.goodsList = goodsList;
        this.itemRootView = itemRootView;
        this.oprationName = oprationName;
        this.oprationSpec = oprationSpec;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeGoodsOprationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root carries no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeGoodsOprationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the inflater only reads layout params from parent. addView
        // attaches the view if asked, and that step requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_home_goods_opration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeGoodsOprationBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.goods_list;
            RecyclerView goodsList = rootView.findViewById(id);
            if (goodsList == null) {
                break missingId;
            }

            // Casts the root after goods_list is found. A root that is not a ConstraintLayout
            // throws ClassCastException here, before the text views are searched.
            ConstraintLayout itemRootView = (ConstraintLayout) rootView;

            id = R.id.opration_name;
            TextView oprationName = rootView.findViewById(id);
            if (oprationName == null) {
                break missingId;
            }

            // Example: with goods_list and opration_name present but opration_spec absent, id ends
            // as R.id.opration_spec and the message names it.
            id = R.id.opration_spec;
            TextView oprationSpec = rootView.findViewById(id);
            if (oprationSpec == null) {
                break missingId;
            }

            return new ItemHomeGoodsOprationBinding((ConstraintLayout) rootView, goodsList,
                    itemRootView, oprationName, oprationSpec);
        }
        // getResourceName gives the full resource name, so the NullPointerException identifies the
        // missing view instead of a bare integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
