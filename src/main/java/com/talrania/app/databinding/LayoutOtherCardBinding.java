/*
 * Binds the card layout under a ConstraintLayout root: a FlexboxLayout, a CircleImageView and
 * seven TextViews, all held as final fields. Data flows one way: inflate builds the tree from the
 * layout resource, optionally adds it to a parent, and hands the root to bind. bind resolves every
 * ID in a fixed order. It either returns a fully populated binding or throws, so no field is ever
 * null once an instance exists.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.talrania.app.R;
import com.talrania.app.msg.widget.CircleImageView;

public final class LayoutOtherCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSendMsg;

  private LayoutOtherCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexBox, @NonNull CircleImageView ivAvatar,
      @NonNull TextView tvAddFriend, @NonNull TextView tvCompany, @NonNull TextView tvDesc,
      @NonNull TextView tvNickName, @NonNull TextView tvPhone, @NonNull TextView tvPosition,
      @NonNull TextView tvSendMsg) {
    this.rootView = rootView;
    this.flexBox = flexBox;
    this.ivAvatar = ivAvatar;
    this.tvAddFriend = tvAddFriend;
    this.tvCompany = tvCompany;
    this.tvDesc = tvDesc;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
    this.tvPosition = tvPosition;
    this.tvSendMsg = tvSendMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes from the resource are not applied,
    // because the inflater has nothing to create layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the call returns the inflated root, not the parent; the
    // parent is still used for layout params. attachToParent true with a null parent throws
    // NullPointerException at the addView below.
    View root = inflater.inflate(R.layout.layout_other_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherCardBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labelled block it holds the ID of
    // the first view that could not be found.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants. The order of these steps decides
      // which ID is reported: if both tv_phone and tv_sendMsg are absent, only tv_phone appears in
      // the error.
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

      id = R.id.tv_addFriend;
      TextView tvAddFriend = rootView.findViewById(id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_sendMsg;
      TextView tvSendMsg = rootView.findViewById(id);
      if (tvSendMsg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. A layout whose root is another type passes every
      // lookup and then fails with ClassCastException here.
      return new LayoutOtherCardBinding((ConstraintLayout) rootView, flexBox, ivAvatar, tvAddFriend,
          tvCompany, tvDesc, tvNickName, tvPhone, tvPosition, tvSendMsg);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // names the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
