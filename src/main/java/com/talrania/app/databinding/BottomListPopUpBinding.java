/*
 * Binds the bottom_list_pop_up layout, exposing its LinearLayout root, a LinearLayout list
 * container and a close view. inflate creates the tree, and bind resolves both children by id or
 * throws, naming the first one missing.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class BottomListPopUpBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout popListContainer;

  /**
   * Typed as plain View, so bind accepts whatever widget carries this id, and callers get only the
   * View API on it.
   */
  public final View supplierRangeClose;

  private BottomListPopUpBinding(LinearLayout rootView, LinearLayout popListContainer,
      View supplierRangeClose) {
    this.rootView = rootView;
    this.popListContainer = popListContainer;
    this.supplierRangeClose = supplierRangeClose;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomListPopUpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomListPopUpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs; the parent, if
    // given, only supplies layout params before the manual addView.
    View root = inflater.inflate(R.layout.bottom_list_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomListPopUpBinding bind(View rootView) {
    // Each id is remembered before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.pop_list_container;
      LinearLayout popListContainer = rootView.findViewById(R.id.pop_list_container);
      if (popListContainer == null) {
        break missingId;
      }

      id = R.id.supplier_range_close;
      View supplierRangeClose = rootView.findViewById(R.id.supplier_range_close);
      if (supplierRangeClose == null) {
        break missingId;
      }

      // Only reached when both lookups returned non-null views; the LinearLayout cast can still
      // throw ClassCastException for a root of another type.
      return new BottomListPopUpBinding((LinearLayout) rootView, popListContainer,
          supplierRangeClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
