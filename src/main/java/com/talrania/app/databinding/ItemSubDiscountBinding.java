/*
 * Wraps an item_sub_discount layout, a ConstraintLayout root with eleven children: a nested
 * ConstraintLayout, a DashedLineView, a plain View and eight TextViews. All are exposed as final
 * fields. Both inflate overloads build the tree and pass it to bind. bind looks up every child by
 * id and calls the private constructor only when all eleven are present, so any one missing id
 * aborts the whole binding with an exception naming that id.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.DashedLineView;

public final class ItemSubDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested layout found by id. It is distinct from the root, which is also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout ccUsableAmount;

  /**
   * Uses the app's own DashedLineView widget, so the layout must declare that exact class under
   * dot_divider, or the lookup's cast throws ClassCastException.
   */
  @NonNull
  public final DashedLineView dotDivider;

  /**
   * Typed only as View, so any widget class with id line_divider satisfies the lookup.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final TextView relaOrder;

  @NonNull
  public final TextView tvChangeTime;

  @NonNull
  public final TextView tvExchangeAmount;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOthers;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUsableAmount;

  private ItemSubDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ccUsableAmount, @NonNull DashedLineView dotDivider,
      @NonNull View lineDivider, @NonNull TextView relaOrder, @NonNull TextView tvChangeTime,
      @NonNull TextView tvExchangeAmount, @NonNull TextView tvOrderNo, @NonNull TextView tvOthers,
      @NonNull TextView tvTime, @NonNull TextView tvType, @NonNull TextView tvUsableAmount) {
    this.rootView = rootView;
    this.ccUsableAmount = ccUsableAmount;
    this.dotDivider = dotDivider;
    this.lineDivider = lineDivider;
    this.relaOrder = relaOrder;
    this.tvChangeTime = tvChangeTime;
    this.tvExchangeAmount = tvExchangeAmount;
    this.tvOrderNo = tvOrderNo;
    this.tvOthers = tvOthers;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvUsableAmount = tvUsableAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. attachToParent set to true needs a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_sub_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubDiscountBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // Lookups run in field order, and each one sets id first. If cc_usable_amount through
    // tv_others are all present but tv_time is absent, the loop breaks with id equal to
    // R.id.tv_time, and the message names that id alone, even if later views are also missing.
    missingId: {
      id = R.id.cc_usable_amount;
      ConstraintLayout ccUsableAmount = rootView.findViewById(R.id.cc_usable_amount);
      if (ccUsableAmount == null) {
        break missingId;
      }

      id = R.id.dot_divider;
      DashedLineView dotDivider = rootView.findViewById(R.id.dot_divider);
      if (dotDivider == null) {
        break missingId;
      }

      id = R.id.line_divider;
      View lineDivider = rootView.findViewById(R.id.line_divider);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.rela_order;
      TextView relaOrder = rootView.findViewById(R.id.rela_order);
      if (relaOrder == null) {
        break missingId;
      }

      id = R.id.tv_change_time;
      TextView tvChangeTime = rootView.findViewById(R.id.tv_change_time);
      if (tvChangeTime == null) {
        break missingId;
      }

      id = R.id.tv_exchange_amount;
      TextView tvExchangeAmount = rootView.findViewById(R.id.tv_exchange_amount);
      if (tvExchangeAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(R.id.tv_order_no);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_others;
      TextView tvOthers = rootView.findViewById(R.id.tv_others);
      if (tvOthers == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_usable_amount;
      TextView tvUsableAmount = rootView.findViewById(R.id.tv_usable_amount);
      if (tvUsableAmount == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root happens only after all eleven lookups pass.
      // Constructor arguments follow the same order as the fields, so adding a view means updating
      // the field, the constructor and this call together.
      return new ItemSubDiscountBinding((ConstraintLayout) rootView, ccUsableAmount, dotDivider,
          lineDivider, relaOrder, tvChangeTime, tvExchangeAmount, tvOrderNo, tvOthers, tvTime,
          tvType, tvUsableAmount);
    }
    // getResourceName turns the numeric id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
