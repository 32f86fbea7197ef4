/*
 * Gives typed access to the announce layout's children: an edit field, an avatar image, a header
 * container and two text views under a LinearLayout root. Both inflate methods build the tree from
 * R.layout.activity_announce and pass its root to bind. bind looks up each child by ID and throws
 * a NullPointerException naming the first one it cannot find. Otherwise it hands every view to the
 * private constructor, and the final fields keep the instance tied to that one tree.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ActivityAnnounceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAnnounce;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ConstraintLayout llHead;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  private ActivityAnnounceBinding(@NonNull LinearLayout rootView, @NonNull EditText etAnnounce,
      @NonNull CircleImageView ivAvatar, @NonNull ConstraintLayout llHead,
      @NonNull TextView tvNickName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etAnnounce = etAnnounce;
    this.ivAvatar = ivAvatar;
    this.llHead = llHead;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to produce layout
    // parameters, so callers that need them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root. Attaching is
    // done separately so that the inflated root, not the parent, is what reaches bind.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnounceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the error path below, and a full pass
    // returns from inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.et_announce;
      EditText etAnnounce = rootView.findViewById(id);
      if (etAnnounce == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_head;
      ConstraintLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAnnounceBinding((LinearLayout) rootView, etAnnounce, ivAvatar, llHead,
          tvNickName, tvTime);
    }
    // id still holds the ID of the failed lookup, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
