/*
 * Binds the item_order layout, whose LinearLayout root has a single required child,
 * item_good_sku_container, also a LinearLayout. inflate creates the tree and bind checks that one
 * child, throwing with its resource name when it is absent.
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

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root in bind; the view there must be a LinearLayout or the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout itemGoodSkuContainer;

  private ItemOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemGoodSkuContainer) {
    this.rootView = rootView;
    this.itemGoodSkuContainer = itemGoodSkuContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards by addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_good_sku_container;
      LinearLayout itemGoodSkuContainer = rootView.findViewById(id);
      if (itemGoodSkuContainer == null) {
        break missingId;
      }

      return new ItemOrderBinding((LinearLayout) rootView, itemGoodSkuContainer);
    }
    // Only reached when the single lookup failed, so the message always names
    // item_good_sku_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
