/*
 * Wraps the chatting_list_item_left_image layout, whose root is a ConstraintLayout, in a holder of
 * four typed children. Those children are an ImageView for mv_chatcontent, TextViews for
 * mv_sendtime2020 and mv_username, and a CircleImageView for mv_userhead. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up the children in a fixed order and
 * either constructs the holder or throws on the first absent id. Fields are final, so the bound
 * views never change.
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
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ChattingListItemLeftImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as an ImageView in this layout, so the view with id mv_chatcontent must be an ImageView
   * or subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView mvChatcontent;

  @NonNull
  public final TextView mvSendtime2020;

  @NonNull
  public final CircleImageView mvUserhead;

  @NonNull
  public final TextView mvUsername;

  private ChattingListItemLeftImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mvChatcontent, @NonNull TextView mvSendtime2020,
      @NonNull CircleImageView mvUserhead, @NonNull TextView mvUsername) {
    this.rootView = rootView;
    this.mvChatcontent = mvChatcontent;
    this.mvSendtime2020 = mvSendtime2020;
    this.mvUserhead = mvUserhead;
    this.mvUsername = mvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingListItemLeftImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemLeftImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The explicit addView below does that when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chatting_list_item_left_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemLeftImageBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Example: if mv_chatcontent exists but is not an ImageView, the assignment throws
    // ClassCastException before the null check runs, so the missing-id path is not taken.
    missingId: {
      id = R.id.mv_chatcontent;
      ImageView mvChatcontent = rootView.findViewById(id);
      if (mvChatcontent == null) {
        break missingId;
      }

      id = R.id.mv_sendtime2020;
      TextView mvSendtime2020 = rootView.findViewById(id);
      if (mvSendtime2020 == null) {
        break missingId;
      }

      id = R.id.mv_userhead;
      CircleImageView mvUserhead = rootView.findViewById(id);
      if (mvUserhead == null) {
        break missingId;
      }

      id = R.id.mv_username;
      TextView mvUsername = rootView.findViewById(id);
      if (mvUsername == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ChattingListItemLeftImageBinding((ConstraintLayout) rootView, mvChatcontent,
          mvSendtime2020, mvUserhead, mvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
