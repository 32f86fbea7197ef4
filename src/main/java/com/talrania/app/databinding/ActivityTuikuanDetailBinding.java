/*
 * Binds a layout whose root is a ScrollView and exposes twenty of its views as final public
 * fields: one ConstraintLayout, one ImageView, one RelativeLayout, two LinearLayouts and fifteen
 * TextViews. inflate builds the tree detached, optionally adds it to a parent, and hands it to
 * bind. bind looks up each ID in a fixed order and throws a NullPointerException naming the first
 * one missing. Otherwise it constructs the binding, whose references stay fixed from then on.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityTuikuanDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout ccOrderInfo;

  @NonNull
  public final TextView itemGoodName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemRefundState;

  @NonNull
  public final ImageView ivGood;

  /**
   * Typed as RelativeLayout, so the view at ll_count must be one, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llCount;

  @NonNull
  public final LinearLayout photoContainer;

  /**
   * This is a LinearLayout found by ID inside the tree and never the ScrollView root, since the
   * root could not pass the LinearLayout cast.
   */
  @NonNull
  public final LinearLayout scrollContent;

  /**
   * Its ID comes from the com.lxj.xpopupext R class, not com.talrania.app.R. The layout must reference
   * that library ID for the lookup to find it.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGoodCount;

  @NonNull
  public final TextView tvGoodRefundType;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvRefundCount;

  @NonNull
  public final TextView tvRefundMoney;

  @NonNull
  public final TextView tvRefundNum;

  @NonNull
  public final TextView tvRefundRemark;

  @NonNull
  public final TextView tvRefundStatue;

  @NonNull
  public final TextView tvRefundTime;

  @NonNull
  public final TextView tvRefundType;

  @NonNull
  public final TextView tvTransFee;

  /**
   * The arguments follow the lookup order in bind. bind calls this only after every lookup has
   * returned non-null.
   */
  private ActivityTuikuanDetailBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout ccOrderInfo, @NonNull TextView itemGoodName,
      @NonNull TextView itemPrice, @NonNull TextView itemRefundState, @NonNull ImageView ivGood,
      @NonNull RelativeLayout llCount, @NonNull LinearLayout photoContainer,
      @NonNull LinearLayout scrollContent, @NonNull TextView tvCancel,
      @NonNull TextView tvGoodCount, @NonNull TextView tvGoodRefundType,
      @NonNull TextView tvOrderNum, @NonNull TextView tvRefundCount,
      @NonNull TextView tvRefundMoney, @NonNull TextView tvRefundNum,
      @NonNull TextView tvRefundRemark, @NonNull TextView tvRefundStatue,
      @NonNull TextView tvRefundTime, @NonNull TextView tvRefundType,
      @NonNull TextView tvTransFee) {
    this.rootView = rootView;
    this.ccOrderInfo = ccOrderInfo;
    this.itemGoodName = itemGoodName;
    this.itemPrice = itemPrice;
    this.itemRefundState = itemRefundState;
    this.ivGood = ivGood;
    this.llCount = llCount;
    this.photoContainer = photoContainer;
    this.scrollContent = scrollContent;
    this.tvCancel = tvCancel;
    this.tvGoodCount = tvGoodCount;
    this.tvGoodRefundType = tvGoodRefundType;
    this.tvOrderNum = tvOrderNum;
    this.tvRefundCount = tvRefundCount;
    this.tvRefundMoney = tvRefundMoney;
    this.tvRefundNum = tvRefundNum;
    this.tvRefundRemark = tvRefundRemark;
    this.tvRefundStatue = tvRefundStatue;
    this.tvRefundTime = tvRefundTime;
    this.tvRefundType = tvRefundType;
    this.tvTransFee = tvTransFee;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuikuanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false returns a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuikuanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by hand after inflation, so a true attachToParent needs a non-null
    // parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_tuikuan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuikuanDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // id is written before each lookup, so a break leaves it on the first failure. If iv_good and
    // tv_trans_fee are both missing, only iv_good is reported, as it comes fifth and tv_trans_fee
    // last.
    missingId: {
      id = R.id.cc_order_info;
      ConstraintLayout ccOrderInfo = rootView.findViewById(id);
      if (ccOrderInfo == null) {
        break missingId;
      }

      id = R.id.item_good_name;
      TextView itemGoodName = rootView.findViewById(id);
      if (itemGoodName == null) {
        break missingId;
      }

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

      id = R.id.ll_count;
      RelativeLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.photo_container;
      LinearLayout photoContainer = rootView.findViewById(id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      LinearLayout scrollContent = rootView.findViewById(id);
      if (scrollContent == null) {
        break missingId;
      }

      // A miss here takes the same path as the other lookups, with id holding this library ID when
      // the message is built.
      id = com.lxj.xpopupext.R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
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

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_refund_count;
      TextView tvRefundCount = rootView.findViewById(id);
      if (tvRefundCount == null) {
        break missingId;
      }

      id = R.id.tv_refund_money;
      TextView tvRefundMoney = rootView.findViewById(id);
      if (tvRefundMoney == null) {
        break missingId;
      }

      id = R.id.tv_refund_num;
      TextView tvRefundNum = rootView.findViewById(id);
      if (tvRefundNum == null) {
        break missingId;
      }

      id = R.id.tv_refund_remark;
      TextView tvRefundRemark = rootView.findViewById(id);
      if (tvRefundRemark == null) {
        break missingId;
      }

      id = R.id.tv_refund_statue;
      TextView tvRefundStatue = rootView.findViewById(id);
      if (tvRefundStatue == null) {
        break missingId;
      }

      id = R.id.tv_refund_time;
      TextView tvRefundTime = rootView.findViewById(id);
      if (tvRefundTime == null) {
        break missingId;
      }

      id = R.id.tv_refund_type;
      TextView tvRefundType = rootView.findViewById(id);
      if (tvRefundType == null) {
        break missingId;
      }

      id = R.id.tv_trans_fee;
      TextView tvTransFee = rootView.findViewById(id);
      if (tvTransFee == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException for any other root type, even though all
      // twenty lookups have succeeded.
      return new ActivityTuikuanDetailBinding((ScrollView) rootView, ccOrderInfo, itemGoodName,
          itemPrice, itemRefundState, ivGood, llCount, photoContainer, scrollContent, tvCancel,
          tvGoodCount, tvGoodRefundType, tvOrderNum, tvRefundCount, tvRefundMoney, tvRefundNum,
          tvRefundRemark, tvRefundStatue, tvRefundTime, tvRefundType, tvTransFee);
    }
    // getResourceName converts the failing numeric ID into its package:type/entry name, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
