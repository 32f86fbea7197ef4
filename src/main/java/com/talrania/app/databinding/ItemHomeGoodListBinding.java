/*
 * Binds the home goods list cell: a goods image, name, price and sale text, several flag views, a
 * sell-out image and a VIP price group, plus two references to the root. Both inflate overloads
 * inflate the layout and pass its root to bind. bind searches twelve child ids in a fixed order
 * and stops at the first missing one, whose resource name goes into the thrown exception. The
 * private rootLayout field and the public rootView field are the same view, so a caller may use
 * either one or getRoot.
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

public final class ItemHomeGoodListBinding implements ViewBinding {
    /**
     * Named rootLayout because the public field rootView already holds this same view. getRoot
     * returns this field.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView goodImage;

    @NonNull
    public final TextView goodName;

    @NonNull
    public final TextView goodPrice;

    @NonNull
    public final TextView goodsSale;

    @NonNull
    public final ImageView manjianFlag;

    @NonNull
    public final TextView passView;

    @NonNull
    public final TextView reserveFlag;

    @NonNull
    public final TextView retailTv;

    /**
     * The root itself, not a child found by id. bind assigns it from the same cast root passed as
     * rootLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView sellOut;

    @NonNull
    public final TextView vipGoodPrice;

    /**
     * A nested ConstraintLayout found by id, distinct from the root.
     */
    @NonNull
    public final ConstraintLayout vipGoodsPriceLin;

    @NonNull
    public final ImageView vipPriceLabel;

    private ItemHomeGoodListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView goodImage,
            @NonNull TextView goodName, @NonNull TextView goodPrice, @NonNull TextView goodsSale,
            @NonNull ImageView manjianFlag, @NonNull TextView passView,
            @NonNull TextView reserveFlag, @NonNull TextView retailTv,
            @NonNull ConstraintLayout rootView, @NonNull ImageView sellOut,
            @NonNull TextView vipGoodPrice, @NonNull ConstraintLayout vipGoodsPriceLin,
            @NonNull ImageView vipPriceLabel) {
        this.rootLayout = rootLayout;
        this.goodImage = goodImage;
        this.goodName = goodName;
        this.goodPrice = goodPrice;
        this.goodsSale = goodsSale;
        this.manjianFlag = manjianFlag;
        this.passView = passView;
        this.reserveFlag = reserveFlag;
        this.retailTv = retailTv;
        this.rootView = rootView;
        this.sellOut = sellOut;
        this.vipGoodPrice = vipGoodPrice;
        this.vipGoodsPriceLin = vipGoodsPriceLin;
        this.vipPriceLabel = vipPriceLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemHomeGoodListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeGoodListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the inflater only uses parent for layout params. addView
        // then attaches the view if asked, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.item_home_good_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeGoodListBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // The order of lookups decides which id is reported when several views are absent.
            // Only the first missing one is named.
            id = R.id.good_image;
            ImageView goodImage = rootView.findViewById(id);
            if (goodImage == null) {
                break missingId;
            }

            id = R.id.good_name;
            TextView goodName = rootView.findViewById(id);
            if (goodName == null) {
                break missingId;
            }

            id = R.id.good_price;
            TextView goodPrice = rootView.findViewById(id);
            if (goodPrice == null) {
                break missingId;
            }

            id = R.id.goods_sale;
            TextView goodsSale = rootView.findViewById(id);
            if (goodsSale == null) {
                break missingId;
            }

            id = R.id.manjian_flag;
            ImageView manjianFlag = rootView.findViewById(id);
            if (manjianFlag == null) {
                break missingId;
            }

            id = R.id.passView;
            TextView passView = rootView.findViewById(id);
            if (passView == null) {
                break missingId;
            }

            // Example: if every view up to passView exists but reserve_flag does not, id is
            // R.id.reserve_flag at the break. The message names reserve_flag, and retail_tv and
            // the later ids are never searched.
            id = R.id.reserve_flag;
            TextView reserveFlag = rootView.findViewById(id);
            if (reserveFlag == null) {
                break missingId;
            }

            id = R.id.retail_tv;
            TextView retailTv = rootView.findViewById(id);
            if (retailTv == null) {
                break missingId;
            }

            // Cast placed between lookups. A root that is not a ConstraintLayout throws
            // ClassCastException here, after eight children were found and before sell_out is
            // checked.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            id = R.id.sell_out;
            ImageView sellOut = rootView.findViewById(id);
            if (sellOut == null) {
                break missingId;
            }

            id = R.id.vip_good_price;
            TextView vipGoodPrice = rootView.findViewById(id);
            if (vipGoodPrice == null) {
                break missingId;
            }

            id = R.id.vip_goods_price_lin;
            // Found by id like the other children, so its absence is reported as
            // R.id.vip_goods_price_lin.
            ConstraintLayout vipGoodsPriceLin = rootView.findViewById(id);
            if (vipGoodsPriceLin == null) {
                break missingId;
            }

            id = R.id.vip_price_label;
            ImageView vipPriceLabel = rootView.findViewById(id);
            if (vipPriceLabel == null) {
                break missingId;
            }

            // The first argument and rootView2 are the same object, which fills both rootLayout
            // and the public rootView field.
            return new ItemHomeGoodListBinding((ConstraintLayout) rootView, goodImage, goodName,
                    goodPrice, goodsSale, manjianFlag, passView, reserveFlag, retailTv, rootView2,
                    sellOut, vipGoodPrice, vipGoodsPriceLin, vipPriceLabel);
        }
        // Turns the id into its full resource name so the NullPointerException states which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
