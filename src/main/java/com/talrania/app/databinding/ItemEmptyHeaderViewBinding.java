/*
 * View binding for the item_empty_header_view layout, whose only bound view is the
 * ConstraintLayout root. inflate builds the tree detached, attaches it on request and calls bind,
 * which just wraps the root.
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

public final class ItemEmptyHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemEmptyHeaderViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_empty_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyHeaderViewBinding bind(@NonNull View rootView) {
    // With no child lookups, the only failure checked is a null root, reported as a
    // NullPointerException named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of a type other than ConstraintLayout throws ClassCastException here.
    return new ItemEmptyHeaderViewBinding((ConstraintLayout) rootView);
  }
}
