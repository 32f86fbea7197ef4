/*
 * Wraps one inflated item_single_image layout, a RelativeLayout root with three ImageViews, and
 * exposes them as final fields. Both inflate overloads build the tree and pass it to bind. bind
 * looks up each child by id and is the only caller of the private constructor, so every instance
 * holds all three views.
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

import com.talrania.app.R;

public final class ItemSingleImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final ImageView ivVideoDefault;

  private ItemSingleImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivPlayer, @NonNull ImageView ivVideoDefault) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPlayer = ivPlayer;
    this.ivVideoDefault = ivVideoDefault;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root. The addView below attaches
    // it, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_single_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleImageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // Lookups run in the order iv_avatar, iv_player, iv_video_default. id is set before each
    // lookup, so after a break it names the first view that was not found, and the message reports
    // that one view's resource name.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_player;
      ImageView ivPlayer = rootView.findViewById(R.id.iv_player);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.iv_video_default;
      ImageView ivVideoDefault = rootView.findViewById(R.id.iv_video_default);
      if (ivVideoDefault == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after every lookup has passed, so a wrong root type
      // surfaces as ClassCastException.
      return new ItemSingleImageBinding((RelativeLayout) rootView, ivAvatar, ivPlayer,
          ivVideoDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
