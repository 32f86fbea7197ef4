/*
 * View binding for the item_discount layout: a ConstraintLayout root holding a nested
 * ConstraintLayout and seven text views. inflate creates the tree without attaching it, optionally
 * adds it to parent, and passes it to bind. bind resolves the eight children in a fixed order by
 * id and builds the instance only when all are found. Otherwise it throws a NullPointerException
 * carrying the resource name of the first id that failed.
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

public final class ItemDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested container found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout ccUsableAmount;

  @NonNull
  public final TextView relaOrder;

  @NonNull
  public final TextView tvChangeTime;

  @NonNull
  public final TextView tvExchangeAmount;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUsableAmount;

  private ItemDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ccUsableAmount, @NonNull TextView relaOrder,
      @NonNull TextView tvChangeTime, @NonNull TextView tvExchangeAmount,
      @NonNull TextView tvOrderNo, @NonNull TextView tvTime, @NonNull TextView tvType,
      @NonNull TextView tvUsableAmount) {
    this.rootView = rootView;
    this.ccUsableAmount = ccUsableAmount;
    this.relaOrder = relaOrder;
    this.tvChangeTime = tvChangeTime;
    this.tvExchangeAmount = tvExchangeAmount;
    this.tvOrderNo = tvOrderNo;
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
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated layout itself rather than parent,
    // which is what bind needs. parent only supplies layout params, and attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before calling findViewById, so a break always leaves id pointing
    // at the view that was null.
    missingId: {
      // findViewById is generic, so the ConstraintLayout type comes from the declared variable; a
      // view of another type under this id would throw ClassCastException.
      id = R.id.cc_usable_amount;
      ConstraintLayout ccUsableAmount = rootView.findViewById(id);
      if (ccUsableAmount == null) {
        break missingId;
      }

      id = R.id.rela_order;
      TextView relaOrder = rootView.findViewById(id);
      if (relaOrder == null) {
        break missingId;
      }

      id = R.id.tv_change_time;
      TextView tvChangeTime = rootView.findViewById(id);
      if (tvChangeTime == null) {
        break missingId;
      }

      id = R.id.tv_exchange_amount;
      TextView tvExchangeAmount = rootView.findViewById(id);
      if (tvExchangeAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      // For example, if tv_time is missing, the five earlier lookups succeed, id becomes
      // R.id.tv_time, the break fires, and tv_type and tv_usable_amount are never looked up.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_usable_amount;
      TextView tvUsableAmount = rootView.findViewById(id);
      if (tvUsableAmount == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters, since most are TextViews and a
      // swap would still compile.
      return new ItemDiscountBinding((ConstraintLayout) rootView, ccUsableAmount, relaOrder,
          tvChangeTime, tvExchangeAmount, tvOrderNo, tvTime, tvType, tvUsableAmount);
    }
    // Only reached after a break, so id is always one of the eight ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
