/*
 * Binds a layout whose ConstraintLayout root contains one ImageView. inflate turns the resource
 * into a view tree and optionally adds it to a parent. bind then finds iv_toast and either returns
 * the binding or throws a NullPointerException naming the missing ID.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class LayoutToastSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivToast;

  private LayoutToastSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivToast) {
    this.rootView = rootView;
    this.ivToast = ivToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without layout params, so its layout attributes
    // from the resource are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the inflated root rather than the parent. An
    // attachToParent of true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_toast_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastSuccessBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup so that a break out of the labelled block can report which view
    // was missing.
    int id;
    missingId: {
      id = R.id.iv_toast;
      ImageView ivToast = rootView.findViewById(id);
      if (ivToast == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new LayoutToastSuccessBinding((ConstraintLayout) rootView, ivToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
