/*
 * Holds typed references to the thirty views of the detail_sku_item layout under a RelativeLayout
 * root, so callers reach them as fields instead of searching the tree. Either inflate overload
 * builds the view tree and hands it to bind. bind does every id lookup once and passes the results
 * to the private constructor, and it can also be called directly on a tree inflated elsewhere. The
 * fields are final and set only in that constructor, so an instance either has all thirty views or
 * is never created.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class DetailSkuItemBinding implements ViewBinding {
  /**
   * The layout's top view. It is kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView barcode;

  @NonNull
  public final TextView boxBuy;

  @NonNull
  public final TextView couponInfo;

  /**
   * The only editable view in this binding. Because it is typed as EditText, its text can be read
   * and changed without a cast.
   */
  @NonNull
  public final EditText detailSkuNumber;

  @NonNull
  public final ImageView detailSkuNumberDown;

  @NonNull
  public final ImageView detailSkuNumberUp;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView giftSkuNumber;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView itemSkuInfo;

  @NonNull
  public final TextView itemSkuName;

  @NonNull
  public final ConstraintLayout showPriceLin;

  @NonNull
  public final TextView skuArriveDingTv;

  @NonNull
  public final LinearLayout skuArriveRemind;

  @NonNull
  public final TextView skuArriveRemindTv;

  @NonNull
  public final ConstraintLayout skuGiftLin;

  @NonNull
  public final ImageView skuImg;

  @NonNull
  public final LinearLayout skuLin;

  @NonNull
  public final TextView skuName;

  @NonNull
  public final TextView skuPrice;

  @NonNull
  public final TextView skuPrice2;

  @NonNull
  public final ImageView skuPriceImg;

  @NonNull
  public final RelativeLayout skuPriceRel;

  @NonNull
  public final TextView skuStorage;

  @NonNull
  public final ImageView skuTagDingAnother;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView vipPrice;

  @NonNull
  public final ImageView vipPriceLabel;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument without
   * checking it and relies on bind having already rejected null lookups.
   */
  private DetailSkuItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView barcode,
      @NonNull TextView boxBuy, @NonNull TextView couponInfo, @NonNull EditText detailSkuNumber,
      @NonNull ImageView detailSkuNumberDown, @NonNull ImageView detailSkuNumberUp,
      @NonNull FrameLayout frame, @NonNull TextView giftSkuNumber, @NonNull ImageView image,
      @NonNull TextView itemSkuInfo, @NonNull TextView itemSkuName,
      @NonNull ConstraintLayout showPriceLin, @NonNull TextView skuArriveDingTv,
      @NonNull LinearLayout skuArriveRemind, @NonNull TextView skuArriveRemindTv,
      @NonNull ConstraintLayout skuGiftLin, @NonNull ImageView skuImg, @NonNull LinearLayout skuLin,
      @NonNull TextView skuName, @NonNull TextView skuPrice, @NonNull TextView skuPrice2,
      @NonNull ImageView skuPriceImg, @NonNull RelativeLayout skuPriceRel,
      @NonNull TextView skuStorage, @NonNull ImageView skuTagDingAnother, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView vipPrice,
      @NonNull ImageView vipPriceLabel) {
    // Assignments follow the parameter list by name. Swapping two arguments of the same type, such
    // as two TextViews, at the call in bind would still compile but put views in the wrong fields.
    this.rootView = rootView;
    this.barcode = barcode;
    this.boxBuy = boxBuy;
    this.couponInfo = couponInfo;
    this.detailSkuNumber = detailSkuNumber;
    this.detailSkuNumberDown = detailSkuNumberDown;
    this.detailSkuNumberUp = detailSkuNumberUp;
    this.frame = frame;
    this.giftSkuNumber = giftSkuNumber;
    this.image = image;
    this.itemSkuInfo = itemSkuInfo;
    this.itemSkuName = itemSkuName;
    this.showPriceLin = showPriceLin;
    this.skuArriveDingTv = skuArriveDingTv;
    this.skuArriveRemind = skuArriveRemind;
    this.skuArriveRemindTv = skuArriveRemindTv;
    this.skuGiftLin = skuGiftLin;
    this.skuImg = skuImg;
    this.skuLin = skuLin;
    this.skuName = skuName;
    this.skuPrice = skuPrice;
    this.skuPrice2 = skuPrice2;
    this.skuPriceImg = skuPriceImg;
    this.skuPriceRel = skuPriceRel;
    this.skuStorage = skuStorage;
    this.skuTagDingAnother = skuTagDingAnother;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.vipPrice = vipPrice;
    this.vipPriceLabel = vipPriceLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For trees that have no container yet. Since no parent is given, nothing is attached and the
   * caller adds getRoot() somewhere later if needed.
   */
  @NonNull
  public static DetailSkuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called
   * directly and a null parent fails with NullPointerException.
   */
  @NonNull
  public static DetailSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root rather
    // than parent, which is the view bind must search from. Passing parent still lets the inflater
    // build layout params that fit that container.
    View root = inflater.inflate(R.layout.detail_sku_item, parent, false);
    // Attaching by hand after inflation puts the root in the same place as letting the inflater
    // attach it, while keeping root in hand for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all thirty ids. Lookups use findViewById, which searches
   * the root and its descendants, so the views need not be direct children.
   */
  @NonNull
  public static DetailSkuItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so when a break leaves the block, id holds exactly
    // the view that was not found. For example, if barcode and box_buy are found but coupon_info
    // is absent, id is R.id.coupon_info when control reaches the throw, and no later ids are
    // checked.
    missingId: {
      id = R.id.barcode;
      TextView barcode = rootView.findViewById(id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.box_buy;
      TextView boxBuy = rootView.findViewById(id);
      if (boxBuy == null) {
        break missingId;
      }

      id = R.id.coupon_info;
      TextView couponInfo = rootView.findViewById(id);
      if (couponInfo == null) {
        break missingId;
      }

      id = R.id.detail_sku_number;
      // findViewById is generic, so the result is cast on assignment. A view with this id that is
      // not an EditText raises ClassCastException here rather than the missing-view error.
      EditText detailSkuNumber = rootView.findViewById(id);
      if (detailSkuNumber == null) {
        break missingId;
      }

      id = R.id.detail_sku_number_down;
      ImageView detailSkuNumberDown = rootView.findViewById(id);
      if (detailSkuNumberDown == null) {
        break missingId;
      }

      id = R.id.detail_sku_number_up;
      ImageView detailSkuNumberUp = rootView.findViewById(id);
      if (detailSkuNumberUp == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.gift_sku_number;
      TextView giftSkuNumber = rootView.findViewById(id);
      if (giftSkuNumber == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_sku_info;
      TextView itemSkuInfo = rootView.findViewById(id);
      if (itemSkuInfo == null) {
        break missingId;
      }

      id = R.id.item_sku_name;
      TextView itemSkuName = rootView.findViewById(id);
      if (itemSkuName == null) {
        break missingId;
      }

      id = R.id.show_price_lin;
      ConstraintLayout showPriceLin = rootView.findViewById(id);
      if (showPriceLin == null) {
        break missingId;
      }

      id = R.id.sku_arrive_ding_tv;
      TextView skuArriveDingTv = rootView.findViewById(id);
      if (skuArriveDingTv == null) {
        break missingId;
      }

      id = R.id.sku_arrive_remind;
      LinearLayout skuArriveRemind = rootView.findViewById(id);
      if (skuArriveRemind == null) {
        break missingId;
      }

      id = R.id.sku_arrive_remind_tv;
      TextView skuArriveRemindTv = rootView.findViewById(id);
      if (skuArriveRemindTv == null) {
        break missingId;
      }

      id = R.id.sku_gift_lin;
      ConstraintLayout skuGiftLin = rootView.findViewById(id);
      if (skuGiftLin == null) {
        break missingId;
      }

      id = R.id.sku_img;
      ImageView skuImg = rootView.findViewById(id);
      if (skuImg == null) {
        break missingId;
      }

      id = R.id.sku_lin;
      LinearLayout skuLin = rootView.findViewById(id);
      if (skuLin == null) {
        break missingId;
      }

      id = R.id.sku_name;
      TextView skuName = rootView.findViewById(id);
      if (skuName == null) {
        break missingId;
      }

      id = R.id.sku_price;
      TextView skuPrice = rootView.findViewById(id);
      if (skuPrice == null) {
        break missingId;
      }

      id = R.id.sku_price2;
      TextView skuPrice2 = rootView.findViewById(id);
      if (skuPrice2 == null) {
        break missingId;
      }

      id = R.id.sku_price_img;
      ImageView skuPriceImg = rootView.findViewById(id);
      if (skuPriceImg == null) {
        break missingId;
      }

      id = R.id.sku_price_rel;
      RelativeLayout skuPriceRel = rootView.findViewById(id);
      if (skuPriceRel == null) {
        break missingId;
      }

      id = R.id.sku_storage;
      TextView skuStorage = rootView.findViewById(id);
      if (skuStorage == null) {
        break missingId;
      }

      id = R.id.sku_tag_ding_another;
      ImageView skuTagDingAnother = rootView.findViewById(id);
      if (skuTagDingAnother == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.vip_price;
      TextView vipPrice = rootView.findViewById(id);
      if (vipPrice == null) {
        break missingId;
      }

      id = R.id.vip_price_label;
      ImageView vipPriceLabel = rootView.findViewById(id);
      if (vipPriceLabel == null) {
        break missingId;
      }

      // The cast requires the top view to be a RelativeLayout. A different root passed to bind
      // fails here with ClassCastException even when every id resolves.
      return new DetailSkuItemBinding((RelativeLayout) rootView, barcode, boxBuy, couponInfo,
          detailSkuNumber, detailSkuNumberDown, detailSkuNumberUp, frame, giftSkuNumber, image,
          itemSkuInfo, itemSkuName, showPriceLin, skuArriveDingTv, skuArriveRemind,
          skuArriveRemindTv, skuGiftLin, skuImg, skuLin, skuName, skuPrice, skuPrice2, skuPriceImg,
          skuPriceRel, skuStorage, skuTagDingAnother, text1, text2, text3, vipPrice, vipPriceLabel);
    }
    // Turns the numeric id into its resource name in package:type/entry form so the message names
    // the view. If only vip_price_label is absent, the name ends in id/vip_price_label.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view is reported with the same exception type. Nothing is returned in that
    // case, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
