/*
 * Binds the R.layout.item_bill_expand row, a RelativeLayout root with the moneyTv and orderNumTv
 * text views. Both inflate overloads inflate the row and hand its root to bind. bind returns a
 * binding only if both views exist, and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemBillExpandBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView orderNumTv;

  private ItemBillExpandBinding(@NonNull RelativeLayout rootView, @NonNull TextView moneyTv,
      @NonNull TextView orderNumTv) {
    this.rootView = rootView;
    this.moneyTv = moneyTv;
    this.orderNumTv = orderNumTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row has no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the returned view is the row root, which bind
    // requires.
    View root = inflater.inflate(R.layout.item_bill_expand, parent, false);
    // attachToParent true with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillExpandBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // moneyTv is looked up before orderNumTv, so it is the id reported when both are missing.
    missingId: {
      id = R.id.moneyTv;
      TextView moneyTv = rootView.findViewById(id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.orderNumTv;
      TextView orderNumTv = rootView.findViewById(id);
      if (orderNumTv == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new ItemBillExpandBinding((RelativeLayout) rootView, moneyTv, orderNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
