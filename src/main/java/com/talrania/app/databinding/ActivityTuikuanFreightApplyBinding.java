/*
 * Holds typed references to the twelve child views of the activity_tuikuan_freight_apply layout,
 * plus its ScrollView root. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each child by ID and calls the private constructor only once every lookup succeeds, so a
 * returned instance never has a null field. Code that already has an inflated tree can call bind
 * directly, and in either case the fields stay fixed for the life of the object.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.PhotoUploadView;

public final class ActivityTuikuanFreightApplyBinding implements ViewBinding {
  /**
   * Private and typed as ScrollView so getRoot can return a narrower type than the View declared
   * by ViewBinding.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView actionSubmit;

  @NonNull
  public final View cover;

  @NonNull
  public final EditText edShouhouDesc;

  @NonNull
  public final EditText flRefundMoney;

  @NonNull
  public final LinearLayout llOrderRefund;

  @NonNull
  public final PhotoUploadView photoUpload;

  @NonNull
  public final TextView tv111;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvOrderFreight;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvUpload;

  /**
   * Reachable only from bind, which passes views that were all found under the same root, so the
   * fields describe one consistent tree.
   */
  private ActivityTuikuanFreightApplyBinding(@NonNull ScrollView rootView,
      @NonNull TextView actionSubmit, @NonNull View cover, @NonNull EditText edShouhouDesc,
      @NonNull EditText flRefundMoney, @NonNull LinearLayout llOrderRefund,
      @NonNull PhotoUploadView photoUpload, @NonNull TextView tv111,
      @NonNull TextView tvOrderCreateTime, @NonNull TextView tvOrderFreight,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderStatus, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.actionSubmit = actionSubmit;
    this.cover = cover;
    this.edShouhouDesc = edShouhouDesc;
    this.flRefundMoney = flRefundMoney;
    this.llOrderRefund = llOrderRefund;
    this.photoUpload = photoUpload;
    this.tv111 = tv111;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderFreight = tvOrderFreight;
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
  public static ActivityTuikuanFreightApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no parent LayoutParams, and the returned
    // root is detached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuikuanFreightApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root rather than the parent,
    // and the parent only supplies LayoutParams. Attaching is done by hand below, so
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_tuikuan_freight_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuikuanFreightApplyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out so its ID can be reported.
    int id;
    // Because the block's last statement returns, the code after it runs only after a break; id is
    // assigned before each lookup so that it still names the failed one there.
    missingId: {
      id = R.id.action_submit;
      TextView actionSubmit = rootView.findViewById(id);
      if (actionSubmit == null) {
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

      id = R.id.ll_order_refund;
      LinearLayout llOrderRefund = rootView.findViewById(id);
      if (llOrderRefund == null) {
        break missingId;
      }

      id = R.id.photo_upload;
      PhotoUploadView photoUpload = rootView.findViewById(id);
      if (photoUpload == null) {
        break missingId;
      }

      id = R.id.tv111;
      TextView tv111 = rootView.findViewById(id);
      if (tv111 == null) {
        break missingId;
      }

      id = R.id.tv_order_createTime;
      TextView tvOrderCreateTime = rootView.findViewById(id);
      if (tvOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_freight;
      TextView tvOrderFreight = rootView.findViewById(id);
      if (tvOrderFreight == null) {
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

      // The cast needs rootView itself to be a ScrollView; passing a view of any other type throws
      // ClassCastException here even when every child was found.
      return new ActivityTuikuanFreightApplyBinding((ScrollView) rootView, actionSubmit, cover,
          edShouhouDesc, flRefundMoney, llOrderRefund, photoUpload, tv111, tvOrderCreateTime,
          tvOrderFreight, tvOrderNum, tvOrderStatus, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not an inflation error, is what callers see when the layout lacks
    // one of the IDs this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
