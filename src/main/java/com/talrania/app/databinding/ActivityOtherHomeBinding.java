/*
 * Wraps R.layout.activity_other_home, whose only bound view is its LinearLayout root. That root is
 * exposed through getRoot and again as llParent.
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

public final class ActivityOtherHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  private ActivityOtherHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_other_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherHomeBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, the casts below would let a null root through to the
    // constructor. This check rejects it first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // llParent and rootView are the same object. A root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout llParent = (LinearLayout) rootView;

    return new ActivityOtherHomeBinding((LinearLayout) rootView, llParent);
  }
}
