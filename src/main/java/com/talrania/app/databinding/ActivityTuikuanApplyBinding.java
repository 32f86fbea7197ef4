/*
 * Binds a layout whose root is a ScrollView and exposes twenty-three of its views as final public
 * fields: text and edit fields, image views, containers and a PhotoUploadView. inflate creates the
 * tree without attaching it, optionally adds it to a parent, and passes it to bind. bind looks up
 * every ID in a fixed order, stops at the first miss and throws a NullPointerException naming it.
 * Only when all lookups succeed does it call the private constructor, and the references never
 * change afterwards.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.PhotoUploadView;

public final class ActivityTuikuanApplyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ScrollView because bind casts
   * the given root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView actionSubmit;

  @NonNull
  public final TextView applyReason;

  @NonNull
  public final ConstraintLayout ccOrderRefund;

  /**
   * Typed as plain View, so any view class at this ID satisfies the lookup.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final EditText edShouhouDesc;

  /**
   * Looked up as an EditText, so the element at fl_refund_money must be an EditText or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText flRefundMoney;

  @NonNull
  public final TextView itemGoodName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemRefundState;

  @NonNull
  public final EditText itemSkuNumber;

  @NonNull
  public final FrameLayout itemSkuNumberContainer;

  @NonNull
  public final ImageView itemSkuNumberDown;

  @NonNull
  public final ImageView itemSkuNumberSubmit;

  @NonNull
  public final ImageView itemSkuNumberUp;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final LinearLayout llOrderRefund;

  /**
   * The ID must map to a PhotoUploadView in the layout for the typed lookup in bind to succeed
   * without a ClassCastException.
   */
  @NonNull
  public final PhotoUploadView photoUpload;

  @NonNull
  public final TextView tvGoodCount;

  @NonNull
  public final TextView tvGoodRefundType;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvUpload;

  /**
   * The parameters come in the same order as the lookups in bind. Only bind calls this
   * constructor, after all of them succeed, so no argument is null.
   */
  private ActivityTuikuanApplyBinding(@NonNull ScrollView rootView,
      @NonNull TextView actionSubmit, @NonNull TextView applyReason,
      @NonNull ConstraintLayout ccOrderRefund, @NonNull View cover, @NonNull EditText edShouhouDesc,
      @NonNull EditText flRefundMoney, @NonNull TextView itemGoodName, @NonNull TextView itemPrice,
      @NonNull TextView itemRefundState, @NonNull EditText itemSkuNumber,
      @NonNull FrameLayout itemSkuNumberContainer, @NonNull ImageView itemSkuNumberDown,
      @NonNull ImageView itemSkuNumberSubmit, @NonNull ImageView itemSkuNumberUp,
      @NonNull ImageView ivGood, @NonNull LinearLayout llOrderRefund,
      @NonNull PhotoUploadView photoUpload, @NonNull TextView tvGoodCount,
      @NonNull TextView tvGoodRefundType, @NonNull TextView tvOrderCreateTime,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderStatus, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.actionSubmit = actionSubmit;
    this.applyReason = applyReason;
    this.ccOrderRefund = ccOrderRefund;
    this.cover = cover;
    this.edShouhouDesc = edShouhouDesc;
    this.flRefundMoney = flRefundMoney;
    this.itemGoodName = itemGoodName;
    this.itemPrice = itemPrice;
    this.itemRefundState = itemRefundState;
    this.itemSkuNumber = itemSkuNumber;
    this.itemSkuNumberContainer = itemSkuNumberContainer;
    this.itemSkuNumberDown = itemSkuNumberDown;
    this.itemSkuNumberSubmit = itemSkuNumberSubmit;
    this.itemSkuNumberUp = itemSkuNumberUp;
    this.ivGood = ivGood;
    this.llOrderRefund = llOrderRefund;
    this.photoUpload = photoUpload;
    this.tvGoodCount = tvGoodCount;
    this.tvGoodRefundType = tvGoodRefundType;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuikuanApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuikuanApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. Because addView runs below, a true attachToParent with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_tuikuan_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuikuanApplyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Each step writes id before its lookup, so a break leaves id on the first failing view. If
    // cover and tv_upload are both absent, only cover is reported, since it is looked up fourth
    // and tv_upload last.
    missingId: {
      id = R.id.action_submit;
      // findViewById searches the root and all its descendants, so each bound view may sit at any
      // depth in the tree.
      TextView actionSubmit = rootView.findViewById(id);
      if (actionSubmit == null) {
        break missingId;
      }

      id = R.id.apply_reason;
      TextView applyReason = rootView.findViewById(id);
      if (applyReason == null) {
        break missingId;
      }

      id = R.id.cc_order_refund;
      ConstraintLayout ccOrderRefund = rootView.findViewById(id);
      if (ccOrderRefund == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ed_shouhou_desc;
      EditText edShouhouDesc = rootView.findViewById(id);
      if (edShouhouDesc == null) {
        break missingId;
      }

      id = R.id.fl_refund_money;
      EditText flRefundMoney = rootView.findViewById(id);
      if (flRefundMoney == null) {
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

      id = R.id.item_sku_number;
      EditText itemSkuNumber = rootView.findViewById(id);
      if (itemSkuNumber == null) {
        break missingId;
      }

      id = R.id.item_sku_number_container;
      FrameLayout itemSkuNumberContainer = rootView.findViewById(id);
      if (itemSkuNumberContainer == null) {
        break missingId;
      }

      id = R.id.item_sku_number_down;
      ImageView itemSkuNumberDown = rootView.findViewById(id);
      if (itemSkuNumberDown == null) {
        break missingId;
      }

      id = R.id.item_sku_number_submit;
      ImageView itemSkuNumberSubmit = rootView.findViewById(id);
      if (itemSkuNumberSubmit == null) {
        break missingId;
      }

      id = R.id.item_sku_number_up;
      ImageView itemSkuNumberUp = rootView.findViewById(id);
      if (itemSkuNumberUp == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = rootView.findViewById(id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.ll_order_refund;
      LinearLayout llOrderRefund = rootView.findViewById(id);
      if (llOrderRefund == null) {
        break missingId;
      }

      id = R.id.photoUpload;
      PhotoUploadView photoUpload = rootView.findViewById(id);
      if (photoUpload == null) {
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

      id = R.id.tv_order_create_time;
      TextView tvOrderCreateTime = rootView.findViewById(id);
      if (tvOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException if the layout root is another type. This
      // happens only after every lookup has already succeeded.
      return new ActivityTuikuanApplyBinding((ScrollView) rootView, actionSubmit, applyReason,
          ccOrderRefund, cover, edShouhouDesc, flRefundMoney, itemGoodName, itemPrice,
          itemRefundState, itemSkuNumber, itemSkuNumberContainer, itemSkuNumberDown,
          itemSkuNumberSubmit, itemSkuNumberUp, ivGood, llOrderRefund, photoUpload, tvGoodCount,
          tvGoodRefundType, tvOrderCreateTime, tvOrderNum, tvOrderStatus, tvUpload);
    }
    // getResourceName resolves the numeric ID to a package:type/entry string for the message. A
    // missing view surfaces as a NullPointerException rather than a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
