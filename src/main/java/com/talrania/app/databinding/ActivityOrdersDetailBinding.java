/*
 * Gives typed access to the views of R.layout.activity_orders_detail: its ConstraintLayout root
 * plus 40 child views held in final fields. Both inflate methods build the layout and pass its
 * root to bind. bind also serves a layout that is already inflated. It looks up each child by ID
 * in a fixed order and passes all of them to the private constructor, which only stores them. A
 * layout that lacks any of the IDs makes bind throw, so no binding is ever built with only some of
 * its fields filled.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

/**
 * The constructor is private, so an instance comes only from bind. That makes each instance one
 * whose every view lookup has already succeeded.
 */
public final class ActivityOrdersDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed ConstraintLayout because bind casts
   * the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once by the constructor and never reassigned. It points at a view
   * inside rootView's tree, so it stays tied to that tree for as long as the binding lives.
   */
  @NonNull
  public final TextView actionGray;

  @NonNull
  public final TextView actionRed;

  @NonNull
  public final TextView address;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final TextView buyerMemoTv;

  @NonNull
  public final RelativeLayout callRel;

  @NonNull
  public final TextView callTv;

  @NonNull
  public final TextView copyOrderNum;

  @NonNull
  public final TextView createTime;

  /**
   * Declared as plain View, so only View methods are available on it without a cast. bind finds it
   * with the same ID lookup as the typed fields.
   */
  @NonNull
  public final View dividerCenterLine;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final View headBg;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final RelativeLayout kefuRel;

  @NonNull
  public final TextView kefutv;

  @NonNull
  public final LinearLayout liuyan;

  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final ConstraintLayout orderLayout;

  @NonNull
  public final TextView orderNum;

  /**
   * bind sets no adapter or layout manager on this list. The binding holds only the view
   * reference.
   */
  @NonNull
  public final RecyclerView parcelRecycler;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView payWay;

  @NonNull
  public final TextView receiverName;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView statusMessage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView suppliersName;

  @NonNull
  public final TextView titleDiscount;

  @NonNull
  public final TextView titleLogistics;

  @NonNull
  public final TextView titleTotal;

  @NonNull
  public final TextView titleTotalPrice;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFreightApply;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTransInfo1;

  @NonNull
  public final TextView tvTransInfo2;

  /**
   * Does no lookups or null checks of its own and relies on bind having resolved every argument.
   * The parameter order must match the call at the end of bind.
   */
  private ActivityOrdersDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionGray, @NonNull TextView actionRed, @NonNull TextView address,
      @NonNull ConstraintLayout bottomView, @NonNull TextView buyerMemoTv,
      @NonNull RelativeLayout callRel, @NonNull TextView callTv, @NonNull TextView copyOrderNum,
      @NonNull TextView createTime, @NonNull View dividerCenterLine, @NonNull View dividerLine,
      @NonNull View headBg, @NonNull ImageView iconLocation, @NonNull RelativeLayout kefuRel,
      @NonNull TextView kefutv, @NonNull LinearLayout liuyan,
      @NonNull ConstraintLayout locationContainer, @NonNull ConstraintLayout orderLayout,
      @NonNull TextView orderNum, @NonNull RecyclerView parcelRecycler, @NonNull TextView payTime,
      @NonNull TextView payWay, @NonNull TextView receiverName, @NonNull RecyclerView rvCoupon,
      @NonNull NestedScrollView scrollView, @NonNull ImageView statusIv,
      @NonNull TextView statusMessage, @NonNull TextView statusText,
      @NonNull TextView suppliersName, @NonNull TextView titleDiscount,
      @NonNull TextView titleLogistics, @NonNull TextView titleTotal,
      @NonNull TextView titleTotalPrice, @NonNull TextView tvDiscount,
      @NonNull TextView tvFreightApply, @NonNull TextView tvLogistics, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvTransInfo1,
      @NonNull TextView tvTransInfo2) {
    // Many neighbouring parameters share the type TextView. Swapping two of them here or in bind's
    // call would still compile but would point a field at the wrong view.
    this.rootView = rootView;
    this.actionGray = actionGray;
    this.actionRed = actionRed;
    this.address = address;
    this.bottomView = bottomView;
    this.buyerMemoTv = buyerMemoTv;
    this.callRel = callRel;
    this.callTv = callTv;
    this.copyOrderNum = copyOrderNum;
    this.createTime = createTime;
    this.dividerCenterLine = dividerCenterLine;
    this.dividerLine = dividerLine;
    this.headBg = headBg;
    this.iconLocation = iconLocation;
    this.kefuRel = kefuRel;
    this.kefutv = kefutv;
    this.liuyan = liuyan;
    this.locationContainer = locationContainer;
    this.orderLayout = orderLayout;
    this.orderNum = orderNum;
    this.parcelRecycler = parcelRecycler;
    this.payTime = payTime;
    this.payWay = payWay;
    this.receiverName = receiverName;
    this.rvCoupon = rvCoupon;
    this.scrollView = scrollView;
    this.statusIv = statusIv;
    this.statusMessage = statusMessage;
    this.statusText = statusText;
    this.suppliersName = suppliersName;
    this.titleDiscount = titleDiscount;
    this.titleLogistics = titleLogistics;
    this.titleTotal = titleTotal;
    this.titleTotalPrice = titleTotalPrice;
    this.tvDiscount = tvDiscount;
    this.tvFreightApply = tvFreightApply;
    this.tvLogistics = tvLogistics;
    this.tvTotal = tvTotal;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTransInfo1 = tvTransInfo1;
    this.tvTransInfo2 = tvTransInfo2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdersDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrdersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The inflater then returns the layout's own root rather than the
    // parent. That is the view bind needs, because bind casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_orders_detail, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so the view is added with the layout params built
      // from parent in the previous step.
      parent.addView(root);
    }
    // bind runs whether or not the view was attached. A missing ID therefore throws even after the
    // root has been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrdersDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the ID that failed. Lookups
    // run top to bottom: if both action_red and pay_way are absent, the error names action_red,
    // since pay_way is never reached.
    missingId: {
      id = R.id.action_gray;
      // findViewById searches rootView and its descendants. Assigning its generic result to a
      // TextView local adds a cast, so a view with this ID of another class throws
      // ClassCastException rather than breaking out.
      TextView actionGray = rootView.findViewById(id);
      if (actionGray == null) {
        break missingId;
      }

      id = R.id.action_red;
      TextView actionRed = rootView.findViewById(id);
      if (actionRed == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bottomView;
      ConstraintLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.buyer_memo_tv;
      TextView buyerMemoTv = rootView.findViewById(id);
      if (buyerMemoTv == null) {
        break missingId;
      }

      id = R.id.call_rel;
      RelativeLayout callRel = rootView.findViewById(id);
      if (callRel == null) {
        break missingId;
      }

      id = R.id.callTv;
      TextView callTv = rootView.findViewById(id);
      if (callTv == null) {
        break missingId;
      }

      id = R.id.copy_order_num;
      TextView copyOrderNum = rootView.findViewById(id);
      if (copyOrderNum == null) {
        break missingId;
      }

      id = R.id.createTime;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.divider_center_line;
      // The local is a plain View, so any view class with this ID is accepted. No cast can fail
      // here, unlike the typed lookups.
      View dividerCenterLine = rootView.findViewById(id);
      if (dividerCenterLine == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.head_bg;
      View headBg = rootView.findViewById(id);
      if (headBg == null) {
        break missingId;
      }

      id = R.id.icon_location;
      ImageView iconLocation = rootView.findViewById(id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.kefu_rel;
      RelativeLayout kefuRel = rootView.findViewById(id);
      if (kefuRel == null) {
        break missingId;
      }

      id = R.id.kefutv;
      TextView kefutv = rootView.findViewById(id);
      if (kefutv == null) {
        break missingId;
      }

      id = R.id.liuyan;
      LinearLayout liuyan = rootView.findViewById(id);
      if (liuyan == null) {
        break missingId;
      }

      id = R.id.location_container;
      ConstraintLayout locationContainer = rootView.findViewById(id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.order_layout;
      ConstraintLayout orderLayout = rootView.findViewById(id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = rootView.findViewById(id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.parcel_recycler;
      // Assigning to a RecyclerView local requires the view with this ID to be a RecyclerView or a
      // subclass of it.
      RecyclerView parcelRecycler = rootView.findViewById(id);
      if (parcelRecycler == null) {
        break missingId;
      }

      id = R.id.pay_time;
      TextView payTime = rootView.findViewById(id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.pay_way;
      TextView payWay = rootView.findViewById(id);
      if (payWay == null) {
        break missingId;
      }

      id = R.id.receiver_name;
      TextView receiverName = rootView.findViewById(id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      RecyclerView rvCoupon = rootView.findViewById(id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The view with this ID must be a NestedScrollView or a subclass of it, since the assignment
      // to this local casts it.
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = rootView.findViewById(id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.status_message;
      TextView statusMessage = rootView.findViewById(id);
      if (statusMessage == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.suppliersName;
      TextView suppliersName = rootView.findViewById(id);
      if (suppliersName == null) {
        break missingId;
      }

      id = R.id.title_discount;
      TextView titleDiscount = rootView.findViewById(id);
      if (titleDiscount == null) {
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

      id = R.id.title_total_price;
      TextView titleTotalPrice = rootView.findViewById(id);
      if (titleTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_freight_apply;
      TextView tvFreightApply = rootView.findViewById(id);
      if (tvFreightApply == null) {
        break missingId;
      }

      id = R.id.tv_logistics;
      TextView tvLogistics = rootView.findViewById(id);
      if (tvLogistics == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_trans_info1;
      TextView tvTransInfo1 = rootView.findViewById(id);
      if (tvTransInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_trans_info2;
      // The last required lookup. If it succeeds, all 40 children are non-null and control falls
      // through to the return.
      TextView tvTransInfo2 = rootView.findViewById(id);
      if (tvTransInfo2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast here, after the lookups, so a
      // missing ID is reported before a wrong root type would be.
      return new ActivityOrdersDetailBinding((ConstraintLayout) rootView, actionGray, actionRed,
          address, bottomView, buyerMemoTv, callRel, callTv, copyOrderNum, createTime,
          dividerCenterLine, dividerLine, headBg, iconLocation, kefuRel, kefutv, liuyan,
          locationContainer, orderLayout, orderNum, parcelRecycler, payTime, payWay, receiverName,
          rvCoupon, scrollView, statusIv, statusMessage, statusText, suppliersName, titleDiscount,
          titleLogistics, titleTotal, titleTotalPrice, tvDiscount, tvFreightApply, tvLogistics,
          tvTotal, tvTotalPrice, tvTransInfo1, tvTransInfo2);
    }
    // Runs only after a break. getResourceName turns the int ID into its full package:type/name
    // form for the message. It throws Resources.NotFoundException if the ID is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException carrying the resolved name. A layout
    // edited to drop or rename one of these IDs therefore fails at bind time, not at first use of
    // the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
