/*
 * Binds the guide layout, whose RelativeLayout root contains a ViewPager and a plain View. inflate
 * builds the layout and passes it to bind. bind checks the two IDs in order and throws, naming the
 * first one that is missing; otherwise it returns a holder that exposes both views.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrania.app.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget class declared in XML for guide_position satisfies the
   * lookup without a cast failure.
   */
  @NonNull
  public final View guidePosition;

  @NonNull
  public final ViewPager guideViewpager;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull View guidePosition,
      @NonNull ViewPager guideViewpager) {
    this.rootView = rootView;
    this.guidePosition = guidePosition;
    this.guideViewpager = guideViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent manually only when attachToParent is true, which requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guide_position;
      View guidePosition = rootView.findViewById(id);
      if (guidePosition == null) {
        break missingId;
      }

      id = R.id.guide_viewpager;
      ViewPager guideViewpager = rootView.findViewById(id);
      if (guideViewpager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after
      // both lookups have succeeded.
      return new ActivityGuideBinding((RelativeLayout) rootView, guidePosition, guideViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
