/*
 * Wraps an item_single_circle_image layout whose root is itself a CircleImageView, so getRoot and
 * ivAvatar return the same view object. inflate builds the tree and bind only casts it, with no
 * child lookups.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ItemSingleCircleImageBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  private ItemSingleCircleImageBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleCircleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleCircleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_single_circle_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleCircleImageBinding bind(@NonNull View rootView) {
    // The casts below accept null without complaint. Without this check a null root would produce
    // a binding whose fields are null, instead of failing here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here. That is the only failure left
    // once the null check has passed.
    CircleImageView ivAvatar = (CircleImageView) rootView;

    return new ItemSingleCircleImageBinding((CircleImageView) rootView, ivAvatar);
  }
}
