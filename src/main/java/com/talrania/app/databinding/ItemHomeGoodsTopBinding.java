/*
 * Binds a layout whose contents are inflated directly into a parent supplied by the caller. That
 * parent then serves as the binding's root, so there is no inflate overload without a parent. bind
 * searches the given view for the recycler and the text view and throws naming the first one that
 * is missing.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

import java.util.Objects;

public final class ItemHomeGoodsTopBinding implements ViewBinding {
    /**
     * Typed as View because it is whatever parent or view the caller passed in, not a root created
     * by this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView topRecycler;

    @NonNull
    public final TextView topText;

    private ItemHomeGoodsTopBinding(@NonNull View rootView, @NonNull RecyclerView topRecycler,
            @NonNull TextView topText) {
        this.rootView = rootView;
        this.topRecycler = topRecycler;
        this.topText = topText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeGoodsTopBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Throws NullPointerException with the message "parent" before any inflation when parent
        // is null.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate with a non-null root adds the inflated contents to parent.
        inflater.inflate(R.layout.item_home_goods_top, parent);
        // Binds against parent, so the lookups search all of the parent's descendants, not only
        // the views just inflated.
        return bind(parent);
    }

    @NonNull
    public static ItemHomeGoodsTopBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.top_recycler;
            RecyclerView topRecycler = rootView.findViewById(id);
            if (topRecycler == null) {
                break missingId;
            }

            id = R.id.top_text;
            TextView topText = rootView.findViewById(id);
            if (topText == null) {
                break missingId;
            }

            return new ItemHomeGoodsTopBinding(rootView, topRecycler, topText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
