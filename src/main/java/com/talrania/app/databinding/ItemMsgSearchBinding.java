/*
 * Holds typed references to the avatar, digest, session name and time views of the item_msg_search
 * layout, with a ConstraintLayout root. The inflate overloads build the view tree and hand its
 * root to bind. bind resolves each child by id and constructs the instance once all four are
 * found.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ItemMsgSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvDigest;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvTime;

  private ItemMsgSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvDigest,
      @NonNull TextView tvSessionName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDigest = tvDigest;
    this.tvSessionName = tvSessionName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach set to false and is attached by addView only when
   * attachToParent is true, which needs a non-null parent. A given parent still sets the root's
   * layout params.
   */
  @NonNull
  public static ItemMsgSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds iv_avatar, tv_digest, tv_session_name and tv_time in order. If tv_digest is missing, the
   * message names it and the later ids are never checked. The final cast throws ClassCastException
   * for a root that is not a ConstraintLayout.
   */
  @NonNull
  public static ItemMsgSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // A view with this id must be a CircleImageView, or the assignment throws
      // ClassCastException.
      CircleImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_digest;
      TextView tvDigest = rootView.findViewById(R.id.tv_digest);
      if (tvDigest == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = rootView.findViewById(R.id.tv_session_name);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemMsgSearchBinding((ConstraintLayout) rootView, ivAvatar, tvDigest,
          tvSessionName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
