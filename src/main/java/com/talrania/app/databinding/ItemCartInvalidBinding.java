/*
 * Gives typed access to the item_cart_invalid layout: its LinearLayout root, a name TextView and
 * an ImageView. inflate creates the layout and delegates to bind, which finds both children or
 * throws with the missing id's resource name.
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

public final class ItemCartInvalidBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView; bind assigns the root here rather than searching for a child.
     */
    @NonNull
    public final LinearLayout itemGoodContainer;

    @NonNull
    public final TextView itemGoodName;

    @NonNull
    public final ImageView ivGood;

    private ItemCartInvalidBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemGoodContainer,
            @NonNull TextView itemGoodName, @NonNull ImageView ivGood) {
        this.rootView = rootView;
        this.itemGoodContainer = itemGoodContainer;
        this.itemGoodName = itemGoodName;
        this.ivGood = ivGood;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartInvalidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartInvalidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is handled by addView rather than by the inflater, so the returned root
        // is always the inflated layout itself. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_cart_invalid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartInvalidBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            // Placed before the first lookup, this cast fails with ClassCastException for a
            // non-LinearLayout root before any id is checked.
            LinearLayout itemGoodContainer = (LinearLayout) rootView;

            id = R.id.item_good_name;
            TextView itemGoodName = rootView.findViewById(R.id.item_good_name);
            if (itemGoodName == null) {
                break missingId;
            }

            id = R.id.iv_good;
            ImageView ivGood = rootView.findViewById(R.id.iv_good);
            if (ivGood == null) {
                break missingId;
            }

            return new ItemCartInvalidBinding((LinearLayout) rootView, itemGoodContainer, itemGoodName, ivGood);
        }
        // Reached only through a break, so id always holds whichever of item_good_name or iv_good
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
