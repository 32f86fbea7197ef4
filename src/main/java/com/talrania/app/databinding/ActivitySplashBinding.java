/*
 * Binds the activity_splash layout, whose FrameLayout root must contain a view with the ID
 * guide_position. inflate builds the tree and passes it to bind, which either returns the binding
 * or throws a NullPointerException that names that ID.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View guidePosition;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull View guidePosition) {
    this.rootView = rootView;
    this.guidePosition = guidePosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching happens separately, below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child, so a failure here is the only way to reach the throw after the
      // block.
      id = R.id.guide_position;
      View guidePosition = rootView.findViewById(id);
      if (guidePosition == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the lookup succeeds. A root of another type throws
      // ClassCastException.
      return new ActivitySplashBinding((FrameLayout) rootView, guidePosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
