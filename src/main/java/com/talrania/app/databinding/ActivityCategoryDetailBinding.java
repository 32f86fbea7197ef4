/*
 * Gives typed access to the three views of the category detail layout under its LinearLayout root:
 * a RecyclerView, a LinearLayout and a custom EmptyView. inflate builds the tree and hands its
 * root to bind. bind checks each id in field-name order and builds the binding only if all three
 * are found.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.EmptyView;

public final class ActivityCategoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cateSearchRecycler;

  @NonNull
  public final LinearLayout cateSearchTabsContainer;

  @NonNull
  public final EmptyView empty;

  private ActivityCategoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cateSearchRecycler, @NonNull LinearLayout cateSearchTabsContainer,
      @NonNull EmptyView empty) {
    this.rootView = rootView;
    this.cateSearchRecycler = cateSearchRecycler;
    this.cateSearchTabsContainer = cateSearchTabsContainer;
    this.empty = empty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cate_search_recycler;
      RecyclerView cateSearchRecycler = (RecyclerView) rootView.findViewById(id);
      if (cateSearchRecycler == null) {
        break missingId;
      }

      id = R.id.cate_search_tabs_container;
      LinearLayout cateSearchTabsContainer = (LinearLayout) rootView.findViewById(id);
      if (cateSearchTabsContainer == null) {
        break missingId;
      }

      id = R.id.empty;
      // EmptyView is a custom class, so a different class under the empty id throws
      // ClassCastException before the null check.
      EmptyView empty = (EmptyView) rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The nested cate_search_tabs_container is a
      // separate LinearLayout, so the two are not interchangeable.
      return new ActivityCategoryDetailBinding((LinearLayout) rootView, cateSearchRecycler,
          cateSearchTabsContainer, empty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
