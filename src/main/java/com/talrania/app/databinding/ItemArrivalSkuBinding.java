/*
 * Binds the R.layout.item_arrival_sku row: a LinearLayout root with the item_sku_name and
 * item_sku_storage text views. Either inflate overload inflates the row and passes its root to
 * bind. bind builds the binding only when both views are found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemArrivalSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSkuName;

  @NonNull
  public final TextView itemSkuStorage;

  private ItemArrivalSkuBinding(@NonNull LinearLayout rootView, @NonNull TextView itemSkuName,
      @NonNull TextView itemSkuStorage) {
    this.rootView = rootView;
    this.itemSkuName = itemSkuName;
    this.itemSkuStorage = itemSkuStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArrivalSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is detached and lacks parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArrivalSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row root for bind, while parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_arrival_sku, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArrivalSkuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // item_sku_name is checked first, so it is reported when both views are missing.
    missingId: {
      id = R.id.item_sku_name;
      TextView itemSkuName = rootView.findViewById(id);
      if (itemSkuName == null) {
        break missingId;
      }

      id = R.id.item_sku_storage;
      TextView itemSkuStorage = rootView.findViewById(id);
      if (itemSkuStorage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemArrivalSkuBinding((LinearLayout) rootView, itemSkuName, itemSkuStorage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
