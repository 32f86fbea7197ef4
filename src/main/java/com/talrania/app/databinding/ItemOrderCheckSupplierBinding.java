/*
 * Wraps one inflated item_order_check_supplier layout, whose root must be a LinearLayout, and
 * exposes eleven of its descendants as typed final fields. Both inflate overloads build the view
 * tree and hand it to bind. bind looks up each required ID in a fixed order and returns a fully
 * populated instance, or throws naming the first ID it could not find.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemOrderCheckSupplierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cartConfirmPricePostage;

  @NonNull
  public final TextView cartConfirmPriceTotal;

  @NonNull
  public final EditText orderComment;

  @NonNull
  public final RecyclerView rvCartItemList;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final RecyclerView rvCouponPrice;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final TextView titleLogistics;

  @NonNull
  public final TextView titleTotal;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTransFee;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * field has been checked non-null.
   */
  private ItemOrderCheckSupplierBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cartConfirmPricePostage, @NonNull TextView cartConfirmPriceTotal,
      @NonNull EditText orderComment, @NonNull RecyclerView rvCartItemList,
      @NonNull RecyclerView rvCoupon, @NonNull RecyclerView rvCouponPrice,
      @NonNull RecyclerView rvPackage, @NonNull TextView titleLogistics,
      @NonNull TextView titleTotal, @NonNull TextView tvShopName, @NonNull TextView tvTransFee) {
    this.rootView = rootView;
    this.cartConfirmPricePostage = cartConfirmPricePostage;
    this.cartConfirmPriceTotal = cartConfirmPriceTotal;
    this.orderComment = orderComment;
    this.rvCartItemList = rvCartItemList;
    this.rvCoupon = rvCoupon;
    this.rvCouponPrice = rvCouponPrice;
    this.rvPackage = rvPackage;
    this.titleLogistics = titleLogistics;
    this.titleTotal = titleTotal;
    this.tvShopName = tvShopName;
    this.tvTransFee = tvTransFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCheckSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes from the XML are dropped until some container assigns new ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCheckSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind expects
    // and not the parent. The parent only supplies the right LayoutParams type.
    View root = inflater.inflate(R.layout.item_order_check_supplier, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCheckSupplierBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before the lookup. When a lookup returns null and breaks out of this
    // block, id still names that view, so the first absent view in this order is the one reported.
    missingId: {
      id = R.id.cart_confirm_price_postage;
      // findViewById searches rootView and its descendants. The assignment casts the result to
      // TextView, so a view with this ID but of another class throws ClassCastException instead of
      // taking the missing-view path.
      TextView cartConfirmPricePostage = rootView.findViewById(id);
      if (cartConfirmPricePostage == null) {
        break missingId;
      }

      id = R.id.cart_confirm_price_total;
      TextView cartConfirmPriceTotal = rootView.findViewById(id);
      if (cartConfirmPriceTotal == null) {
        break missingId;
      }

      id = R.id.order_comment;
      EditText orderComment = rootView.findViewById(id);
      if (orderComment == null) {
        break missingId;
      }

      id = R.id.rv_cart_item_list;
      RecyclerView rvCartItemList = rootView.findViewById(id);
      if (rvCartItemList == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      RecyclerView rvCoupon = rootView.findViewById(id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.rv_coupon_price;
      RecyclerView rvCouponPrice = rootView.findViewById(id);
      if (rvCouponPrice == null) {
        break missingId;
      }

      id = R.id.rv_package;
      RecyclerView rvPackage = rootView.findViewById(id);
      if (rvPackage == null) {
        break missingId;
      }

      id = R.id.title_logistics;
      TextView titleLogistics = rootView.findViewById(id);
      if (titleLogistics == null) {
        break missingId;
      }

      id = R.id.title_total;
      TextView titleTotal = rootView.findViewById(id);
      if (titleTotal == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_trans_fee;
      TextView tvTransFee = rootView.findViewById(id);
      if (tvTransFee == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ItemOrderCheckSupplierBinding((LinearLayout) rootView, cartConfirmPricePostage,
          cartConfirmPriceTotal, orderComment, rvCartItemList, rvCoupon, rvCouponPrice, rvPackage,
          titleLogistics, titleTotal, tvShopName, tvTransFee);
    }
    // Example: if order_comment is absent, the first two lookups succeed and id becomes
    // R.id.order_comment. The message then ends with a name of the form package:id/order_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
