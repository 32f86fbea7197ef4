/*
 * Binds the chatting_list_item_left_voice layout to seven typed view fields plus its LinearLayout
 * root. The inflate overloads create the view tree and pass it to bind. bind resolves the IDs one
 * after another and fails fast on the first one that is absent. An instance exists only after
 * every lookup succeeds, so none of its NonNull fields is ever null.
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

public final class ChattingListItemLeftVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView evChatcontentPlayStatusForVoice;

  /**
   * Declared as plain View, so whatever widget class the layout puts under iv_dot passes the
   * lookup without a cast error.
   */
  @NonNull
  public final View ivDot;

  /**
   * mv_chatcontent is a TextView in this layout but an ImageView in the left video item, so
   * swapping layouts between bindings fails with a ClassCastException during bind.
   */
  @NonNull
  public final TextView mvChatcontent;

  @NonNull
  public final FrameLayout mvChatcontentMainLayout;

  @NonNull
  public final TextView mvSendtime2020;

  @NonNull
  public final CircleImageView mvUserhead;

  @NonNull
  public final TextView mvUsername;

  private ChattingListItemLeftVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView evChatcontentPlayStatusForVoice, @NonNull View ivDot,
      @NonNull TextView mvChatcontent, @NonNull FrameLayout mvChatcontentMainLayout,
      @NonNull TextView mvSendtime2020, @NonNull CircleImageView mvUserhead,
      @NonNull TextView mvUsername) {
    this.rootView = rootView;
    this.evChatcontentPlayStatusForVoice = evChatcontentPlayStatusForVoice;
    this.ivDot = ivDot;
    this.mvChatcontent = mvChatcontent;
    this.mvChatcontentMainLayout = mvChatcontentMainLayout;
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
  public static ChattingListItemLeftVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload that inflates the layout with no container and no attachment; the
    // caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemLeftVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so the returned
    // binding's root is the inflated item itself in both cases. A true flag with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.chatting_list_item_left_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemLeftVoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The shared id variable records which lookup is in progress. Breaking out of the labeled
    // block skips the constructor and jumps to the error path with that ID.
    missingId: {
      id = R.id.ev_chatcontent_playStatus_for_voice;
      ImageView evChatcontentPlayStatusForVoice = rootView.findViewById(id);
      if (evChatcontentPlayStatusForVoice == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      // A failed type check cannot happen here because the target type is View, so only absence
      // ends this step.
      View ivDot = rootView.findViewById(id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.mv_chatcontent;
      TextView mvChatcontent = rootView.findViewById(id);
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

      // This point is reached only after all seven lookups have returned non-null views. The cast
      // of rootView assumes the layout's top element is a LinearLayout.
      return new ChattingListItemLeftVoiceBinding((LinearLayout) rootView,
          evChatcontentPlayStatusForVoice, ivDot, mvChatcontent, mvChatcontentMainLayout,
          mvSendtime2020, mvUserhead, mvUsername);
    }
    // The resource name of the first missing ID becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
