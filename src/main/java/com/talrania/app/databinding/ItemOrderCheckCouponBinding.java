/*
 * Binds item_order_check_coupon: a LinearLayout root with a RelativeLayout, a title TextView, an
 * ImageView and a RecyclerView as required children. bind looks up four of the five fields by id
 * in order and throws with the name of the first one missing. itemGoodContainer is not looked up
 * but is the root view itself, so it can never be reported missing. The private constructor stores
 * the results in final fields.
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

public final class ItemOrderCheckCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final TextView couponTitle;

  /**
   * Same object as getRoot(); both references point to the inflated root.
   */
  @NonNull
  public final LinearLayout itemGoodContainer;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final RecyclerView rvCouponList;

  private ItemOrderCheckCouponBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout couponLayout, @NonNull TextView couponTitle,
      @NonNull LinearLayout itemGoodContainer, @NonNull ImageView ivCoupon,
      @NonNull RecyclerView rvCouponList) {
    this.rootView = rootView;
    this.couponLayout = couponLayout;
    this.couponTitle = couponTitle;
    this.itemGoodContainer = itemGoodContainer;
    this.ivCoupon = ivCoupon;
    this.rvCouponList = rvCouponList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCheckCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCheckCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the parent only supplies LayoutParams; addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_check_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCheckCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.coupon_layout;
      RelativeLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_title;
      TextView couponTitle = rootView.findViewById(id);
      if (couponTitle == null) {
        break missingId;
      }

      // No lookup: the root itself is used, so this field and getRoot() share one view, and the
      // cast throws ClassCastException for a non-LinearLayout root before iv_coupon is checked.
      LinearLayout itemGoodContainer = (LinearLayout) rootView;

      id = R.id.iv_coupon;
      ImageView ivCoupon = rootView.findViewById(id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.rv_coupon_list;
      RecyclerView rvCouponList = rootView.findViewById(id);
      if (rvCouponList == null) {
        break missingId;
      }

      // Reached only after coupon_layout, coupon_title, iv_coupon and rv_coupon_list all resolved.
      return new ItemOrderCheckCouponBinding((LinearLayout) rootView, couponLayout, couponTitle,
          itemGoodContainer, ivCoupon, rvCouponList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
