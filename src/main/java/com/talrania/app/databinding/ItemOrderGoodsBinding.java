/*
 * Wraps one inflated item_order_goods layout, whose root must be a LinearLayout, exposing eleven
 * looked-up descendants plus the root again as itemGoodContainer. inflate builds the tree, and
 * bind walks the IDs in a fixed order with the root cast placed partway through. It then returns
 * an instance or throws naming the first ID that was absent.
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
import com.talrania.app.widget.RoundedImageView;

public final class ItemOrderGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodItemCount;

  @NonNull
  public final TextView goodItemDiscountBeforePrice;

  @NonNull
  public final TextView goodItemPrice;

  @NonNull
  public final TextView goodTotalPrice;

  @NonNull
  public final TextView goodTotalPrice2;

  /**
   * The same object that getRoot returns. This bind makes no item_good_container lookup.
   */
  @NonNull
  public final LinearLayout itemGoodContainer;

  @NonNull
  public final TextView itemGoodName;

  @NonNull
  public final TextView itemGoodsState;

  @NonNull
  public final ImageView ivGood;

  /**
   * Uses the app's own RoundedImageView type, so the view with iv_good_sku must be that class or a
   * subclass for the assignment cast to succeed.
   */
  @NonNull
  public final RoundedImageView ivGoodSku;

  @NonNull
  public final TextView tvDiscountRefundInfo;

  @NonNull
  public final TextView tvPayPriceWithDiscount;

  /**
   * Private; reached only from bind after all eleven lookups and the root cast have succeeded.
   */
  private ItemOrderGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView goodItemCount,
      @NonNull TextView goodItemDiscountBeforePrice, @NonNull TextView goodItemPrice,
      @NonNull TextView goodTotalPrice, @NonNull TextView goodTotalPrice2,
      @NonNull LinearLayout itemGoodContainer, @NonNull TextView itemGoodName,
      @NonNull TextView itemGoodsState, @NonNull ImageView ivGood,
      @NonNull RoundedImageView ivGoodSku, @NonNull TextView tvDiscountRefundInfo,
      @NonNull TextView tvPayPriceWithDiscount) {
    this.rootView = rootView;
    this.goodItemCount = goodItemCount;
    this.goodItemDiscountBeforePrice = goodItemDiscountBeforePrice;
    this.goodItemPrice = goodItemPrice;
    this.goodTotalPrice = goodTotalPrice;
    this.goodTotalPrice2 = goodTotalPrice2;
    this.itemGoodContainer = itemGoodContainer;
    this.itemGoodName = itemGoodName;
    this.itemGoodsState = itemGoodsState;
    this.ivGood = ivGood;
    this.ivGoodSku = ivGoodSku;
    this.tvDiscountRefundInfo = tvDiscountRefundInfo;
    this.tvPayPriceWithDiscount = tvPayPriceWithDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects, and parent
    // only lends LayoutParams. A null parent with attachToParent true throws at addView below.
    View root = inflater.inflate(R.layout.item_order_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.good_item_count;
      TextView goodItemCount = rootView.findViewById(id);
      if (goodItemCount == null) {
        break missingId;
      }

      id = R.id.good_item_discount_before_price;
      TextView goodItemDiscountBeforePrice = rootView.findViewById(id);
      if (goodItemDiscountBeforePrice == null) {
        break missingId;
      }

      id = R.id.good_item_price;
      TextView goodItemPrice = rootView.findViewById(id);
      if (goodItemPrice == null) {
        break missingId;
      }

      id = R.id.good_total_price;
      TextView goodTotalPrice = rootView.findViewById(id);
      if (goodTotalPrice == null) {
        break missingId;
      }

      id = R.id.good_total_price2;
      TextView goodTotalPrice2 = rootView.findViewById(id);
      if (goodTotalPrice2 == null) {
        break missingId;
      }

      // Placed after five lookups. A root that is not a LinearLayout still reports a missing ID
      // among the first five, but otherwise throws ClassCastException here before the remaining
      // six are checked.
      LinearLayout itemGoodContainer = (LinearLayout) rootView;

      id = R.id.item_good_name;
      TextView itemGoodName = rootView.findViewById(id);
      if (itemGoodName == null) {
        break missingId;
      }

      id = R.id.item_goods_state;
      TextView itemGoodsState = rootView.findViewById(id);
      if (itemGoodsState == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = rootView.findViewById(id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.iv_good_sku;
      RoundedImageView ivGoodSku = rootView.findViewById(id);
      if (ivGoodSku == null) {
        break missingId;
      }

      id = R.id.tv_discount_refund_info;
      TextView tvDiscountRefundInfo = rootView.findViewById(id);
      if (tvDiscountRefundInfo == null) {
        break missingId;
      }

      id = R.id.tv_pay_price_with_discount;
      TextView tvPayPriceWithDiscount = rootView.findViewById(id);
      if (tvPayPriceWithDiscount == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, since the same cast already succeeded above.
      return new ItemOrderGoodsBinding((LinearLayout) rootView, goodItemCount,
          goodItemDiscountBeforePrice, goodItemPrice, goodTotalPrice, goodTotalPrice2,
          itemGoodContainer, itemGoodName, itemGoodsState, ivGood, ivGoodSku, tvDiscountRefundInfo,
          tvPayPriceWithDiscount);
    }
    // Example: with good_item_count present but good_item_discount_before_price missing, id is
    // left at the second ID and the message names package:id/good_item_discount_before_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
