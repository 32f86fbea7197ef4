/*
 * Binds the R.layout.item_bill_list row: a RelativeLayout root with four text views and one
 * ImageView held in the field type. Callers reach bind either through an inflate overload or with
 * a root they inflated themselves. bind looks up the five children in the order bill_money,
 * bill_num, bill_status, bill_time, type and builds the binding only when all are found. A missing
 * child leads to a NullPointerException that carries the first missing id's resource name.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemBillListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView billMoney;

  @NonNull
  public final TextView billNum;

  @NonNull
  public final TextView billStatus;

  @NonNull
  public final TextView billTime;

  /**
   * Unlike the other four fields, this one is an ImageView; a text view under id type would make
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView type;

  private ItemBillListBinding(@NonNull RelativeLayout rootView, @NonNull TextView billMoney,
      @NonNull TextView billNum, @NonNull TextView billStatus, @NonNull TextView billTime,
      @NonNull ImageView type) {
    this.rootView = rootView;
    this.billMoney = billMoney;
    this.billNum = billNum;
    this.billStatus = billStatus;
    this.billTime = billTime;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller adds the row later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the row root as the return value for bind, while parent still
    // yields matching layout params.
    View root = inflater.inflate(R.layout.item_bill_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Because the checks stop at the first miss, a row missing both bill_status and type reports
    // only bill_status.
    missingId: {
      id = R.id.bill_money;
      TextView billMoney = rootView.findViewById(id);
      if (billMoney == null) {
        break missingId;
      }

      id = R.id.bill_num;
      TextView billNum = rootView.findViewById(id);
      if (billNum == null) {
        break missingId;
      }

      id = R.id.bill_status;
      TextView billStatus = rootView.findViewById(id);
      if (billStatus == null) {
        break missingId;
      }

      id = R.id.bill_time;
      TextView billTime = rootView.findViewById(id);
      if (billTime == null) {
        break missingId;
      }

      id = R.id.type;
      ImageView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new ItemBillListBinding((RelativeLayout) rootView, billMoney, billNum, billStatus,
          billTime, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
