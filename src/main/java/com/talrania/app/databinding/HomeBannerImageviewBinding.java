/*
 * Wraps the home_banner_imageview layout: a RelativeLayout root and one PressedImageView. inflate
 * builds the tree and passes it to bind. bind requires home_banner_image under the root and
 * otherwise throws a NullPointerException carrying that ID's resource name.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.PressedImageView;

public final class HomeBannerImageviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PressedImageView homeBannerImage;

  private HomeBannerImageviewBinding(@NonNull RelativeLayout rootView,
      @NonNull PressedImageView homeBannerImage) {
    this.rootView = rootView;
    this.homeBannerImage = homeBannerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets the parent supply layout parameters while inflate still returns the layout
    // root. addView below attaches it when asked.
    View root = inflater.inflate(R.layout.home_banner_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerImageviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view with this ID that is not a PressedImageView fails with ClassCastException on
      // assignment.
      PressedImageView homeBannerImage = rootView.findViewById(R.id.home_banner_image);
      if (homeBannerImage == null) {
        id = R.id.home_banner_image;
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; another type raises ClassCastException.
      return new HomeBannerImageviewBinding((RelativeLayout) rootView, homeBannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
