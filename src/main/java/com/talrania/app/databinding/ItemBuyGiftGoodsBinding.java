/*
 * Wraps the item_buy_gift_goods layout: a ConstraintLayout root holding nine TextViews and one
 * ImageView for a package item. inflate builds the tree and calls bind, which looks the ten
 * children up in a fixed order and throws naming the first one absent. The root is reachable both
 * through getRoot and through the public packageGoodLayout field, which are the same object.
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

public final class ItemBuyGiftGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyGiftTag;

  @NonNull
  public final TextView couponTag;

  @NonNull
  public final TextView giftTag;

  /**
   * Not a separate view: bind sets it to the root itself, so it is the same instance getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout packageGoodLayout;

  @NonNull
  public final ImageView packageImage;

  @NonNull
  public final TextView packageIntroduction;

  @NonNull
  public final TextView packagePrice;

  @NonNull
  public final TextView packageTitle;

  @NonNull
  public final TextView passView;

  @NonNull
  public final TextView reserveFlag;

  @NonNull
  public final TextView retailPrice;

  /**
   * Private so only bind creates instances. rootView and packageGoodLayout receive the same view,
   * and the other parameters follow the string order of their names.
   */
  private ItemBuyGiftGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyGiftTag, @NonNull TextView couponTag, @NonNull TextView giftTag,
      @NonNull ConstraintLayout packageGoodLayout, @NonNull ImageView packageImage,
      @NonNull TextView packageIntroduction, @NonNull TextView packagePrice,
      @NonNull TextView packageTitle, @NonNull TextView passView, @NonNull TextView reserveFlag,
      @NonNull TextView retailPrice) {
    this.rootView = rootView;
    this.buyGiftTag = buyGiftTag;
    this.couponTag = couponTag;
    this.giftTag = giftTag;
    this.packageGoodLayout = packageGoodLayout;
    this.packageImage = packageImage;
    this.packageIntroduction = packageIntroduction;
    this.packagePrice = packagePrice;
    this.packageTitle = packageTitle;
    this.passView = passView;
    this.reserveFlag = reserveFlag;
    this.retailPrice = retailPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyGiftGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyGiftGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the item root; parent only supplies
    // LayoutParams unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.item_buy_gift_goods, parent, false);
    if (attachToParent) {
      // Reached with a null parent when attachToParent is true, in which case addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyGiftGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.buy_gift_tag;
      TextView buyGiftTag = rootView.findViewById(R.id.buy_gift_tag);
      if (buyGiftTag == null) {
        break missingId;
      }

      id = R.id.coupon_tag;
      TextView couponTag = rootView.findViewById(R.id.coupon_tag);
      if (couponTag == null) {
        break missingId;
      }

      id = R.id.gift_tag;
      TextView giftTag = rootView.findViewById(R.id.gift_tag);
      if (giftTag == null) {
        break missingId;
      }

      // The root cast sits among the lookups but leaves id alone, because it can never be the
      // missing view; a root of another class throws ClassCastException here.
      ConstraintLayout packageGoodLayout = (ConstraintLayout) rootView;

      id = R.id.package_image;
      ImageView packageImage = rootView.findViewById(R.id.package_image);
      if (packageImage == null) {
        break missingId;
      }

      id = R.id.package_introduction;
      TextView packageIntroduction = rootView.findViewById(R.id.package_introduction);
      if (packageIntroduction == null) {
        break missingId;
      }

      id = R.id.package_price;
      TextView packagePrice = rootView.findViewById(R.id.package_price);
      if (packagePrice == null) {
        break missingId;
      }

      id = R.id.package_title;
      TextView packageTitle = rootView.findViewById(R.id.package_title);
      if (packageTitle == null) {
        break missingId;
      }

      // This ID is camelCase while the others are snake_case; the generated field name is passView
      // either way, so renaming the ID renames the field.
      id = R.id.passView;
      TextView passView = rootView.findViewById(R.id.passView);
      if (passView == null) {
        break missingId;
      }

      id = R.id.reserve_flag;
      TextView reserveFlag = rootView.findViewById(R.id.reserve_flag);
      if (reserveFlag == null) {
        break missingId;
      }

      id = R.id.retail_price;
      TextView retailPrice = rootView.findViewById(R.id.retail_price);
      if (retailPrice == null) {
        break missingId;
      }

      // The root is passed twice, once cast for getRoot and once as packageGoodLayout.
      return new ItemBuyGiftGoodsBinding((ConstraintLayout) rootView, buyGiftTag, couponTag,
          giftTag, packageGoodLayout, packageImage, packageIntroduction, packagePrice, packageTitle,
          passView, reserveFlag, retailPrice);
    }
    // getResourceName gives the package:type/entry form of the failed ID, for example the entry
    // retail_price if that was the last lookup tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
