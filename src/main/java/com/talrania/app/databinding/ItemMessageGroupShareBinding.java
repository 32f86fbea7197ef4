/*
 * Holds typed references to the views of the item_message_group_share layout. These are a
 * CircleImageView avatar, line1 and two text views, under a ConstraintLayout root that is also
 * kept as llCard. Both inflate overloads inflate the layout and call bind, which resolves each
 * child by id and builds the instance through the private constructor.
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

public final class ItemMessageGroupShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final View line1;

  @NonNull
  public final ConstraintLayout llCard;

  @NonNull
  public final TextView tvGroupFlg;

  @NonNull
  public final TextView tvName;

  private ItemMessageGroupShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull View line1, @NonNull ConstraintLayout llCard,
      @NonNull TextView tvGroupFlg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.line1 = line1;
    this.llCard = llCard;
    this.tvGroupFlg = tvGroupFlg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageGroupShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater keeps the root detached while still letting a non-null parent
   * supply layout params. The root is attached afterwards only if attachToParent is true, which
   * requires parent to be non-null.
   */
  @NonNull
  public static ItemMessageGroupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_group_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves iv_avatar, line1, tv_group_flg and tv_name in order. If line1 and tv_name are both
   * missing, the message names only line1.
   */
  @NonNull
  public static ItemMessageGroupShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // A view with this id that is not a CircleImageView fails the assignment with
      // ClassCastException.
      CircleImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      // llCard needs no null check because it is the root view itself. A root of another type
      // fails this cast.
      ConstraintLayout llCard = (ConstraintLayout) rootView;

      id = R.id.tv_group_flg;
      TextView tvGroupFlg = rootView.findViewById(R.id.tv_group_flg);
      if (tvGroupFlg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMessageGroupShareBinding((ConstraintLayout) rootView, ivAvatar, line1, llCard,
          tvGroupFlg, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
