/*
 * Binds the layout R.layout.chatting_list_item_right_voice, which has the most children in this
 * group: eight child views under a LinearLayout root. Besides the text and avatar views it keeps
 * two FrameLayouts, mvChatcontentMainLayout and mvUserheadLayout, an ImageView
 * evChatcontentPlayStatusForVoice, and ivDot, which is held only as a plain View. bind resolves
 * all eight ids in order and throws on the first one that is absent. Otherwise the private
 * constructor stores them in final fields that callers read directly.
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

public final class ChattingListItemRightVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView evChatcontentPlayStatusForVoice;

  /**
   * Typed as View, so any view class with id iv_dot satisfies bind. Callers needing a subtype must
   * cast it themselves.
   */
  @NonNull
  public final View ivDot;

  @NonNull
  public final ImageView mvChatSendFaild;

  /**
   * Unlike the image and video rows, mvChatcontent here is a TextView.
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
  public final FrameLayout mvUserheadLayout;

  /**
   * Parameter order matches the lookup order in bind.
   */
  private ChattingListItemRightVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView evChatcontentPlayStatusForVoice, @NonNull View ivDot,
      @NonNull ImageView mvChatSendFaild, @NonNull TextView mvChatcontent,
      @NonNull FrameLayout mvChatcontentMainLayout, @NonNull TextView mvSendtime2020,
      @NonNull CircleImageView mvUserhead, @NonNull FrameLayout mvUserheadLayout) {
    this.rootView = rootView;
    this.evChatcontentPlayStatusForVoice = evChatcontentPlayStatusForVoice;
    this.ivDot = ivDot;
    this.mvChatSendFaild = mvChatSendFaild;
    this.mvChatcontent = mvChatcontent;
    this.mvChatcontentMainLayout = mvChatcontentMainLayout;
    this.mvSendtime2020 = mvSendtime2020;
    this.mvUserhead = mvUserhead;
    this.mvUserheadLayout = mvUserheadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingListItemRightVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemRightVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the value passed to bind is the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.chatting_list_item_right_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemRightVoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ev_chatcontent_playStatus_for_voice;
      ImageView evChatcontentPlayStatusForVoice = rootView.findViewById(id);
      if (evChatcontentPlayStatusForVoice == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      // No type narrower than View is required, so only absence of the id can fail this step.
      View ivDot = rootView.findViewById(id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.mv_chat_send_faild;
      ImageView mvChatSendFaild = rootView.findViewById(id);
      if (mvChatSendFaild == null) {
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

      id = R.id.mv_userhead_layout;
      FrameLayout mvUserheadLayout = rootView.findViewById(id);
      if (mvUserheadLayout == null) {
        break missingId;
      }

      // The root cast needs rootView to be a LinearLayout. Any other root type throws
      // ClassCastException before construction.
      return new ChattingListItemRightVoiceBinding((LinearLayout) rootView,
          evChatcontentPlayStatusForVoice, ivDot, mvChatSendFaild, mvChatcontent,
          mvChatcontentMainLayout, mvSendtime2020, mvUserhead, mvUserheadLayout);
    }
    // With iv_dot absent but every earlier view present, id equals R.id.iv_dot and the message
    // names iv_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
