/*
 * Binds the activity_my_group layout, whose root is a LinearLayout, to its only required child, an
 * rl_check RelativeLayout. If that child is absent, bind throws a NullPointerException naming it.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityMyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCheck;

  private ActivityMyGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCheck) {
    this.rootView = rootView;
    this.rlCheck = rlCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGroupBinding bind(@NonNull View rootView) {
    // Because there is only one lookup, the missing name is resolved inside the block rather than
    // after it.
    String missingId;
    missingId: {
      RelativeLayout rlCheck = rootView.findViewById(R.id.rl_check);
      if (rlCheck == null) {
        missingId = rootView.getResources().getResourceName(R.id.rl_check);
        break missingId;
      }
      // The view passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMyGroupBinding((LinearLayout) rootView, rlCheck);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
