/*
 * Binds the category_section_layout layout, exposing seven typed views under a RelativeLayout
 * root, including a SwipeRefreshLayout, several app widgets and two plain View fields. inflate
 * creates the tree detached, adds it to the parent when asked, and hands the root to bind. bind
 * searches each id in field order and either constructs the holder with all seven non-null views
 * or throws with the name of the first one not found.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.AutoWrapLayout;
import com.talrania.app.widget.SectionRecyclerView;
import com.talrania.app.widget.SectionScrollView;
import com.talrania.app.widget.SectionTextView;

public final class CategorySectionLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AutoWrapLayout sectionAutowrap;

  public final SectionTextView sectionFlagTv;

  /**
   * Held as plain View, like verticalShadow, so the layout may use any widget class for
   * section_mask and vertical_shadow without breaking the assignment in bind.
   */
  public final View sectionMask;

  public final SectionRecyclerView sectionRecycler;

  /**
   * Typed as the androidx SwipeRefreshLayout; the widget with this id must be that class or a
   * subclass, or bind throws ClassCastException on assignment.
   */
  public final SwipeRefreshLayout sectionSwipeRefresh;

  public final View verticalShadow;

  public final SectionScrollView wrapScrollview;

  private CategorySectionLayoutBinding(RelativeLayout rootView, AutoWrapLayout sectionAutowrap,
      SectionTextView sectionFlagTv, View sectionMask, SectionRecyclerView sectionRecycler,
      SwipeRefreshLayout sectionSwipeRefresh, View verticalShadow,
      SectionScrollView wrapScrollview) {
    this.rootView = rootView;
    this.sectionAutowrap = sectionAutowrap;
    this.sectionFlagTv = sectionFlagTv;
    this.sectionMask = sectionMask;
    this.sectionRecycler = sectionRecycler;
    this.sectionSwipeRefresh = sectionSwipeRefresh;
    this.verticalShadow = verticalShadow;
    this.wrapScrollview = wrapScrollview;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CategorySectionLayoutBinding inflate(LayoutInflater inflater) {
    // With no parent and no attach, addView is skipped and the root is inflated without container
    // layout params.
    return inflate(inflater, null, false);
  }

  public static CategorySectionLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CategorySectionLayoutBinding bind(View rootView) {
    // Each id is remembered before its lookup so a missing view can be named in the error.
    int id;
    // The first null stops all later lookups. With section_recycler and wrap_scrollview both
    // absent, id holds R.id.section_recycler when the block is left, and the error names only that
    // view.
    missingId: {
      id = R.id.section_autowrap;
      AutoWrapLayout sectionAutowrap = rootView.findViewById(R.id.section_autowrap);
      if (sectionAutowrap == null) {
        break missingId;
      }

      id = R.id.section_flag_tv;
      SectionTextView sectionFlagTv = rootView.findViewById(R.id.section_flag_tv);
      if (sectionFlagTv == null) {
        break missingId;
      }

      id = R.id.section_mask;
      View sectionMask = rootView.findViewById(R.id.section_mask);
      if (sectionMask == null) {
        break missingId;
      }

      id = R.id.section_recycler;
      SectionRecyclerView sectionRecycler = rootView.findViewById(R.id.section_recycler);
      if (sectionRecycler == null) {
        break missingId;
      }

      id = R.id.section_swipe_refresh;
      SwipeRefreshLayout sectionSwipeRefresh = rootView.findViewById(R.id.section_swipe_refresh);
      if (sectionSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.vertical_shadow;
      View verticalShadow = rootView.findViewById(R.id.vertical_shadow);
      if (verticalShadow == null) {
        break missingId;
      }

      id = R.id.wrap_scrollview;
      SectionScrollView wrapScrollview = rootView.findViewById(R.id.wrap_scrollview);
      if (wrapScrollview == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all seven lookups succeeded.
      return new CategorySectionLayoutBinding((RelativeLayout) rootView, sectionAutowrap,
          sectionFlagTv, sectionMask, sectionRecycler, sectionSwipeRefresh, verticalShadow,
          wrapScrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
