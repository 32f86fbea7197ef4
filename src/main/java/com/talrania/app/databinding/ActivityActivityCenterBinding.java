/*
 * Binds the activity_activity_center layout, which holds a banner, a tab layout, a collapsing app
 * bar with toolbar, a refresh layout and a ViewPager. inflate builds the tree without attaching it
 * and optionally adds it to parent. bind resolves each child by ID in a fixed order and fails on
 * the first one that is absent. The root ConstraintLayout is exposed twice, through getRoot and
 * through the public rootView field, and both hold the same object.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talrania.app.R;
import com.talrania.app.widget.EnhanceTabLayout;
import com.talrania.app.widget.ResizableImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityActivityCenterBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root apart from the public rootView field; bind
   * assigns the same view to both.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConvenientBanner activityBanner;

  @NonNull
  public final EnhanceTabLayout activityTab;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ResizableImageView headImg;

  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final View positionView;

  @NonNull
  public final SmartRefreshLayout refreshscrollview;

  /**
   * Not looked up by ID. bind fills it with the root itself, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Takes the root twice, once for getRoot and once for the public field, plus eleven children; no
   * argument is checked here.
   */
  private ActivityActivityCenterBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConvenientBanner activityBanner, @NonNull EnhanceTabLayout activityTab,
      @NonNull AppBarLayout appBar, @NonNull ImageView close, @NonNull ResizableImageView headImg,
      @NonNull ConstraintLayout headView, @NonNull View positionView,
      @NonNull SmartRefreshLayout refreshscrollview, @NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull ViewPager viewpager) {
    this.rootView_ = rootView_;
    this.activityBanner = activityBanner;
    this.activityTab = activityTab;
    this.appBar = appBar;
    this.close = close;
    this.headImg = headImg;
    this.headView = headView;
    this.positionView = positionView;
    this.refreshscrollview = refreshscrollview;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityActivityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_activity_center, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityCenterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup leaves id set to the ID just searched and jumps past the return to the error
    // below.
    missingId: {
      id = R.id.activity_banner;
      ConvenientBanner activityBanner = rootView.findViewById(id);
      if (activityBanner == null) {
        break missingId;
      }

      id = R.id.activity_tab;
      EnhanceTabLayout activityTab = rootView.findViewById(id);
      if (activityTab == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.head_img;
      ResizableImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.head_view;
      ConstraintLayout headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.position_view;
      View positionView = rootView.findViewById(id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.refreshscrollview;
      SmartRefreshLayout refreshscrollview = rootView.findViewById(id);
      if (refreshscrollview == null) {
        break missingId;
      }

      // The cast runs here, partway through the sequence. A root that is not a ConstraintLayout
      // throws ClassCastException before toolbar, toolbar_layout and viewpager are searched, so a
      // missing one of those is then not reported.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, and root is passed as the public field, so
      // the two constructor arguments are the same object.
      return new ActivityActivityCenterBinding((ConstraintLayout) rootView, activityBanner,
          activityTab, appBar, close, headImg, headView, positionView, refreshscrollview, root,
          toolbar, toolbarLayout, viewpager);
    }
    // getResourceName returns the full package:type/entry name, so a missing viewpager is reported
    // by that name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
