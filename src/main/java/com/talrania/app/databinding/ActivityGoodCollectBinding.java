/*
 * Binds the goods-collection layout, a RelativeLayout root wrapping a single FrameLayout, to a
 * typed holder that exposes the frame and the root.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityGoodCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout collectFrame;

  private ActivityGoodCollectBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout collectFrame) {
    this.rootView = rootView;
    this.collectFrame = collectFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The optional attach happens afterwards
    // through addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_good_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodCollectBinding bind(@NonNull View rootView) {
    // With only one required child no labeled block is needed. A missing collect_frame throws at
    // once, reporting its resource name.
    int id = R.id.collect_frame;
    FrameLayout collectFrame = rootView.findViewById(id);
    if (collectFrame == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to RelativeLayout, so binding a view of any other type throws
    // ClassCastException.
    return new ActivityGoodCollectBinding((RelativeLayout) rootView, collectFrame);
  }
}
