/*
 * Binds item_community_banner, a RelativeLayout root holding one rounded-corner image view.
 * inflate creates the view and bind fetches the single child by ID, throwing a
 * NullPointerException with its resource name if the child is absent.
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
import com.talrania.app.widget.CustomRoundAngleImageView;

public final class ItemCommunityBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * App widget type; the view found by bind must be a CustomRoundAngleImageView, or the assignment
   * fails with ClassCastException.
   */
  @NonNull
  public final CustomRoundAngleImageView circleBannerImage;

  private ItemCommunityBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRoundAngleImageView circleBannerImage) {
    this.rootView = rootView;
    this.circleBannerImage = circleBannerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the addView below attaches it only on request and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_community_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.circle_banner_image;
      CustomRoundAngleImageView circleBannerImage = rootView.findViewById(id);
      if (circleBannerImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the child has been found.
      return new ItemCommunityBannerBinding((RelativeLayout) rootView, circleBannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
