/*
 * Wraps an item_sub_order layout, a ConstraintLayout root with the TextViews orderNum and
 * orderPrice. inflate builds the tree and bind finds both children by id. bind is the only caller
 * of the private constructor, so a binding exists only when both views are found.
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

public final class ItemSubOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderPrice;

  private ItemSubOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView orderNum,
      @NonNull TextView orderPrice) {
    this.rootView = rootView;
    this.orderNum = orderNum;
    this.orderPrice = orderPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sub_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubOrderBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // order_num is checked before order_price, and id follows each lookup. When both are missing,
    // the message names order_num, because the first break ends the block.
    missingId: {
      id = R.id.order_num;
      TextView orderNum = rootView.findViewById(R.id.order_num);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = rootView.findViewById(R.id.order_price);
      if (orderPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed. Any other root type
      // throws ClassCastException at this point.
      return new ItemSubOrderBinding((ConstraintLayout) rootView, orderNum, orderPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
