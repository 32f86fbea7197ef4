/*
 * Inflates the fragment_community_main layout and holds its tab layout, view pager, text, position
 * view and image in final fields. inflate always inflates without attaching the root, then hands
 * it to bind. bind looks up each view by id in a fixed order and throws on the first one missing.
 * The root itself serves as mainContent, so that view needs no lookup.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrania.app.R;
import com.melrovan.commonlib.widget.MyTabLayout;

public final class FragmentCommunityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTabLayout communityTab;

  @NonNull
  public final ViewPager communityViewpager;

  @NonNull
  public final TextView consultTv;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final View positionView;

  @NonNull
  public final ImageView tagImg;

  private FragmentCommunityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTabLayout communityTab, @NonNull ViewPager communityViewpager,
      @NonNull TextView consultTv, @NonNull ConstraintLayout mainContent,
      @NonNull View positionView, @NonNull ImageView tagImg) {
    this.rootView = rootView;
    this.communityTab = communityTab;
    this.communityViewpager = communityViewpager;
    this.consultTv = consultTv;
    this.mainContent = mainContent;
    this.positionView = positionView;
    this.tagImg = tagImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML are not turned into layout params
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, so the root is added with addView
    // below; parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_community_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // When several views are missing, only the first in this lookup order is reported.
    missingId: {
      id = R.id.community_tab;
      MyTabLayout communityTab = rootView.findViewById(id);
      if (communityTab == null) {
        break missingId;
      }

      id = R.id.community_viewpager;
      ViewPager communityViewpager = rootView.findViewById(id);
      if (communityViewpager == null) {
        break missingId;
      }

      id = R.id.consult_tv;
      TextView consultTv = rootView.findViewById(id);
      if (consultTv == null) {
        break missingId;
      }

      // The root doubles as mainContent, so it is cast instead of searched; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.position_view;
      View positionView = rootView.findViewById(id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.tag_img;
      ImageView tagImg = rootView.findViewById(id);
      if (tagImg == null) {
        break missingId;
      }

      return new FragmentCommunityMainBinding((ConstraintLayout) rootView, communityTab,
          communityViewpager, consultTv, mainContent, positionView, tagImg);
    }
    // getResourceName gives the qualified name, with package and type, rather than the bare
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
