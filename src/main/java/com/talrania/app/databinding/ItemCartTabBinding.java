/*
 * Binds the item_cart_tab layout: a supplier checkbox, a shop name text and three RecyclerViews
 * for cart items, coupons and packages. inflate builds the layout under an optional parent and
 * passes its root to bind. bind checks each of the five child ids in order. It returns a binding
 * whose references are all non-null, or throws a NullPointerException carrying the first missing
 * id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemCartTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemSupplierCheckbox;

    /**
     * Each of the three RecyclerViews is found by its own id, so code that fills one list must use
     * the matching field.
     */
    @NonNull
    public final RecyclerView rvCartItemList;

    @NonNull
    public final RecyclerView rvCoupon;

    @NonNull
    public final RecyclerView rvPackage;

    @NonNull
    public final TextView shopName;

    /**
     * Private; bind is the only caller and supplies only non-null, type-checked views.
     */
    private ItemCartTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemSupplierCheckbox,
            @NonNull RecyclerView rvCartItemList, @NonNull RecyclerView rvCoupon, @NonNull RecyclerView rvPackage,
            @NonNull TextView shopName) {
        this.rootView = rootView;
        this.itemSupplierCheckbox = itemSupplierCheckbox;
        this.rvCartItemList = rvCartItemList;
        this.rvCoupon = rvCoupon;
        this.rvPackage = rvPackage;
        this.shopName = shopName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach off returns the LinearLayout root itself, which bind later casts.
        // With attachToParent true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_cart_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartTabBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Lookups stop at the first null. With both rv_coupon and shop_name missing, the exception
        // reports rv_coupon, because it is checked earlier.
        missingId: {
            id = R.id.item_supplier_checkbox;
            ImageView itemSupplierCheckbox = rootView.findViewById(R.id.item_supplier_checkbox);
            if (itemSupplierCheckbox == null) {
                break missingId;
            }

            id = R.id.rv_cart_item_list;
            // The generic findViewById casts on assignment, so a view with this id of another type
            // throws ClassCastException.
            RecyclerView rvCartItemList = rootView.findViewById(R.id.rv_cart_item_list);
            if (rvCartItemList == null) {
                break missingId;
            }

            id = R.id.rv_coupon;
            RecyclerView rvCoupon = rootView.findViewById(R.id.rv_coupon);
            if (rvCoupon == null) {
                break missingId;
            }

            id = R.id.rv_package;
            RecyclerView rvPackage = rootView.findViewById(R.id.rv_package);
            if (rvPackage == null) {
                break missingId;
            }

            id = R.id.shop_name;
            TextView shopName = rootView.findViewById(R.id.shop_name);
            if (shopName == null) {
                break missingId;
            }

            // The root cast happens only here. A root that is not a LinearLayout passes every
            // lookup and fails at this cast.
            return new ItemCartTabBinding((LinearLayout) rootView, itemSupplierCheckbox, rvCartItemList, rvCoupon,
                    rvPackage, shopName);
        }
        // Reached only via a break, so id always names one of the five child ids.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
