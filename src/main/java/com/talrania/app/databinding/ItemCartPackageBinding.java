/*
 * Binds the item_cart_package layout. It looks up the same ten child ids as ItemCartItemBinding
 * for the header, checkbox, name, price, quantity controls and image. Two package RecyclerViews
 * replace that class's activity and count views. inflate builds the layout and delegates to bind.
 * bind resolves the children in order, takes the root as the item container, and either returns a
 * binding with every field non-null or throws a NullPointerException naming the first missing id.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemCartPackageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cartTitleLine;

    @NonNull
    public final ImageView itemGoodCheckbox;

    /**
     * The root itself under another name, so it and getRoot always refer to one view.
     */
    @NonNull
    public final LinearLayout itemGoodContainer;

    @NonNull
    public final TextView itemGoodName;

    @NonNull
    public final TextView itemPrice;

    /**
     * Typed EditText, so bind requires item_sku_number to be an EditText or subclass and throws
     * ClassCastException otherwise.
     */
    @NonNull
    public final EditText itemSkuNumber;

    @NonNull
    public final FrameLayout itemSkuNumberContainer;

    @NonNull
    public final ImageView itemSkuNumberDown;

    @NonNull
    public final ImageView itemSkuNumberSubmit;

    @NonNull
    public final ImageView itemSkuNumberUp;

    @NonNull
    public final ImageView ivGood;

    @NonNull
    public final RecyclerView rvPackageActivity;

    @NonNull
    public final RecyclerView rvPackageGiftActivity;

    private ItemCartPackageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cartTitleLine,
            @NonNull ImageView itemGoodCheckbox, @NonNull LinearLayout itemGoodContainer,
            @NonNull TextView itemGoodName, @NonNull TextView itemPrice, @NonNull EditText itemSkuNumber,
            @NonNull FrameLayout itemSkuNumberContainer, @NonNull ImageView itemSkuNumberDown,
            @NonNull ImageView itemSkuNumberSubmit, @NonNull ImageView itemSkuNumberUp, @NonNull ImageView ivGood,
            @NonNull RecyclerView rvPackageActivity, @NonNull RecyclerView rvPackageGiftActivity) {
        this.rootView = rootView;
        this.cartTitleLine = cartTitleLine;
        this.itemGoodCheckbox = itemGoodCheckbox;
        this.itemGoodContainer = itemGoodContainer;
        this.itemGoodName = itemGoodName;
        this.itemPrice = itemPrice;
        this.itemSkuNumber = itemSkuNumber;
        this.itemSkuNumberContainer = itemSkuNumberContainer;
        this.itemSkuNumberDown = itemSkuNumberDown;
        this.itemSkuNumberSubmit = itemSkuNumberSubmit;
        this.itemSkuNumberUp = itemSkuNumberUp;
        this.ivGood = ivGood;
        this.rvPackageActivity = rvPackageActivity;
        this.rvPackageGiftActivity = rvPackageGiftActivity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartPackageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root is returned unattached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the item root. An attached inflate
        // would return the parent instead, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.item_cart_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartPackageBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Each failed check breaks out with id set to that lookup. If rv_package_activity is
        // missing while earlier ids resolve, the message names rv_package_activity.
        missingId: {
            id = R.id.cart_title_line;
            LinearLayout cartTitleLine = rootView.findViewById(R.id.cart_title_line);
            if (cartTitleLine == null) {
                break missingId;
            }

            id = R.id.item_good_checkbox;
            ImageView itemGoodCheckbox = rootView.findViewById(R.id.item_good_checkbox);
            if (itemGoodCheckbox == null) {
                break missingId;
            }

            // The root doubles as the container, with no lookup and no id update. A root that is
            // not a LinearLayout throws ClassCastException here, not the missing-view exception.
            LinearLayout itemGoodContainer = (LinearLayout) rootView;

            id = R.id.item_good_name;
            TextView itemGoodName = rootView.findViewById(R.id.item_good_name);
            if (itemGoodName == null) {
                break missingId;
            }

            id = R.id.item_price;
            TextView itemPrice = rootView.findViewById(R.id.item_price);
            if (itemPrice == null) {
                break missingId;
            }

            id = R.id.item_sku_number;
            EditText itemSkuNumber = rootView.findViewById(R.id.item_sku_number);
            if (itemSkuNumber == null) {
                break missingId;
            }

            id = R.id.item_sku_number_container;
            FrameLayout itemSkuNumberContainer = rootView.findViewById(R.id.item_sku_number_container);
            if (itemSkuNumberContainer == null) {
                break missingId;
            }

            id = R.id.item_sku_number_down;
            ImageView itemSkuNumberDown = rootView.findViewById(R.id.item_sku_number_down);
            if (itemSkuNumberDown == null) {
                break missingId;
            }

            id = R.id.item_sku_number_submit;
            ImageView itemSkuNumberSubmit = rootView.findViewById(R.id.item_sku_number_submit);
            if (itemSkuNumberSubmit == null) {
                break missingId;
            }

            id = R.id.item_sku_number_up;
            ImageView itemSkuNumberUp = rootView.findViewById(R.id.item_sku_number_up);
            if (itemSkuNumberUp == null) {
                break missingId;
            }

            id = R.id.iv_good;
            ImageView ivGood = rootView.findViewById(R.id.iv_good);
            if (ivGood == null) {
                break missingId;
            }

            id = R.id.rv_package_activity;
            // The generic findViewById casts to RecyclerView on assignment, so a differently typed
            // view with this id throws rather than returning null.
            RecyclerView rvPackageActivity = rootView.findViewById(R.id.rv_package_activity);
            if (rvPackageActivity == null) {
                break missingId;
            }

            id = R.id.rv_package_gift_activity;
            RecyclerView rvPackageGiftActivity = rootView.findViewById(R.id.rv_package_gift_activity);
            if (rvPackageGiftActivity == null) {
                break missingId;
            }

            // The second cast of the root repeats one that has already succeeded, so it cannot
            // throw at this point.
            return new ItemCartPackageBinding((LinearLayout) rootView, cartTitleLine, itemGoodCheckbox,
                    itemGoodContainer, itemGoodName, itemPrice, itemSkuNumber, itemSkuNumberContainer,
                    itemSkuNumberDown, itemSkuNumberSubmit, itemSkuNumberUp, ivGood, rvPackageActivity,
                    rvPackageGiftActivity);
        }
        // Only a break reaches here, so id names one of the twelve child ids, resolved to
        // "package:id/entry" form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
