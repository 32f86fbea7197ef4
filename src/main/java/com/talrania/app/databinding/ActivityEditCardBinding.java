/*
 * Holds references to the eight id-carrying views of the activity_edit_card layout, whose root is
 * a LinearLayout: five text fields, a flexbox container, a round avatar image and a switch.
 * inflate builds the tree and passes it to bind, which looks up each view by id and throws, naming
 * the first missing one.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.talrania.app.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ActivityEditCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPosition;

  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final SwitchCompat switchPhone;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityEditCardBinding(@NonNull LinearLayout rootView, @NonNull EditText etCompany,
      @NonNull EditText etDesc, @NonNull EditText etNickName, @NonNull EditText etPhone,
      @NonNull EditText etPosition, @NonNull FlexboxLayout flexBox,
      @NonNull CircleImageView ivAvatar, @NonNull SwitchCompat switchPhone) {
    this.rootView = rootView;
    this.etCompany = etCompany;
    this.etDesc = etDesc;
    this.etNickName = etNickName;
    this.etPhone = etPhone;
    this.etPosition = etPosition;
    this.flexBox = flexBox;
    this.ivAvatar = ivAvatar;
    this.switchPhone = switchPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_edit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first so the error path below reports the id that failed. The order from
    // et_company to switch_phone decides which missing view is named.
    missingId: {
      id = R.id.et_company;
      EditText etCompany = rootView.findViewById(id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_nickName;
      EditText etNickName = rootView.findViewById(id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_position;
      EditText etPosition = rootView.findViewById(id);
      if (etPosition == null) {
        break missingId;
      }

      id = R.id.flexBox;
      FlexboxLayout flexBox = rootView.findViewById(id);
      if (flexBox == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.switch_phone;
      SwitchCompat switchPhone = rootView.findViewById(id);
      if (switchPhone == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the view passed to bind has
      // a different root type.
      return new ActivityEditCardBinding((LinearLayout) rootView, etCompany, etDesc, etNickName,
          etPhone, etPosition, flexBox, ivAvatar, switchPhone);
    }
    // Reached only through a break; getResourceName gives the full name of the failed id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
