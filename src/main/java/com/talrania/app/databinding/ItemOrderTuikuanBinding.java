/*
 * Gives callers typed, ready-made references to the views of the item_order_tuikuan layout, so no
 * caller has to look them up again. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up each required child by ID, and it can also be called directly on a view that
 * has already been inflated. If any lookup finds nothing, bind throws a NullPointerException that
 * names the first missing ID. The root must be a LinearLayout, and the same object is exposed both
 * through getRoot and through the public itemOrder field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

/**
 * Every field is final and set once by the private constructor, so instances can only come from
 * inflate or bind and never change afterwards.
 */
public final class ItemOrderTuikuanBinding implements ViewBinding {
  /**
   * Holds the same object as itemOrder, because bind casts the one view it was given to
   * LinearLayout for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ccFreight;

  @NonNull
  public final ConstraintLayout ccOrder;

  @NonNull
  public final TextView itemGoodName;

  @NonNull
  public final LinearLayout itemOrder;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemRefundState;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final RelativeLayout orderTop;

  @NonNull
  public final TextView orderTuikuanNum;

  @NonNull
  public final TextView orderTuikuanTime;

  /**
   * Typed as plain View, so bind accepts any widget type under this ID, and only View methods can
   * be used without a cast.
   */
  @NonNull
  public final View topDivider;

  /**
   * Its ID comes from a different package's R class than the app's own, so the layout must declare
   * that same ID for the lookup in bind to succeed.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFfAmount;

  @NonNull
  public final TextView tvFfType;

  @NonNull
  public final TextView tvGoodCount;

  @NonNull
  public final TextView tvGoodRefundType;

  @NonNull
  public final TextView tvTransFee;

  @NonNull
  public final TextView tvffRefundCancel1;

  @NonNull
  public final TextView tvffRefundState;

  /**
   * Private, so every instance goes through bind, which has already checked that each argument is
   * non-null.
   */
  private ItemOrderTuikuanBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ccFreight, @NonNull ConstraintLayout ccOrder,
      @NonNull TextView itemGoodName, @NonNull LinearLayout itemOrder,
      @NonNull TextView itemPrice, @NonNull TextView itemRefundState, @NonNull ImageView ivGood,
      @NonNull TextView orderNum, @NonNull RelativeLayout orderTop,
      @NonNull TextView orderTuikuanNum, @NonNull TextView orderTuikuanTime,
      @NonNull View topDivider, @NonNull TextView tvCancel, @NonNull TextView tvFfAmount,
      @NonNull TextView tvFfType, @NonNull TextView tvGoodCount, @NonNull TextView tvGoodRefundType,
      @NonNull TextView tvTransFee, @NonNull TextView tvffRefundCancel1,
      @NonNull TextView tvffRefundState) {
    this.rootView = rootView;
    this.ccFreight = ccFreight;
    this.ccOrder = ccOrder;
    this.itemGoodName = itemGoodName;
    this.itemOrder = itemOrder;
    this.itemPrice = itemPrice;
    this.itemRefundState = itemRefundState;
    this.ivGood = ivGood;
    this.orderNum = orderNum;
    this.orderTop = orderTop;
    this.orderTuikuanNum = orderTuikuanNum;
    this.orderTuikuanTime = orderTuikuanTime;
    this.topDivider = topDivider;
    this.tvCancel = tvCancel;
    this.tvFfAmount = tvFfAmount;
    this.tvFfType = tvFfType;
    this.tvGoodCount = tvGoodCount;
    this.tvGoodRefundType = tvGoodRefundType;
    this.tvTransFee = tvTransFee;
    this.tvffRefundCancel1 = tvffRefundCancel1;
    this.tvffRefundState = tvffRefundState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the caller must attach the returned root to a container
   * itself.
   */
  @NonNull
  public static ItemOrderTuikuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent gives the inflater the context it needs to resolve the root's layout
   * parameters, even when attachToParent is false.
   */
  @NonNull
  public static ItemOrderTuikuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater returns the layout root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.item_order_tuikuan, parent, false);
    // Attaching happens by hand after inflation, so when attachToParent is true parent must be
    // non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing view. A root that is not a
   * LinearLayout throws ClassCastException at the itemOrder step instead.
   */
  @NonNull
  public static ItemOrderTuikuanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any break leaves this block without building the binding and falls through to the error
    // path, with id still holding the ID that was just looked up.
    missingId: {
      // id is set before each lookup so the error path can name the view that failed; for example,
      // if cc_order is absent, id holds R.id.cc_order when the break happens.
      id = R.id.cc_freight;
      ConstraintLayout ccFreight = rootView.findViewById(id);
      if (ccFreight == null) {
        break missingId;
      }

      id = R.id.cc_order;
      ConstraintLayout ccOrder = rootView.findViewById(id);
      if (ccOrder == null) {
        break missingId;
      }

      id = R.id.item_good_name;
      TextView itemGoodName = rootView.findViewById(id);
      if (itemGoodName == null) {
        break missingId;
      }

      // Involves no lookup, since the root itself fills itemOrder, so this step can never take the
      // missing-ID path.
      LinearLayout itemOrder = (LinearLayout) rootView;

      id = R.id.item_price;
      TextView itemPrice = rootView.findViewById(id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_refund_state;
      TextView itemRefundState = rootView.findViewById(id);
      if (itemRefundState == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = rootView.findViewById(id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = rootView.findViewById(id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.order_top;
      RelativeLayout orderTop = rootView.findViewById(id);
      if (orderTop == null) {
        break missingId;
      }

      id = R.id.order_tuikuan_num;
      TextView orderTuikuanNum = rootView.findViewById(id);
      if (orderTuikuanNum == null) {
        break missingId;
      }

      id = R.id.order_tuikuan_time;
      TextView orderTuikuanTime = rootView.findViewById(id);
      if (orderTuikuanTime == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      id = com.lxj.xpopupext.R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ff_amount;
      TextView tvFfAmount = rootView.findViewById(id);
      if (tvFfAmount == null) {
        break missingId;
      }

      id = R.id.tv_ff_type;
      TextView tvFfType = rootView.findViewById(id);
      if (tvFfType == null) {
        break missingId;
      }

      id = R.id.tv_good_count;
      TextView tvGoodCount = rootView.findViewById(id);
      if (tvGoodCount == null) {
        break missingId;
      }

      id = R.id.tv_good_refund_type;
      TextView tvGoodRefundType = rootView.findViewById(id);
      if (tvGoodRefundType == null) {
        break missingId;
      }

      id = R.id.tv_trans_fee;
      TextView tvTransFee = rootView.findViewById(id);
      if (tvTransFee == null) {
        break missingId;
      }

      id = R.id.tvff_refund_cancel1;
      TextView tvffRefundCancel1 = rootView.findViewById(id);
      if (tvffRefundCancel1 == null) {
        break missingId;
      }

      id = R.id.tvff_refund_state;
      TextView tvffRefundState = rootView.findViewById(id);
      if (tvffRefundState == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null, and the root is
      // cast again for the private rootView field.
      return new ItemOrderTuikuanBinding((LinearLayout) rootView, ccFreight, ccOrder, itemGoodName,
          itemOrder, itemPrice, itemRefundState, ivGood, orderNum, orderTop, orderTuikuanNum,
          orderTuikuanTime, topDivider, tvCancel, tvFfAmount, tvFfType, tvGoodCount,
          tvGoodRefundType, tvTransFee, tvffRefundCancel1, tvffRefundState);
    }
    // Reached only through a break; getResourceName turns the int ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message contains only the first missing ID, so other missing views show up one at a time
    // after each layout change.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
