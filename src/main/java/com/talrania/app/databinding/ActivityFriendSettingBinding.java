/*
 * Binds the activity_friend_setting layout, rooted in a LinearLayout, to eight typed child views:
 * a plain View, five RelativeLayouts and two SwitchCompats. The inflate overloads produce the root
 * and pass it to bind. bind looks up each child by ID and builds the binding only when all are
 * present.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityFriendSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get just the base View methods from it without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout llAccusation;

  @NonNull
  public final RelativeLayout llMsgSetting;

  @NonNull
  public final RelativeLayout llMsgTop;

  @NonNull
  public final RelativeLayout llRemarkName;

  /**
   * ll_search_msg, switch_msg_setting and switch_msg_top are also used by the friend-info binding.
   * Each lookup searches only its own binding's root, so the shared IDs resolve to different views
   * in the two trees.
   */
  @NonNull
  public final RelativeLayout llSearchMsg;

  @NonNull
  public final SwitchCompat switchMsgSetting;

  @NonNull
  public final SwitchCompat switchMsgTop;

  /**
   * Only bind calls it, after every lookup has succeeded, so the stored fields need no checks of
   * their own.
   */
  private ActivityFriendSettingBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull RelativeLayout llAccusation, @NonNull RelativeLayout llMsgSetting,
      @NonNull RelativeLayout llMsgTop, @NonNull RelativeLayout llRemarkName,
      @NonNull RelativeLayout llSearchMsg, @NonNull SwitchCompat switchMsgSetting,
      @NonNull SwitchCompat switchMsgTop) {
    this.rootView = rootView;
    this.line1 = line1;
    this.llAccusation = llAccusation;
    this.llMsgSetting = llMsgSetting;
    this.llMsgTop = llMsgTop;
    this.llRemarkName = llRemarkName;
    this.llSearchMsg = llSearchMsg;
    this.switchMsgSetting = switchMsgSetting;
    this.switchMsgTop = switchMsgTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root, which bind then searches.
    View root = inflater.inflate(R.layout.activity_friend_setting, parent, false);
    // A null parent with a true attachToParent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failure at line1, the first lookup, leaves id at R.id.line1 and skips all seven later
    // lookups.
    missingId: {
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_accusation;
      RelativeLayout llAccusation = rootView.findViewById(id);
      if (llAccusation == null) {
        break missingId;
      }

      id = R.id.ll_msg_setting;
      RelativeLayout llMsgSetting = rootView.findViewById(id);
      if (llMsgSetting == null) {
        break missingId;
      }

      id = R.id.ll_msg_top;
      RelativeLayout llMsgTop = rootView.findViewById(id);
      if (llMsgTop == null) {
        break missingId;
      }

      id = R.id.ll_remarkName;
      RelativeLayout llRemarkName = rootView.findViewById(id);
      if (llRemarkName == null) {
        break missingId;
      }

      id = R.id.ll_search_msg;
      RelativeLayout llSearchMsg = rootView.findViewById(id);
      if (llSearchMsg == null) {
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

      // Requires a LinearLayout root; a root of another class throws ClassCastException.
      return new ActivityFriendSettingBinding((LinearLayout) rootView, line1, llAccusation,
          llMsgSetting, llMsgTop, llRemarkName, llSearchMsg, switchMsgSetting, switchMsgTop);
    }
    // The qualified name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
