/*
 * Holds typed references to the views of the item_order_list_sku layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up every required child by id in a fixed order and then calls the private
 * constructor. A caller can also call bind directly on a root it already holds. Each reference is
 * stored once in a final field, so a binding only ever describes the tree it was built from, and a
 * missing child makes bind throw rather than return a partial binding.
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
import com.talrania.app.widget.RoundedImageView;

public final class ItemOrderListSkuBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the public rootview field holds this same object
   * under a second name.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionAftermarket;

  @NonNull
  public final TextView actionReceive;

  @NonNull
  public final TextView itemGoodsAmount;

  @NonNull
  public final TextView itemGoodsAmount2;

  @NonNull
  public final ImageView itemGoodsImg;

  @NonNull
  public final TextView itemGoodsName;

  @NonNull
  public final TextView itemGoodsNum;

  @NonNull
  public final TextView itemGoodsPrice;

  @NonNull
  public final TextView itemGoodsState;

  @NonNull
  public final ImageView itemPackageGoodsImg;

  @NonNull
  public final View itemSpace;

  @NonNull
  public final RoundedImageView ivGoodSku;

  /**
   * Not found by id but taken by casting the bound root, so it is the same ConstraintLayout as the
   * private root and needs no null check.
   */
  @NonNull
  public final ConstraintLayout rootview;

  @NonNull
  public final TextView tvDiscountPayPrice;

  @NonNull
  public final TextView tvDiscountRefundInfo;

  @NonNull
  public final TextView tvDiscountTotalPrice;

  @NonNull
  public final TextView tvPriceBeforeDiscount;

  /**
   * Private so instances come only from bind, which has already checked every view argument
   * against null before calling it.
   */
  private ItemOrderListSkuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionAftermarket, @NonNull TextView actionReceive,
      @NonNull TextView itemGoodsAmount, @NonNull TextView itemGoodsAmount2,
      @NonNull ImageView itemGoodsImg, @NonNull TextView itemGoodsName,
      @NonNull TextView itemGoodsNum, @NonNull TextView itemGoodsPrice,
      @NonNull TextView itemGoodsState, @NonNull ImageView itemPackageGoodsImg,
      @NonNull View itemSpace, @NonNull RoundedImageView ivGoodSku,
      @NonNull ConstraintLayout rootview, @NonNull TextView tvDiscountPayPrice,
      @NonNull TextView tvDiscountRefundInfo, @NonNull TextView tvDiscountTotalPrice,
      @NonNull TextView tvPriceBeforeDiscount) {
    this.rootView = rootView;
    this.actionAftermarket = actionAftermarket;
    this.actionReceive = actionReceive;
    this.itemGoodsAmount = itemGoodsAmount;
    this.itemGoodsAmount2 = itemGoodsAmount2;
    this.itemGoodsImg = itemGoodsImg;
    this.itemGoodsName = itemGoodsName;
    this.itemGoodsNum = itemGoodsNum;
    this.itemGoodsPrice = itemGoodsPrice;
    this.itemGoodsState = itemGoodsState;
    this.itemPackageGoodsImg = itemPackageGoodsImg;
    this.itemSpace = itemSpace;
    this.ivGoodSku = ivGoodSku;
    this.rootview = rootview;
    this.tvDiscountPayPrice = tvDiscountPayPrice;
    this.tvDiscountRefundInfo = tvDiscountRefundInfo;
    this.tvDiscountTotalPrice = tvDiscountTotalPrice;
    this.tvPriceBeforeDiscount = tvPriceBeforeDiscount;
  }

  /**
   * Declares ConstraintLayout instead of the View that ViewBinding requires, so callers can use
   * layout-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the root's layout
   * attributes are not applied; rows placed in a list or other parent should use the
   * three-argument overload.
   */
  @NonNull
  public static ItemOrderListSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build matching LayoutParams, and attaching
   * is done by hand with addView when asked; parent must therefore be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ItemOrderListSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_list_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that was just inflated or one being reused, as long as it is a ConstraintLayout
   * containing every listed id; findViewById also matches the root itself, and lookups run in
   * declaration order, so the first absent id decides the error.
   */
  @NonNull
  public static ItemOrderListSkuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if action_aftermarket is found but action_receive is not, id was last set to
    // R.id.action_receive, the break skips the constructor call, and that id is the one reported
    // after the block.
    missingId: {
      id = R.id.action_aftermarket;
      TextView actionAftermarket = rootView.findViewById(id);
      if (actionAftermarket == null) {
        break missingId;
      }

      id = R.id.action_receive;
      TextView actionReceive = rootView.findViewById(id);
      if (actionReceive == null) {
        break missingId;
      }

      id = R.id.item_goods_amount;
      TextView itemGoodsAmount = rootView.findViewById(id);
      if (itemGoodsAmount == null) {
        break missingId;
      }

      id = R.id.item_goods_amount2;
      TextView itemGoodsAmount2 = rootView.findViewById(id);
      if (itemGoodsAmount2 == null) {
        break missingId;
      }

      id = R.id.item_goods_img;
      ImageView itemGoodsImg = rootView.findViewById(id);
      if (itemGoodsImg == null) {
        break missingId;
      }

      id = R.id.item_goods_name;
      TextView itemGoodsName = rootView.findViewById(id);
      if (itemGoodsName == null) {
        break missingId;
      }

      id = R.id.item_goods_num;
      TextView itemGoodsNum = rootView.findViewById(id);
      if (itemGoodsNum == null) {
        break missingId;
      }

      id = R.id.item_goods_price;
      TextView itemGoodsPrice = rootView.findViewById(id);
      if (itemGoodsPrice == null) {
        break missingId;
      }

      id = R.id.item_goods_state;
      TextView itemGoodsState = rootView.findViewById(id);
      if (itemGoodsState == null) {
        break missingId;
      }

      id = R.id.item_package_goods_img;
      ImageView itemPackageGoodsImg = rootView.findViewById(id);
      if (itemPackageGoodsImg == null) {
        break missingId;
      }

      id = R.id.item_space;
      View itemSpace = rootView.findViewById(id);
      if (itemSpace == null) {
        break missingId;
      }

      id = R.id.iv_good_sku;
      RoundedImageView ivGoodSku = rootView.findViewById(id);
      if (ivGoodSku == null) {
        break missingId;
      }

      // A cast cannot yield null, but a root of another type throws ClassCastException here,
      // before the last four ids are checked.
      ConstraintLayout rootview = (ConstraintLayout) rootView;

      id = R.id.tv_discount_pay_price;
      TextView tvDiscountPayPrice = rootView.findViewById(id);
      if (tvDiscountPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount_refund_info;
      TextView tvDiscountRefundInfo = rootView.findViewById(id);
      if (tvDiscountRefundInfo == null) {
        break missingId;
      }

      id = R.id.tv_discount_total_price;
      TextView tvDiscountTotalPrice = rootView.findViewById(id);
      if (tvDiscountTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_before_discount;
      TextView tvPriceBeforeDiscount = rootView.findViewById(id);
      if (tvPriceBeforeDiscount == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is cast again for the private
      // field, which gives the same object as rootview.
      return new ItemOrderListSkuBinding((ConstraintLayout) rootView, actionAftermarket,
          actionReceive, itemGoodsAmount, itemGoodsAmount2, itemGoodsImg, itemGoodsName,
          itemGoodsNum, itemGoodsPrice, itemGoodsState, itemPackageGoodsImg, itemSpace, ivGoodSku,
          rootview, tvDiscountPayPrice, tvDiscountRefundInfo, tvDiscountTotalPrice,
          tvPriceBeforeDiscount);
    }
    // getResourceName turns the last id tried into its full package, type and entry name, so the
    // message points at the exact view that is absent; code that wants to handle this failure has
    // to catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
