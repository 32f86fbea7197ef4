/*
 * Binds the chatting_list_item_right_group layout: a LinearLayout root holding a send-state image,
 * a FrameLayout content area, a time text and a CircleImageView. The inflate overloads create the
 * views and delegate to bind. bind resolves the four IDs in order and fails on the first missing
 * one. Instances are built only through bind, so their final fields are set once and are never
 * null.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ChattingListItemRightGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mvChatSendFaild;

  /**
   * A FrameLayout in this layout, while the card and circle items bind the same ID as a
   * LinearLayout, so each binding must be used only with its own layout resource.
   */
  @NonNull
  public final FrameLayout mvChatcontent;

  @NonNull
  public final TextView mvSendtime2020;

  @NonNull
  public final CircleImageView mvUserhead;

  private ChattingListItemRightGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mvChatSendFaild, @NonNull FrameLayout mvChatcontent,
      @NonNull TextView mvSendtime2020, @NonNull CircleImageView mvUserhead) {
    this.rootView = rootView;
    this.mvChatSendFaild = mvChatSendFaild;
    this.mvChatcontent = mvChatcontent;
    this.mvSendtime2020 = mvSendtime2020;
    this.mvUserhead = mvUserhead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingListItemRightGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemRightGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent during inflation, and attaching happens only through the
    // addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chatting_list_item_right_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemRightGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // A break exits with id set to the first ID whose lookup returned null, and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.mv_chat_send_faild;
      ImageView mvChatSendFaild = rootView.findViewById(id);
      if (mvChatSendFaild == null) {
        break missingId;
      }

      id = R.id.mv_chatcontent;
      FrameLayout mvChatcontent = rootView.findViewById(id);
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

      // All four views are present here. A root that is not a LinearLayout throws a
      // ClassCastException at the cast.
      return new ChattingListItemRightGroupBinding((LinearLayout) rootView, mvChatSendFaild,
          mvChatcontent, mvSendtime2020, mvUserhead);
    }
    // Produces the full resource name of the missing ID for the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
