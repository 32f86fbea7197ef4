/*
 * Binds the R.layout.item_arrival_remind row. Its LinearLayout root is exposed twice, as getRoot
 * and as itemView, next to the item_good_sku_container child. Both inflate overloads feed bind.
 * Only item_good_sku_container is looked up, so it is the only id a failure can report.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemArrivalRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id inside the root; bind fails if the layout lacks it.
   */
  @NonNull
  public final LinearLayout itemGoodSkuContainer;

  /**
   * The same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout itemView;

  private ItemArrivalRemindBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemGoodSkuContainer, @NonNull LinearLayout itemView) {
    this.rootView = rootView;
    this.itemGoodSkuContainer = itemGoodSkuContainer;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArrivalRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArrivalRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflater returns the row root, and attaching
    // happens below when asked.
    View root = inflater.inflate(R.layout.item_arrival_remind, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArrivalRemindBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_good_sku_container;
      LinearLayout itemGoodSkuContainer = rootView.findViewById(id);
      if (itemGoodSkuContainer == null) {
        break missingId;
      }

      // This step needs no lookup, so it cannot break out. It only requires the root to be a
      // LinearLayout, like the cast on the next line.
      LinearLayout itemView = (LinearLayout) rootView;

      return new ItemArrivalRemindBinding((LinearLayout) rootView, itemGoodSkuContainer, itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
