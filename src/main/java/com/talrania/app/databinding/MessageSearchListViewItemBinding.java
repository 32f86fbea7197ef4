/*
 * Binds seven child views of one message_search_list_view_item row to final fields, so code that
 * fills the row never has to search its tree again. inflate builds the row and passes its root to
 * bind. bind resolves the seven ids in a fixed order and fails fast with the resource name of the
 * first one that is absent. The root must be a RelativeLayout.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public final class MessageSearchListViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final HeadImageView imgHead;

  @NonNull
  public final ImageView imgMsgStatus;

  @NonNull
  public final FrameLayout portraitPanel;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNickName;

  private MessageSearchListViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull HeadImageView imgHead, @NonNull ImageView imgMsgStatus,
      @NonNull FrameLayout portraitPanel, @NonNull TextView tvDateTime, @NonNull TextView tvMessage,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.imgHead = imgHead;
    this.imgMsgStatus = imgMsgStatus;
    this.portraitPanel = portraitPanel;
    this.tvDateTime = tvDateTime;
    this.tvMessage = tvMessage;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageSearchListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for callers with no container, the same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageSearchListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand means the row's own root
    // is bound whether or not it was attached. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.message_search_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSearchListViewItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the constructor call and lands on the shared error path after
    // the block. Views found before the missing one are simply dropped.
    missingId: {
      id = R.id.bottom_line;
      // Typed as a plain View, so any view class carrying this id passes the lookup.
      View bottomLine = rootView.findViewById(R.id.bottom_line);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.img_head;
      HeadImageView imgHead = rootView.findViewById(R.id.img_head);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_msg_status;
      ImageView imgMsgStatus = rootView.findViewById(R.id.img_msg_status);
      if (imgMsgStatus == null) {
        break missingId;
      }

      id = R.id.portrait_panel;
      FrameLayout portraitPanel = rootView.findViewById(R.id.portrait_panel);
      if (portraitPanel == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = rootView.findViewById(R.id.tv_date_time);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(R.id.tv_nick_name);
      if (tvNickName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the root to be a
      // RelativeLayout, otherwise ClassCastException is thrown instead of the missing-view error.
      return new MessageSearchListViewItemBinding((RelativeLayout) rootView, bottomLine, imgHead,
          imgMsgStatus, portraitPanel, tvDateTime, tvMessage, tvNickName);
    }
    // getResourceName itself throws Resources.NotFoundException if the id cannot be resolved to a
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
