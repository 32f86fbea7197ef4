/*
 * Wraps one inflated item_order_list layout, whose root must be a LinearLayout. It exposes
 * fourteen looked-up descendants (eleven TextViews, two ConstraintLayouts and a RecyclerView) plus
 * the root itself as orderItem. inflate builds the tree, and bind resolves IDs in a fixed order,
 * casting the root after the seventh lookup. It then returns a complete instance or throws naming
 * the first ID not found.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final TextView actionDel;

  @NonNull
  public final TextView actionFukuan;

  @NonNull
  public final TextView actionRebuy;

  @NonNull
  public final ConstraintLayout clOrderCancel;

  @NonNull
  public final ConstraintLayout clWaitPay;

  @NonNull
  public final TextView headerOrderTime;

  /**
   * The root view under another name; it equals getRoot() and is not found by ID.
   */
  @NonNull
  public final LinearLayout orderItem;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderTotal;

  @NonNull
  public final TextView orderTotalMoney;

  /**
   * Only the RecyclerView itself is bound here. Nothing in this class sets an adapter or layout
   * manager, which it needs before it can show rows.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvSuppliers;

  @NonNull
  public final TextView tvTransFee;

  /**
   * Private; bind calls it only after all fourteen lookups and the root cast succeed, so no field
   * is ever null.
   */
  private ItemOrderListBinding(@NonNull LinearLayout rootView, @NonNull TextView actionCancel,
      @NonNull TextView actionDel, @NonNull TextView actionFukuan, @NonNull TextView actionRebuy,
      @NonNull ConstraintLayout clOrderCancel, @NonNull ConstraintLayout clWaitPay,
      @NonNull TextView headerOrderTime, @NonNull LinearLayout orderItem,
      @NonNull TextView orderStatus, @NonNull TextView orderTime, @NonNull TextView orderTotal,
      @NonNull TextView orderTotalMoney, @NonNull RecyclerView rvGoods,
      @NonNull TextView tvSuppliers, @NonNull TextView tvTransFee) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionDel = actionDel;
    this.actionFukuan = actionFukuan;
    this.actionRebuy = actionRebuy;
    this.clOrderCancel = clOrderCancel;
    this.clWaitPay = clWaitPay;
    this.headerOrderTime = headerOrderTime;
    this.orderItem = orderItem;
    this.orderStatus = orderStatus;
    this.orderTime = orderTime;
    this.orderTotal = orderTotal;
    this.orderTotalMoney = orderTotalMoney;
    this.rvGoods = rvGoods;
    this.tvSuppliers = tvSuppliers;
    this.tvTransFee = tvTransFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout_ attributes produce no LayoutParams until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so that the result is this layout's root. When attachToParent is
    // true the parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_cancel;
      // When several descendants share an ID, findViewById returns the first one met in a
      // depth-first walk from rootView.
      TextView actionCancel = rootView.findViewById(id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_del;
      TextView actionDel = rootView.findViewById(id);
      if (actionDel == null) {
        break missingId;
      }

      id = R.id.action_fukuan;
      TextView actionFukuan = rootView.findViewById(id);
      if (actionFukuan == null) {
        break missingId;
      }

      id = R.id.action_rebuy;
      TextView actionRebuy = rootView.findViewById(id);
      if (actionRebuy == null) {
        break missingId;
      }

      id = R.id.cl_order_cancel;
      ConstraintLayout clOrderCancel = rootView.findViewById(id);
      if (clOrderCancel == null) {
        break missingId;
      }

      id = R.id.cl_wait_pay;
      ConstraintLayout clWaitPay = rootView.findViewById(id);
      if (clWaitPay == null) {
        break missingId;
      }

      id = R.id.header_order_time;
      TextView headerOrderTime = rootView.findViewById(id);
      if (headerOrderTime == null) {
        break missingId;
      }

      // A root of another type gets past the seven lookups above if those views exist, then throws
      // ClassCastException here, before order_status is checked.
      LinearLayout orderItem = (LinearLayout) rootView;

      id = R.id.order_status;
      TextView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = rootView.findViewById(id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.order_total;
      TextView orderTotal = rootView.findViewById(id);
      if (orderTotal == null) {
        break missingId;
      }

      id = R.id.order_total_money;
      TextView orderTotalMoney = rootView.findViewById(id);
      if (orderTotalMoney == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = rootView.findViewById(id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_suppliers;
      TextView tvSuppliers = rootView.findViewById(id);
      if (tvSuppliers == null) {
        break missingId;
      }

      id = R.id.tv_trans_fee;
      TextView tvTransFee = rootView.findViewById(id);
      if (tvTransFee == null) {
        break missingId;
      }

      // This cast repeats the one above, so it cannot fail at this point.
      return new ItemOrderListBinding((LinearLayout) rootView, actionCancel, actionDel, actionFukuan,
          actionRebuy, clOrderCancel, clWaitPay, headerOrderTime, orderItem, orderStatus, orderTime,
          orderTotal, orderTotalMoney, rvGoods, tvSuppliers, tvTransFee);
    }
    // Example: if every view exists except tv_suppliers, the twelve earlier lookups succeed and id
    // is R.id.tv_suppliers. The message then names package:id/tv_suppliers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
