/*
 * Gives typed access to the six views of the brand special-list layout under a ConstraintLayout
 * root: three ImageViews, a ConvenientBanner from the bigkoo banner library, a RecyclerView and a
 * TextView. inflate builds the tree and passes its root to bind. bind resolves each id in
 * field-name order, stops at the first missing one, and otherwise wraps all six in a new binding.
 * bind can also be used on its own with a tree inflated elsewhere.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.talrania.app.R;

public final class ActivityBrandSpecialListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConvenientBanner bannerTitle;

  @NonNull
  public final ImageView headView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvBrandList;

  @NonNull
  public final TextView tvTitle;

  private ActivityBrandSpecialListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ConvenientBanner bannerTitle,
      @NonNull ImageView headView, @NonNull ImageView ivSearch,
      @NonNull RecyclerView rvBrandList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.bannerTitle = bannerTitle;
    this.headView = headView;
    this.ivSearch = ivSearch;
    this.rvBrandList = rvBrandList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandSpecialListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandSpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root rather than the parent. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_brand_special_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandSpecialListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_title;
      // ConvenientBanner is a third-party widget, so the layout must declare that class, or a
      // subclass, under banner_title or this cast throws ClassCastException.
      ConvenientBanner bannerTitle = (ConvenientBanner) rootView.findViewById(id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.headView;
      ImageView headView = (ImageView) rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv_brand_list;
      // If several ids are missing, only the first in this order is reported; for example, a
      // layout without rv_brand_list and tv_title reports rv_brand_list.
      RecyclerView rvBrandList = (RecyclerView) rootView.findViewById(id);
      if (rvBrandList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. The three ImageView arguments must keep the
      // constructor's order, because swapping them would compile and bind the wrong views.
      return new ActivityBrandSpecialListBinding((ConstraintLayout) rootView, back, bannerTitle,
          headView, ivSearch, rvBrandList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
