/*
 * Wraps the fragment_square_new layout: a CoordinatorLayout root holding a TextView, a Material
 * TabLayout and a ViewPager2. inflate builds the tree and passes it to bind. bind finds the three
 * children in order and throws naming the first missing one. The binding only stores the
 * references and does not connect the tabs to the pager, so callers must do that.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talrania.app.R;

public final class FragmentSquareNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as a TextView, so the view with ID search_view must be a TextView or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final TextView searchView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentSquareNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView searchView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSquareNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only. Attachment is done separately so
    // bind gets the layout root.
    View root = inflater.inflate(R.layout.fragment_square_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquareNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run search_view, tab_layout, then view_pager2. If tab_layout is missing, view_pager2
    // is never searched and the message names tab_layout.
    missingId: {
      TextView searchView = rootView.findViewById(R.id.search_view);
      if (searchView == null) {
        id = R.id.search_view;
        break missingId;
      }

      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        id = R.id.tab_layout;
        break missingId;
      }

      ViewPager2 viewPager2 = rootView.findViewById(R.id.view_pager2);
      if (viewPager2 == null) {
        id = R.id.view_pager2;
        break missingId;
      }

      // The root must be a CoordinatorLayout; otherwise a ClassCastException is thrown.
      return new FragmentSquareNewBinding((CoordinatorLayout) rootView, searchView, tabLayout,
          viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
