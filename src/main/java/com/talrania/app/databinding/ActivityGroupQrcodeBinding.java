/*
 * Holds typed references to the views of the group QR-code layout, with a LinearLayout root. Both
 * inflate overloads create the view tree and pass it to bind. bind looks up each required child by
 * ID, in a fixed order. At the first child that is not found it throws with that ID's resource
 * name; otherwise it builds the immutable holder. Callers use getRoot as the content view and then
 * read the public fields.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ActivityGroupQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LinearLayout llPicture;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvSavePhoto;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so instances only come from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ActivityGroupQrcodeBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivCode, @NonNull LinearLayout llPicture, @NonNull TextView tvCount,
      @NonNull TextView tvGroupName, @NonNull TextView tvSavePhoto, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCode = ivCode;
    this.llPicture = llPicture;
    this.tvCount = tvCount;
    this.tvGroupName = tvGroupName;
    this.tvSavePhoto = tvSavePhoto;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be generated, and attaching is done by
    // hand below. This means parent must be non-null whenever attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_group_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. For
    // example, if iv_code is absent, the message ends with its resource name, such as
    // "com.talrania.app:id/iv_code".
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.ll_picture;
      LinearLayout llPicture = rootView.findViewById(id);
      if (llPicture == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_groupName;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_save_photo;
      TextView tvSavePhoto = rootView.findViewById(id);
      if (tvSavePhoto == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding a view tree with any other
      // root type throws ClassCastException here.
      return new ActivityGroupQrcodeBinding((LinearLayout) rootView, ivAvatar, ivCode, llPicture,
          tvCount, tvGroupName, tvSavePhoto, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
