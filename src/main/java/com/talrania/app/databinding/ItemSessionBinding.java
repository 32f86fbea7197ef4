/*
 * Binds the item_session layout, whose root is a ConstraintLayout, to nine child views: an avatar
 * of the app's CircleImageView type, three ImageViews and five TextViews. inflate parses the
 * layout and passes its root to bind, which looks up each ID in a fixed order and builds the
 * binding only when every one is present. On the first missing ID it stops and throws a
 * NullPointerException naming that ID, so no partly filled binding is returned.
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

import com.talrania.app.R;
import com.talrania.app.wxapi.CircleImageView;

public final class ItemSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field type is CircleImageView, so the view at iv_avatar must be that class or a subclass.
   * A plain ImageView there makes bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivForbid;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final TextView tvDigest;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnreadNum;

  private ItemSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivDot, @NonNull ImageView ivForbid,
      @NonNull ImageView ivTransfer, @NonNull TextView tvDigest, @NonNull TextView tvMark,
      @NonNull TextView tvSessionName, @NonNull TextView tvTime, @NonNull TextView tvUnreadNum) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivDot = ivDot;
    this.ivForbid = ivForbid;
    this.ivTransfer = ivTransfer;
    this.tvDigest = tvDigest;
    this.tvMark = tvMark;
    this.tvSessionName = tvSessionName;
    this.tvTime = tvTime;
    this.tvUnreadNum = tvUnreadNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent to get layout params, but the inflater never attaches it.
   * When attachToParent is true, parent must be non-null and the root is added afterwards.
   */
  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = rootView.findViewById(id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_forbid;
      ImageView ivForbid = rootView.findViewById(id);
      if (ivForbid == null) {
        break missingId;
      }

      id = R.id.iv_transfer;
      ImageView ivTransfer = rootView.findViewById(id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = R.id.tv_digest;
      TextView tvDigest = rootView.findViewById(id);
      if (tvDigest == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = rootView.findViewById(id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor below means all nine views were
      // found.
      id = R.id.tv_unreadNum;
      TextView tvUnreadNum = rootView.findViewById(id);
      if (tvUnreadNum == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
      // after all lookups have succeeded.
      return new ItemSessionBinding((ConstraintLayout) rootView, ivAvatar, ivDot, ivForbid,
          ivTransfer, tvDigest, tvMark, tvSessionName, tvTime, tvUnreadNum);
    }
    // For example, with tv_mark missing the message gives a name ending in id/tv_mark, because id
    // was set to that value just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
