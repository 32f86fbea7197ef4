/*
 * Gives typed access to the views of the activity_pay_result layout, whose root is a ScrollView.
 * Either inflate overload builds the tree from the layout resource, optionally adds it to a
 * parent, and passes the root to bind. bind looks up each required id in a fixed order and throws
 * a NullPointerException naming the first one that is absent. Only after every lookup succeeds
 * does bind call the private constructor, so a returned instance has no null fields.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView payAgainButton;

  @NonNull
  public final TextView payCurrentStatus;

  @NonNull
  public final TextView payFailMessage;

  @NonNull
  public final TextView payFinishButton;

  @NonNull
  public final TextView payMoney;

  @NonNull
  public final TextView payOrderButton;

  /**
   * payResultStatusFail and payResultStatusSuccess are separate required views, and bind fails if
   * either is absent. This class sets no visibility on them.
   */
  @NonNull
  public final ImageView payResultStatusFail;

  @NonNull
  public final ImageView payResultStatusSuccess;

  @NonNull
  public final LinearLayout paySuccessContainer;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView payType;

  /**
   * Parameters follow the argument order used in bind. Most are TextViews, so a swapped pair would
   * still compile and bind each field to the wrong view.
   */
  private ActivityPayResultBinding(@NonNull ScrollView rootView, @NonNull TextView orderNum,
      @NonNull TextView payAgainButton, @NonNull TextView payCurrentStatus,
      @NonNull TextView payFailMessage, @NonNull TextView payFinishButton,
      @NonNull TextView payMoney, @NonNull TextView payOrderButton,
      @NonNull ImageView payResultStatusFail, @NonNull ImageView payResultStatusSuccess,
      @NonNull LinearLayout paySuccessContainer, @NonNull TextView payTime,
      @NonNull TextView payType) {
    this.rootView = rootView;
    this.orderNum = orderNum;
    this.payAgainButton = payAgainButton;
    this.payCurrentStatus = payCurrentStatus;
    this.payFailMessage = payFailMessage;
    this.payFinishButton = payFinishButton;
    this.payMoney = payMoney;
    this.payOrderButton = payOrderButton;
    this.payResultStatusFail = payResultStatusFail;
    this.payResultStatusSuccess = payResultStatusSuccess;
    this.paySuccessContainer = paySuccessContainer;
    this.payTime = payTime;
    this.payType = payType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag false, so the returned view is the layout's own root, which
    // bind expects. When parent is given, it only shapes the root's layout params before the
    // optional addView below.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still naming the failed resource. Only a
    // complete pass reaches the constructor call and returns.
    missingId: {
      id = R.id.order_num;
      TextView orderNum = rootView.findViewById(id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.pay_again_button;
      TextView payAgainButton = rootView.findViewById(id);
      if (payAgainButton == null) {
        break missingId;
      }

      id = R.id.pay_current_status;
      TextView payCurrentStatus = rootView.findViewById(id);
      if (payCurrentStatus == null) {
        break missingId;
      }

      id = R.id.pay_fail_message;
      TextView payFailMessage = rootView.findViewById(id);
      if (payFailMessage == null) {
        break missingId;
      }

      id = R.id.pay_finish_button;
      TextView payFinishButton = rootView.findViewById(id);
      if (payFinishButton == null) {
        break missingId;
      }

      id = R.id.pay_money;
      TextView payMoney = rootView.findViewById(id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.pay_order_button;
      TextView payOrderButton = rootView.findViewById(id);
      if (payOrderButton == null) {
        break missingId;
      }

      id = R.id.pay_result_status_fail;
      ImageView payResultStatusFail = rootView.findViewById(id);
      if (payResultStatusFail == null) {
        break missingId;
      }

      id = R.id.pay_result_status_success;
      ImageView payResultStatusSuccess = rootView.findViewById(id);
      if (payResultStatusSuccess == null) {
        break missingId;
      }

      id = R.id.pay_success_container;
      LinearLayout paySuccessContainer = rootView.findViewById(id);
      if (paySuccessContainer == null) {
        break missingId;
      }

      id = R.id.pay_time;
      TextView payTime = rootView.findViewById(id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.pay_type;
      TextView payType = rootView.findViewById(id);
      if (payType == null) {
        break missingId;
      }

      // The cast to ScrollView is the one check on the root's class; the other views were already
      // checked through their typed assignments.
      return new ActivityPayResultBinding((ScrollView) rootView, orderNum, payAgainButton,
          payCurrentStatus, payFailMessage, payFinishButton, payMoney, payOrderButton,
          payResultStatusFail, payResultStatusSuccess, paySuccessContainer, payTime, payType);
    }
    // For example, this yields "com.talrania.app:id/pay_money" when pay_money is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
