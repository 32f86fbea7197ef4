/*
 * Binds a goods item layout made of a large image, a small image and two price text views, exposed
 * as final fields. Both inflate overloads inflate the layout and pass its root to bind. bind
 * checks the four children in order, builds the binding only if all exist, and otherwise throws
 * naming the first missing one.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemGuideGoodsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bigImg;

    @NonNull
    public final TextView explosivePrice;

    @NonNull
    public final TextView price;

    @NonNull
    public final ImageView smallImg;

    private ItemGuideGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bigImg,
            @NonNull TextView explosivePrice, @NonNull TextView price,
            @NonNull ImageView smallImg) {
        this.rootView = rootView;
        this.bigImg = bigImg;
        this.explosivePrice = explosivePrice;
        this.price = price;
        this.smallImg = smallImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGuideGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuideGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced off so the inflater only borrows layout params from parent. addView
        // attaches the view when requested, and that step requires a non-null parent.
        View root = inflater.inflate(R.layout.item_guide_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuideGoodsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // Lookups run in a fixed order: big_img, explosive_price, price, small_img.
            id = R.id.big_img;
            ImageView bigImg = rootView.findViewById(id);
            if (bigImg == null) {
                break missingId;
            }

            id = R.id.explosive_price;
            TextView explosivePrice = rootView.findViewById(id);
            if (explosivePrice == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }

            // Example: if the first three views exist and small_img does not, id still holds
            // R.id.small_img at the break, so the message names small_img.
            id = R.id.small_img;
            ImageView smallImg = rootView.findViewById(id);
            if (smallImg == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even after all four
            // children were found.
            return new ItemGuideGoodsBinding((ConstraintLayout) rootView, bigImg, explosivePrice,
                    price, smallImg);
        }
        // Converts the id to its full resource name so the thrown message identifies which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
