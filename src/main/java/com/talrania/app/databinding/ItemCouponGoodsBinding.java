/*
 * View binding for the item_coupon_goods layout, holding the root ConstraintLayout, an image and a
 * price text. inflate builds the view tree and hands it to bind, which looks up each child by id
 * and throws with the missing id's resource name if one is absent. The root reaches the
 * constructor twice, as rootView_ returned by getRoot and as the public rootView field, so both
 * refer to one object.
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

public final class ItemCouponGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView goodImage;

  @NonNull
  public final TextView goodPrice;

  /**
   * Same object as rootView_, because bind passes the root view for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ItemCouponGoodsBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView goodImage,
      @NonNull TextView goodPrice, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.goodImage = goodImage;
    this.goodPrice = goodPrice;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemCouponGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new layout rather than parent,
    // which bind needs to cast; parent still supplies layout params. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_coupon_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so only the first missing view is reported and later ones go
    // unchecked.
    missingId: {
      id = R.id.good_image;
      ImageView goodImage = rootView.findViewById(id);
      if (goodImage == null) {
        break missingId;
      }

      id = R.id.good_price;
      TextView goodPrice = rootView.findViewById(id);
      if (goodPrice == null) {
        break missingId;
      }

      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new ItemCouponGoodsBinding((ConstraintLayout) rootView, goodImage, goodPrice,
          rootView_);
    }
    // Reached only after a break. For example, if good_price is absent, id still holds
    // R.id.good_price and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
