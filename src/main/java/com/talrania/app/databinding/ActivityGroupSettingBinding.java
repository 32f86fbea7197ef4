/*
 * Binds the group settings layout: twenty-one child views under a LinearLayout root, covering
 * rows, three toggle switches, text labels, an avatar and a list. inflate builds the layout and
 * delegates to bind. bind resolves each ID in turn and stops at the first one that is absent,
 * reporting it by resource name. If every lookup succeeds, bind passes all the views to the
 * private constructor, so a constructed instance never holds a null field. Callers attach
 * listeners and state to the public fields after binding; this class only keeps references.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.msg.widget.CircleImageView;

public final class ActivityGroupSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Despite the ll prefix, these rows are RelativeLayouts. Field types must match the XML tags,
   * because findViewById's generic result is cast on assignment and a mismatch throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llAnnounce;

  @NonNull
  public final RelativeLayout llEditMyName;

  @NonNull
  public final RelativeLayout llGroupMember;

  @NonNull
  public final RelativeLayout llQrcode;

  @NonNull
  public final RelativeLayout llSearchMsg;

  @NonNull
  public final RelativeLayout llSearchReport;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlMute;

  @NonNull
  public final SwitchCompat switchMsgSetting;

  @NonNull
  public final SwitchCompat switchMsgTop;

  @NonNull
  public final SwitchCompat switchMuteSetting;

  @NonNull
  public final TextView tvAnnounce;

  @NonNull
  public final TextView tvClearMsg;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExitGroup;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvNickName;

  /**
   * The parameter order must match the argument list in bind exactly. Many parameters share a type
   * (seven RelativeLayouts, eight TextViews), so swapping two of them would compile yet cross-wire
   * the fields.
   */
  private ActivityGroupSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull CircleImageView ivAvatar, @NonNull RelativeLayout llAnnounce,
      @NonNull RelativeLayout llEditMyName, @NonNull RelativeLayout llGroupMember,
      @NonNull RelativeLayout llQrcode, @NonNull RelativeLayout llSearchMsg,
      @NonNull RelativeLayout llSearchReport, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlMute, @NonNull SwitchCompat switchMsgSetting,
      @NonNull SwitchCompat switchMsgTop, @NonNull SwitchCompat switchMuteSetting,
      @NonNull TextView tvAnnounce, @NonNull TextView tvClearMsg, @NonNull TextView tvCount,
      @NonNull TextView tvDesc, @NonNull TextView tvExitGroup, @NonNull TextView tvGroupName,
      @NonNull TextView tvMark, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivAvatar = ivAvatar;
    this.llAnnounce = llAnnounce;
    this.llEditMyName = llEditMyName;
    this.llGroupMember = llGroupMember;
    this.llQrcode = llQrcode;
    this.llSearchMsg = llSearchMsg;
    this.llSearchReport = llSearchReport;
    this.recyclerView = recyclerView;
    this.rlMute = rlMute;
    this.switchMsgSetting = switchMsgSetting;
    this.switchMsgTop = switchMsgTop;
    this.switchMuteSetting = switchMuteSetting;
    this.tvAnnounce = tvAnnounce;
    this.tvClearMsg = tvClearMsg;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvExitGroup = tvExitGroup;
    this.tvGroupName = tvGroupName;
    this.tvMark = tvMark;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here and the view is added by hand afterwards, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow a fixed order, and only the first missing ID is reported. If both tv_desc and
    // tv_mark are absent, the message names tv_desc, and tv_mark is never checked.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // This CircleImageView is the one from the app's msg.widget package, so the iv_avatar node
      // in this layout must be that class or a subclass of it.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_announce;
      RelativeLayout llAnnounce = rootView.findViewById(id);
      if (llAnnounce == null) {
        break missingId;
      }

      id = R.id.ll_edit_my_name;
      RelativeLayout llEditMyName = rootView.findViewById(id);
      if (llEditMyName == null) {
        break missingId;
      }

      id = R.id.ll_group_member;
      RelativeLayout llGroupMember = rootView.findViewById(id);
      if (llGroupMember == null) {
        break missingId;
      }

      id = R.id.ll_qrcode;
      RelativeLayout llQrcode = rootView.findViewById(id);
      if (llQrcode == null) {
        break missingId;
      }

      id = R.id.ll_search_msg;
      RelativeLayout llSearchMsg = rootView.findViewById(id);
      if (llSearchMsg == null) {
        break missingId;
      }

      id = R.id.ll_search_report;
      RelativeLayout llSearchReport = rootView.findViewById(id);
      if (llSearchReport == null) {
        break missingId;
      }

      // findViewById searches only within rootView and its descendants, so other layouts that
      // reuse the recycler_view ID do not interfere.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_mute;
      RelativeLayout rlMute = rootView.findViewById(id);
      if (rlMute == null) {
        break missingId;
      }

      // The three switches are only looked up here; their checked state is neither read nor set
      // during binding.
      id = R.id.switch_msg_setting;
      SwitchCompat switchMsgSetting = rootView.findViewById(id);
      if (switchMsgSetting == null) {
        break missingId;
      }

      id = R.id.switch_msg_top;
      SwitchCompat switchMsgTop = rootView.findViewById(id);
      if (switchMsgTop == null) {
        break missingId;
      }

      id = R.id.switch_mute_setting;
      SwitchCompat switchMuteSetting = rootView.findViewById(id);
      if (switchMuteSetting == null) {
        break missingId;
      }

      id = R.id.tv_announce;
      TextView tvAnnounce = rootView.findViewById(id);
      if (tvAnnounce == null) {
        break missingId;
      }

      id = R.id.tv_clear_msg;
      TextView tvClearMsg = rootView.findViewById(id);
      if (tvClearMsg == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_exit_group;
      TextView tvExitGroup = rootView.findViewById(id);
      if (tvExitGroup == null) {
        break missingId;
      }

      id = R.id.tv_groupName;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      // The arguments mirror the constructor's parameter order one for one, and the root is cast
      // to LinearLayout, which is what getRoot returns.
      return new ActivityGroupSettingBinding((LinearLayout) rootView, iv1, ivAvatar, llAnnounce,
          llEditMyName, llGroupMember, llQrcode, llSearchMsg, llSearchReport, recyclerView, rlMute,
          switchMsgSetting, switchMsgTop, switchMuteSetting, tvAnnounce, tvClearMsg, tvCount,
          tvDesc, tvExitGroup, tvGroupName, tvMark, tvNickName);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    // getResourceName turns it into a readable name such as "com.talrania.app:id/tv_mark".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
