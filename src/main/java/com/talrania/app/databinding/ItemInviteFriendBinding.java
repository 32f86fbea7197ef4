/*
 * Binds item_invite_friend, a RelativeLayout root with a uikit CircleImageView avatar and three
 * TextViews. inflate builds the tree and calls bind, which looks up iv_avatar, tv_desc,
 * tv_groupName and tv_join_select in that order. The first one not found stops the lookups and
 * becomes the id in the thrown NullPointerException. The finished binding only holds references to
 * the views and keeps no other state.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ItemInviteFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvJoinSelect;

  /**
   * The constructor is private, so every instance comes from bind after all four child views were
   * found.
   */
  private ItemInviteFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvDesc, @NonNull TextView tvGroupName,
      @NonNull TextView tvJoinSelect) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDesc = tvDesc;
    this.tvGroupName = tvGroupName;
    this.tvJoinSelect = tvJoinSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent, when given, only provides layout
    // params.
    View root = inflater.inflate(R.layout.item_invite_friend, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are missing: with tv_desc and
      // tv_join_select both absent, the message names tv_desc.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_groupName;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_join_select;
      TextView tvJoinSelect = rootView.findViewById(id);
      if (tvJoinSelect == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs last, so a wrong root type is detected only after all four
      // lookups succeed.
      return new ItemInviteFriendBinding((RelativeLayout) rootView, ivAvatar, tvDesc, tvGroupName,
          tvJoinSelect);
    }
    // Only a break reaches this line, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
