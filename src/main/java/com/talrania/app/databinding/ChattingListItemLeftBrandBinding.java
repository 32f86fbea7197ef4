/*
 * Turns the chatting_list_item_left_brand layout into a holder of four typed child views: a
 * FrameLayout for mv_chatcontent, two TextViews and a CircleImageView. Both inflate overloads hand
 * the new root to bind. bind resolves the children in a fixed order and either builds the holder
 * or throws on the first id it cannot find. All fields are final and set only in the private
 * constructor, so a holder keeps the same views for its whole life.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ChattingListItemLeftBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Because the lookup in bind assigns to a FrameLayout, the view with id mv_chatcontent must be a
   * FrameLayout, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout mvChatcontent;

  @NonNull
  public final TextView mvSendtime2020;

  @NonNull
  public final CircleImageView mvUserhead;

  @NonNull
  public final TextView mvUsername;

  private ChattingListItemLeftBrandBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mvChatcontent, @NonNull TextView mvSendtime2020,
      @NonNull CircleImageView mvUserhead, @NonNull TextView mvUsername) {
    this.rootView = rootView;
    this.mvChatcontent = mvChatcontent;
    this.mvSendtime2020 = mvSendtime2020;
    this.mvUserhead = mvUserhead;
    this.mvUsername = mvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingListItemLeftBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemLeftBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added by the explicit addView below. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.chatting_list_item_left_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemLeftBrandBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Example: if mv_chatcontent and mv_sendtime2020 are found but mv_userhead is not, the block
    // breaks with id equal to R.id.mv_userhead. mv_username is then never looked up.
    missingId: {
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

      id = R.id.mv_username;
      TextView mvUsername = rootView.findViewById(id);
      if (mvUsername == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching the type that getRoot
      // returns.
      return new ChattingListItemLeftBrandBinding((LinearLayout) rootView, mvChatcontent,
          mvSendtime2020, mvUserhead, mvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
