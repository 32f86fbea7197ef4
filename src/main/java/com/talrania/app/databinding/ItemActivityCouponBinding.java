/*
 * Binds the item_activity_coupon layout: a ConstraintLayout root with four text views, a status
 * image and a nested RecyclerView. inflate creates the tree and hands it to bind. bind first takes
 * the root itself as activityCouponLayout and then resolves six children in order. The first
 * missing id throws a NullPointerException naming it. getRoot and activityCouponLayout return the
 * same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemActivityCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view. bind assigns the root itself here, so this field and rootView are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout activityCouponLayout;

  @NonNull
  public final TextView couponDiscount;

  @NonNull
  public final TextView couponFeerule;

  /**
   * A RecyclerView nested in this item. Its adapter and contents are left to the caller.
   */
  @NonNull
  public final RecyclerView couponGoodsList;

  @NonNull
  public final TextView couponStatusAction;

  @NonNull
  public final ImageView couponStatusIcon;

  @NonNull
  public final TextView couponTitle;

  private ItemActivityCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityCouponLayout, @NonNull TextView couponDiscount,
      @NonNull TextView couponFeerule, @NonNull RecyclerView couponGoodsList,
      @NonNull TextView couponStatusAction, @NonNull ImageView couponStatusIcon,
      @NonNull TextView couponTitle) {
    this.rootView = rootView;
    this.activityCouponLayout = activityCouponLayout;
    this.couponDiscount = couponDiscount;
    this.couponFeerule = couponFeerule;
    this.couponGoodsList = couponGoodsList;
    this.couponStatusAction = couponStatusAction;
    this.couponStatusIcon = couponStatusIcon;
    this.couponTitle = couponTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false means the parent only provides layout params. When attachToParent is true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityCouponBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException immediately, ahead of any missing-id check.
      ConstraintLayout activityCouponLayout = (ConstraintLayout) rootView;

      // From here on, the six lookups run in a fixed order. If coupon_discount and coupon_title
      // are both absent, for example, the message names coupon_discount.
      id = R.id.coupon_discount;
      TextView couponDiscount = rootView.findViewById(id);
      if (couponDiscount == null) {
        break missingId;
      }

      id = R.id.coupon_feerule;
      TextView couponFeerule = rootView.findViewById(id);
      if (couponFeerule == null) {
        break missingId;
      }

      id = R.id.coupon_goods_list;
      RecyclerView couponGoodsList = rootView.findViewById(id);
      if (couponGoodsList == null) {
        break missingId;
      }

      id = R.id.coupon_status_action;
      TextView couponStatusAction = rootView.findViewById(id);
      if (couponStatusAction == null) {
        break missingId;
      }

      id = R.id.coupon_status_icon;
      ImageView couponStatusIcon = rootView.findViewById(id);
      if (couponStatusIcon == null) {
        break missingId;
      }

      id = R.id.coupon_title;
      TextView couponTitle = rootView.findViewById(id);
      if (couponTitle == null) {
        break missingId;
      }

      // The root is passed twice, as the cast rootView and as activityCouponLayout, which both
      // refer to the same view.
      return new ItemActivityCouponBinding((ConstraintLayout) rootView, activityCouponLayout,
          couponDiscount, couponFeerule, couponGoodsList, couponStatusAction, couponStatusIcon,
          couponTitle);
    }
    // id holds the value from the last lookup attempted, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
