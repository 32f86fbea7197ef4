/*
 * Wraps the fragment_search_recommend layout: a FrameLayout root and a single RecyclerView.
 * inflate builds the tree and calls bind. bind requires recommend_recycler_view to exist under the
 * root and throws a NullPointerException naming it otherwise.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class FragmentSearchRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  private FragmentSearchRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recommendRecyclerView) {
    this.rootView = rootView;
    this.recommendRecyclerView = recommendRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without container layout parameters; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, which bind needs. Any attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.fragment_search_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRecommendBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any failure reaching the throw always reports recommend_recycler_view.
    missingId: {
      RecyclerView recommendRecyclerView = rootView.findViewById(R.id.recommend_recycler_view);
      if (recommendRecyclerView == null) {
        id = R.id.recommend_recycler_view;
        break missingId;
      }

      // A root that is not a FrameLayout raises ClassCastException here.
      return new FragmentSearchRecommendBinding((FrameLayout) rootView, recommendRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
