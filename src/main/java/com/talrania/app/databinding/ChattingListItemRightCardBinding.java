/*
 * Exposes the chatting_list_item_right_card layout as four typed views under a LinearLayout root.
 * The inflate overloads build the tree and then call bind. bind checks each ID in turn and stops
 * at the first one that is missing. Its field set matches the right circle binding, but each class
 * inflates and validates only its own layout resource.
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

public final class ChattingListItemRightCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mvChatSendFaild;

  /**
   * mv_chatcontent is a LinearLayout here but a FrameLayout in the brand, event and group items,
   * so the declared type must match this layout's XML.
   */
  @NonNull
  public final LinearLayout mvChatcontent;

  @NonNull
  public final TextView mvSendtime2020;

  @NonNull
  public final CircleImageView mvUserhead;

  private ChattingListItemRightCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mvChatSendFaild, @NonNull LinearLayout mvChatcontent,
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
  public static ChattingListItemRightCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller receives a detached root and must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemRightCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than by the inflater, so the root is
    // returned either way. A true flag with a null parent throws a NullPointerException in
    // addView.
    View root = inflater.inflate(R.layout.chatting_list_item_right_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemRightCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The lookups run in a fixed order, and the break carries the first failing ID out to the
    // error path; IDs after it are never checked.
    missingId: {
      id = R.id.mv_chat_send_faild;
      ImageView mvChatSendFaild = rootView.findViewById(id);
      if (mvChatSendFaild == null) {
        break missingId;
      }

      id = R.id.mv_chatcontent;
      LinearLayout mvChatcontent = rootView.findViewById(id);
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

      // Constructed only after all four views are found. The root cast assumes the top element is
      // a LinearLayout, and any other root type throws a ClassCastException.
      return new ChattingListItemRightCardBinding((LinearLayout) rootView, mvChatSendFaild,
          mvChatcontent, mvSendtime2020, mvUserhead);
    }
    // The reported name comes from whichever ID was stored last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
