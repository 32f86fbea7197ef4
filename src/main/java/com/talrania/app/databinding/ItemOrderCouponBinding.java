/*
 * Wraps one inflated item_order_coupon layout, whose root must be a LinearLayout, and exposes two
 * looked-up TextViews plus the root itself under a second name. inflate builds the tree and passes
 * it to bind, which returns a populated instance or throws naming the first absent ID.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemOrderCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root, not to a descendant found by ID.
   */
  @NonNull
  public final LinearLayout itemGoodContainer;

  @NonNull
  public final TextView titleCoupon;

  @NonNull
  public final TextView tvCoupon;

  private ItemOrderCouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemGoodContainer, @NonNull TextView titleCoupon,
      @NonNull TextView tvCoupon) {
    this.rootView = rootView;
    this.itemGoodContainer = itemGoodContainer;
    this.titleCoupon = titleCoupon;
    this.tvCoupon = tvCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast happens before any lookup, so a root of another type throws ClassCastException
      // before any missing IDs are checked.
      LinearLayout itemGoodContainer = (LinearLayout) rootView;

      id = R.id.title_coupon;
      TextView titleCoupon = rootView.findViewById(id);
      if (titleCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      return new ItemOrderCouponBinding((LinearLayout) rootView, itemGoodContainer, titleCoupon,
          tvCoupon);
    }
    // Reached only by break. id then holds R.id.title_coupon or R.id.tv_coupon, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
