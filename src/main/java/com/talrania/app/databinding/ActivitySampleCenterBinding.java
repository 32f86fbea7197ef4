/*
 * Holds typed references to the views of the sample-center layout, built either by inflating that
 * layout or from an existing root. bind checks three ids in order and throws on the first one that
 * is absent, naming it in the message.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivitySampleCenterBinding implements ViewBinding {
  /**
   * The view given to bind, which getRoot returns. It is kept apart from the public rootView
   * field, which is whatever view carries R.id.rootView and may be this same view, since
   * findViewById also matches the view it is called on.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView sampleRecycler;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivitySampleCenterBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView sampleRecycler,
      @NonNull NestedScrollView scrollView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.sampleRecycler = sampleRecycler;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySampleCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for addView after inflation, so passing true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ActivitySampleCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sample_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rootView;
      ConstraintLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.sample_recycler;
      RecyclerView sampleRecycler = rootView.findViewById(id);
      if (sampleRecycler == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Casting the passed root to ConstraintLayout throws ClassCastException for any other type.
      return new ActivitySampleCenterBinding((ConstraintLayout) rootView, rootLayout, sampleRecycler,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
