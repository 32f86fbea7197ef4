/*
 * Wraps the receipt_order_item layout, whose only bound view is its ConstraintLayout root. inflate
 * builds the tree, and bind wraps the root without looking up any children.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ReceiptOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ReceiptOrderItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attaching is left
    // to the addView below. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.receipt_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptOrderItemBinding bind(@NonNull View rootView) {
    // This check is bind's only guard, since there are no child views to look up. A root that is
    // not a ConstraintLayout fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ReceiptOrderItemBinding((ConstraintLayout) rootView);
  }
}
