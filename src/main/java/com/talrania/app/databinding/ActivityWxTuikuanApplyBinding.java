/*
 * Gives typed, final access to nine views of the activity_wx_tuikuan_apply layout under a private
 * RelativeLayout root. Both inflate overloads create the view tree and pass its root to bind. bind
 * looks up each view by id and either builds the holder or throws, naming the first id it did not
 * find. bind can also be called directly on a tree that already exists.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.OrderListItemView;
import com.talrania.app.widget.PhotoUploadView;

public final class ActivityWxTuikuanApplyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts its argument to RelativeLayout only after all nine
   * lookups succeed, so a root of another type fails there with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final TextView actionSubmit;

  public final TextView applyOrderNum;

  public final TextView applyOrderTime;

  public final TextView applyReason;

  public final OrderListItemView orderItem;

  public final PhotoUploadView photoUpload;

  public final EditText reasonDescription;

  public final TextView refundMoney;

  public final ScrollView scrollLayout;

  /**
   * Private, so every instance comes from bind, which passes only non-null views.
   */
  private ActivityWxTuikuanApplyBinding(RelativeLayout rootView, TextView actionSubmit,
      TextView applyOrderNum, TextView applyOrderTime, TextView applyReason,
      OrderListItemView orderItem, PhotoUploadView photoUpload, EditText reasonDescription,
      TextView refundMoney, ScrollView scrollLayout) {
    this.rootView = rootView;
    this.actionSubmit = actionSubmit;
    this.applyOrderNum = applyOrderNum;
    this.applyOrderTime = applyOrderTime;
    this.applyReason = applyReason;
    this.orderItem = orderItem;
    this.photoUpload = photoUpload;
    this.reasonDescription = reasonDescription;
    this.refundMoney = refundMoney;
    this.scrollLayout = scrollLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityWxTuikuanApplyBinding inflate(LayoutInflater inflater) {
    // With a null parent and false, the addView branch is never taken, and the root is inflated
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityWxTuikuanApplyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached, so the call returns the layout's own root for bind; the parent
    // only supplies layout params, and attaching is done by hand below. Passing true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_wx_tuikuan_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWxTuikuanApplyBinding bind(View rootView) {
    // Each id is remembered before its lookup so a missing view can be named in the error.
    int id;
    // A null lookup breaks out with id still naming that view and skips construction. Lookups run
    // top to bottom, so if apply_order_time and refundMoney are both absent, only apply_order_time
    // is reported.
    missingId: {
      id = R.id.action_submit;
      TextView actionSubmit = rootView.findViewById(R.id.action_submit);
      if (actionSubmit == null) {
        break missingId;
      }

      id = R.id.apply_order_num;
      TextView applyOrderNum = rootView.findViewById(R.id.apply_order_num);
      if (applyOrderNum == null) {
        break missingId;
      }

      id = R.id.apply_order_time;
      TextView applyOrderTime = rootView.findViewById(R.id.apply_order_time);
      if (applyOrderTime == null) {
        break missingId;
      }

      id = R.id.apply_reason;
      TextView applyReason = rootView.findViewById(R.id.apply_reason);
      if (applyReason == null) {
        break missingId;
      }

      id = R.id.order_item;
      OrderListItemView orderItem = rootView.findViewById(R.id.order_item);
      if (orderItem == null) {
        break missingId;
      }

      id = R.id.photo_upload;
      PhotoUploadView photoUpload = rootView.findViewById(R.id.photo_upload);
      if (photoUpload == null) {
        break missingId;
      }

      id = R.id.reason_description;
      EditText reasonDescription = rootView.findViewById(R.id.reason_description);
      if (reasonDescription == null) {
        break missingId;
      }

      id = R.id.refundMoney;
      TextView refundMoney = rootView.findViewById(R.id.refundMoney);
      if (refundMoney == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ScrollView scrollLayout = rootView.findViewById(R.id.scroll_layout);
      if (scrollLayout == null) {
        break missingId;
      }

      return new ActivityWxTuikuanApplyBinding((RelativeLayout) rootView, actionSubmit,
          applyOrderNum, applyOrderTime, applyReason, orderItem, photoUpload, reasonDescription,
          refundMoney, scrollLayout);
    }
    // Reached only through a break; the id becomes its resource name so the message is readable
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
