/*
 * Binds a layout whose contents are inflated straight into a parent supplied by the caller, with
 * that parent as the binding's root. It exposes a promotion image and a promotion RecyclerView.
 * bind checks both children in order and throws naming the first one that is missing.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

import java.util.Objects;

public final class ItemHomePromotionBinding implements ViewBinding {
    /**
     * Typed as View because the root is the caller's parent, or the view given to bind, and not a
     * view of a fixed layout class.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView promotionImage;

    @NonNull
    public final RecyclerView promotionRecycler;

    private ItemHomePromotionBinding(@NonNull View rootView, @NonNull ImageView promotionImage,
            @NonNull RecyclerView promotionRecycler) {
        this.rootView = rootView;
        this.promotionImage = promotionImage;
        this.promotionRecycler = promotionRecycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomePromotionBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent throws NullPointerException with the message "parent" before anything is
        // inflated.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root and no attach flag, inflate adds the layout's contents to parent.
        inflater.inflate(R.layout.item_home_promotion, parent);
        // Binds against parent itself, so findViewById searches every descendant of parent.
        return bind(parent);
    }

    @NonNull
    public static ItemHomePromotionBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.promotion_image;
            ImageView promotionImage = rootView.findViewById(id);
            if (promotionImage == null) {
                break missingId;
            }

            id = R.id.promotion_recycler;
            RecyclerView promotionRecycler = rootView.findViewById(id);
            if (promotionRecycler == null) {
                break missingId;
            }

            // No cast here, so any View root is accepted once both children are found.
            return new ItemHomePromotionBinding(rootView, promotionImage, promotionRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
