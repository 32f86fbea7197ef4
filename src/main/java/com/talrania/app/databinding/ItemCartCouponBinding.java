/*
 * Wraps the views of the item_cart_coupon layout in typed, final references so callers skip
 * repeated lookups. An instance comes either from inflate, which builds the layout and passes its
 * root on to bind, or from calling bind on a root that was inflated elsewhere. bind resolves each
 * required child in a fixed order. It returns a fully populated binding or throws, naming the
 * first id it could not find.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemCartCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout couponLayout;

    @NonNull
    public final TextView couponTitle;

    /**
     * Not a child view: bind stores the root itself here, so this is the same object that getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout itemGoodContainer;

    @NonNull
    public final ImageView ivCoupon;

    @NonNull
    public final RecyclerView rvCouponList;

    @NonNull
    public final TextView tvCouponAction;

    /**
     * Private, so bind is the only way to build one, and every field it receives has already
     * passed its null check.
     */
    private ItemCartCouponBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout couponLayout,
            @NonNull TextView couponTitle, @NonNull LinearLayout itemGoodContainer, @NonNull ImageView ivCoupon,
            @NonNull RecyclerView rvCouponList, @NonNull TextView tvCouponAction) {
        this.rootView = rootView;
        this.couponLayout = couponLayout;
        this.couponTitle = couponTitle;
        this.itemGoodContainer = itemGoodContainer;
        this.ivCoupon = ivCoupon;
        this.rvCouponList = rvCouponList;
        this.tvCouponAction = tvCouponAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to derive layout params from, so the root's own
        // layout attributes may be dropped until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params; attaching
        // happens in the next step. When attachToParent is true, parent must be non-null or
        // addView fails.
        View root = inflater.inflate(R.layout.item_cart_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartCouponBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // A break jumps straight past the return, with id still holding the failed lookup. For
        // example, if coupon_title is absent, id equals R.id.coupon_title and the exception names
        // that entry.
        missingId: {
            id = R.id.coupon_layout;
            RelativeLayout couponLayout = rootView.findViewById(R.id.coupon_layout);
            if (couponLayout == null) {
                break missingId;
            }

            id = R.id.coupon_title;
            TextView couponTitle = rootView.findViewById(R.id.coupon_title);
            if (couponTitle == null) {
                break missingId;
            }

            // There is no lookup here, because the container is the root. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout itemGoodContainer = (LinearLayout) rootView;

            id = R.id.iv_coupon;
            ImageView ivCoupon = rootView.findViewById(R.id.iv_coupon);
            if (ivCoupon == null) {
                break missingId;
            }

            id = R.id.rv_coupon_list;
            RecyclerView rvCouponList = rootView.findViewById(R.id.rv_coupon_list);
            if (rvCouponList == null) {
                break missingId;
            }

            id = R.id.tv_coupon_action;
            TextView tvCouponAction = rootView.findViewById(R.id.tv_coupon_action);
            if (tvCouponAction == null) {
                break missingId;
            }

            return new ItemCartCouponBinding((LinearLayout) rootView, couponLayout, couponTitle, itemGoodContainer,
                    ivCoupon, rvCouponList, tvCouponAction);
        }
        // getResourceName gives the "package:type/entry" form, so the message reads like
        // "...:id/coupon_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
