/*
 * Binds the activity_video_list layout: a ConstraintLayout root holding a LinearLayout tab
 * container, a HorizontalScrollView indicator and a CustViewPager. inflate builds the layout and
 * delegates to bind. bind looks up the three children by ID in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.CustViewPager;

public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final HorizontalScrollView videoIndicator;

  @NonNull
  public final CustViewPager videoViewpager;

  private ActivityVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout tabContainer, @NonNull HorizontalScrollView videoIndicator,
      @NonNull CustViewPager videoViewpager) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
    this.videoIndicator = videoIndicator;
    this.videoViewpager = videoViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the root as the value passed to bind; the manual addView then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so a failed lookup leaves the ID that was missing.
    missingId: {
      id = R.id.tab_container;
      LinearLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.video_indicator;
      HorizontalScrollView videoIndicator = rootView.findViewById(id);
      if (videoIndicator == null) {
        break missingId;
      }

      id = R.id.video_viewpager;
      CustViewPager videoViewpager = rootView.findViewById(id);
      if (videoViewpager == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityVideoListBinding((ConstraintLayout) rootView, tabContainer,
          videoIndicator, videoViewpager);
    }
    // The resource name of the missing ID makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
