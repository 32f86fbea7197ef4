/*
 * Binds the layout R.layout.chatting_list_item_right_text, keeping its ConstraintLayout root and
 * four child views in public final fields. Here mvChatcontent is typed as a TextView, so a layout
 * whose view with that id has another class fails inside bind. inflate delegates to bind, which
 * looks the children up in a fixed order and either constructs the binding or reports the first id
 * it could not find.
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

public final class ChattingListItemRightTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mvChatSendFaild;

  @NonNull
  public final TextView mvChatcontent;

  @NonNull
  public final TextView mvSendtime2020;

  @NonNull
  public final CircleImageView mvUserhead;

  private ChattingListItemRightTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mvChatSendFaild, @NonNull TextView mvChatcontent,
      @NonNull TextView mvSendtime2020, @NonNull CircleImageView mvUserhead) {
    this.rootView = rootView;
    this.mvChatSendFaild = mvChatSendFaild;
    this.mvChatcontent = mvChatcontent;
    this.mvSendtime2020 = mvSendtime2020;
    this.mvUserhead = mvUserhead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ChattingListItemRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_width and layout_height become params of the parent's
    // type even though nothing is attached yet.
    View root = inflater.inflate(R.layout.chatting_list_item_right_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemRightTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.mv_chat_send_faild;
      ImageView mvChatSendFaild = rootView.findViewById(id);
      if (mvChatSendFaild == null) {
        break missingId;
      }

      id = R.id.mv_chatcontent;
      // Lookups run in a fixed order. If both mv_chatcontent and mv_userhead were missing, only
      // mv_chatcontent would be named, because the first failure breaks out.
      TextView mvChatcontent = rootView.findViewById(id);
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

      return new ChattingListItemRightTextBinding((ConstraintLayout) rootView, mvChatSendFaild,
          mvChatcontent, mvSendtime2020, mvUserhead);
    }
    // Only reached through a break, so id holds the one resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
