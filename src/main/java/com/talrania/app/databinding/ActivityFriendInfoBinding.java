/*
 * Maps the activity_friend_info layout onto thirteen typed view fields under a LinearLayout root.
 * The inflate overloads always hand the root, detached or attached by hand, to bind. bind resolves
 * one CircleImageView, four RelativeLayouts, three SwitchCompats and five TextViews one at a time.
 * It either returns a complete object or throws, naming the first absent ID.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

/**
 * Instances hold strong references to every bound view. A binding kept past the life of its view
 * tree therefore keeps the whole tree in memory.
 */
public final class ActivityFriendInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Although named with ll, these four fields are RelativeLayouts. bind's locals use the same
   * type, so changing the layout element's class means changing both.
   */
  @NonNull
  public final RelativeLayout llEditMyName;

  @NonNull
  public final RelativeLayout llRecommendOther;

  @NonNull
  public final RelativeLayout llSearchMsg;

  @NonNull
  public final RelativeLayout llSearchReport;

  /**
   * The three SwitchCompat fields are resolved from switch_* IDs. Each view in the layout must be
   * a SwitchCompat or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final SwitchCompat switchBlackSetting;

  @NonNull
  public final SwitchCompat switchMsgSetting;

  @NonNull
  public final SwitchCompat switchMsgTop;

  @NonNull
  public final TextView tvClearMsg;

  @NonNull
  public final TextView tvDeleteFriend;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRemarkName1;

  @NonNull
  public final TextView tvRemarkName2;

  /**
   * Stores the thirteen children plus the root with no validation. Its only caller, bind, has
   * already checked each one for null.
   */
  private ActivityFriendInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull RelativeLayout llEditMyName,
      @NonNull RelativeLayout llRecommendOther, @NonNull RelativeLayout llSearchMsg,
      @NonNull RelativeLayout llSearchReport, @NonNull SwitchCompat switchBlackSetting,
      @NonNull SwitchCompat switchMsgSetting, @NonNull SwitchCompat switchMsgTop,
      @NonNull TextView tvClearMsg, @NonNull TextView tvDeleteFriend, @NonNull TextView tvNickName,
      @NonNull TextView tvRemarkName1, @NonNull TextView tvRemarkName2) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llEditMyName = llEditMyName;
    this.llRecommendOther = llRecommendOther;
    this.llSearchMsg = llSearchMsg;
    this.llSearchReport = llSearchReport;
    this.switchBlackSetting = switchBlackSetting;
    this.switchMsgSetting = switchMsgSetting;
    this.switchMsgTop = switchMsgTop;
    this.tvClearMsg = tvClearMsg;
    this.tvDeleteFriend = tvDeleteFriend;
    this.tvNickName = tvNickName;
    this.tvRemarkName1 = tvRemarkName1;
    this.tvRemarkName2 = tvRemarkName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes from the XML are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so the return value is always the layout root, and
    // bind can search it directly.
    View root = inflater.inflate(R.layout.activity_friend_info, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order listed. If both tv_nickName and tv_remarkName2 were missing, only
    // tv_nickName would be reported, because the first failure breaks out before later IDs are
    // tried.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_edit_my_name;
      RelativeLayout llEditMyName = rootView.findViewById(id);
      if (llEditMyName == null) {
        break missingId;
      }

      id = R.id.ll_recommend_other;
      RelativeLayout llRecommendOther = rootView.findViewById(id);
      if (llRecommendOther == null) {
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

      id = R.id.switch_black_setting;
      SwitchCompat switchBlackSetting = rootView.findViewById(id);
      if (switchBlackSetting == null) {
        break missingId;
      }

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

      id = R.id.tv_clear_msg;
      TextView tvClearMsg = rootView.findViewById(id);
      if (tvClearMsg == null) {
        break missingId;
      }

      id = R.id.tv_delete_friend;
      TextView tvDeleteFriend = rootView.findViewById(id);
      if (tvDeleteFriend == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_remarkName1;
      TextView tvRemarkName1 = rootView.findViewById(id);
      if (tvRemarkName1 == null) {
        break missingId;
      }

      id = R.id.tv_remarkName2;
      TextView tvRemarkName2 = rootView.findViewById(id);
      if (tvRemarkName2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all child lookups succeed, so a root of
      // another class throws ClassCastException at this point.
      return new ActivityFriendInfoBinding((LinearLayout) rootView, ivAvatar, llEditMyName,
          llRecommendOther, llSearchMsg, llSearchReport, switchBlackSetting, switchMsgSetting,
          switchMsgTop, tvClearMsg, tvDeleteFriend, tvNickName, tvRemarkName1, tvRemarkName2);
    }
    // getResourceName gives the qualified name of whichever id the failing step left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
