/*
 * Holds typed references to the views of the chatting_list_item_left_video layout so callers can
 * reach them without repeated lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind finds six child views by ID and stops at the first one that is absent.
 * Otherwise it builds an instance whose fields never change afterwards, and getRoot returns the
 * LinearLayout that the whole tree hangs from.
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

public final class ChattingListItemLeftVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mvChatcontent;

  @NonNull
  public final FrameLayout mvChatcontentMainLayout;

  @NonNull
  public final TextView mvSendtime2020;

  @NonNull
  public final CircleImageView mvUserhead;

  @NonNull
  public final TextView mvUsername;

  @NonNull
  public final TextView tvTime;

  private ChattingListItemLeftVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mvChatcontent, @NonNull FrameLayout mvChatcontentMainLayout,
      @NonNull TextView mvSendtime2020, @NonNull CircleImageView mvUserhead,
      @NonNull TextView mvUsername, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.mvChatcontent = mvChatcontent;
    this.mvChatcontentMainLayout = mvChatcontentMainLayout;
    this.mvSendtime2020 = mvSendtime2020;
    this.mvUserhead = mvUserhead;
    this.mvUsername = mvUsername;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingListItemLeftVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout params are not resolved against any container
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemLeftVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params are resolved against it; attaching
    // happens separately below, so parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.chatting_list_item_left_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemLeftVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming exactly the
    // missing view. For example, if mv_chatcontent is found but mv_chatcontent_main_layout is not,
    // the message reports the second ID and no later ID is tried.
    missingId: {
      id = R.id.mv_chatcontent;
      // findViewById searches the root and its descendants and is generic in its return type. A
      // view with this ID but of another class therefore fails with a ClassCastException at this
      // assignment instead of reaching the null check.
      ImageView mvChatcontent = rootView.findViewById(id);
      if (mvChatcontent == null) {
        break missingId;
      }

      id = R.id.mv_chatcontent_main_layout;
      FrameLayout mvChatcontentMainLayout = rootView.findViewById(id);
      if (mvChatcontentMainLayout == null) {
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ChattingListItemLeftVideoBinding((LinearLayout) rootView, mvChatcontent,
          mvChatcontentMainLayout, mvSendtime2020, mvUserhead, mvUsername, tvTime);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the exception
    // text shows which layout ID is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
