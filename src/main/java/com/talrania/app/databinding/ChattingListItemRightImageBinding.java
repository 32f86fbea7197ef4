/*
 * Wraps the layout R.layout.chatting_list_item_right_image in an object that holds its
 * ConstraintLayout root and five child views as fields. Both inflate overloads end in bind, which
 * finds each child by id once, so callers read the fields instead of repeating findViewById. bind
 * either returns an instance with every field set or throws, so no field is null on a constructed
 * instance.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ChattingListItemRightImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mvChatSendFaild;

  @NonNull
  public final ImageView mvChatcontent;

  @NonNull
  public final TextView mvSendtime2020;

  @NonNull
  public final CircleImageView mvUserhead;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so bind is the only way in, and bind calls this only after all five lookups have
   * succeeded.
   */
  private ChattingListItemRightImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mvChatSendFaild, @NonNull ImageView mvChatcontent,
      @NonNull TextView mvSendtime2020, @NonNull CircleImageView mvUserhead,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.mvChatSendFaild = mvChatSendFaild;
    this.mvChatcontent = mvChatcontent;
    this.mvSendtime2020 = mvSendtime2020;
    this.mvUserhead = mvUserhead;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingListItemRightImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemRightImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attach is fixed at false so that adding the
    // view is decided by attachToParent below.
    View root = inflater.inflate(R.layout.chatting_list_item_right_image, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemRightImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.mv_chat_send_faild;
      // findViewById searches rootView and its descendants. A view with this id but of another
      // type fails the assignment with ClassCastException rather than taking the missing path.
      ImageView mvChatSendFaild = rootView.findViewById(id);
      if (mvChatSendFaild == null) {
        break missingId;
      }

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

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new ChattingListItemRightImageBinding((ConstraintLayout) rootView, mvChatSendFaild,
          mvChatcontent, mvSendtime2020, mvUserhead, progressBar);
    }
    // If mv_userhead is absent, id still holds R.id.mv_userhead, and getResourceName returns its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
