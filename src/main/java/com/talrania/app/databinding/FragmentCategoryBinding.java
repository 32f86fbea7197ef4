/*
 * Binds the category screen layout: bind finds the tab layout, view pager, search icon and a
 * positioning view by id, takes the root itself as mainContent, and throws a NullPointerException
 * naming the first id it cannot find. The inflate overloads build R.layout.fragment_category and
 * pass its root to bind, adding it to a parent only on request.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrania.app.R;
import com.melrovan.commonlib.widget.MyTabLayout;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTabLayout categoryTab;

  @NonNull
  public final ViewPager categoryViewpager;

  @NonNull
  public final ImageView ivCategorySearch;

  /**
   * The same object as the root returned by getRoot; bind fills both from the view it is given.
   */
  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final View positionView;

  private FragmentCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTabLayout categoryTab, @NonNull ViewPager categoryViewpager,
      @NonNull ImageView ivCategorySearch, @NonNull RelativeLayout mainContent,
      @NonNull View positionView) {
    this.rootView = rootView;
    this.categoryTab = categoryTab;
    this.categoryViewpager = categoryViewpager;
    this.ivCategorySearch = ivCategorySearch;
    this.mainContent = mainContent;
    this.positionView = positionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    // parent must be non-null on this path, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category_tab;
      MyTabLayout categoryTab = rootView.findViewById(id);
      if (categoryTab == null) {
        break missingId;
      }

      id = R.id.category_viewpager;
      ViewPager categoryViewpager = rootView.findViewById(id);
      if (categoryViewpager == null) {
        break missingId;
      }

      id = R.id.iv_category_search;
      ImageView ivCategorySearch = rootView.findViewById(id);
      if (ivCategorySearch == null) {
        break missingId;
      }

      // No lookup is done: the root is cast and used directly, so id still holds
      // iv_category_search here, and a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view message.
      RelativeLayout mainContent = (RelativeLayout) rootView;

      id = R.id.positionView;
      View positionView = rootView.findViewById(id);
      if (positionView == null) {
        break missingId;
      }

      return new FragmentCategoryBinding((RelativeLayout) rootView, categoryTab, categoryViewpager,
          ivCategorySearch, mainContent, positionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
