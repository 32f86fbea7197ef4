/*
 * Holds typed references to the views of the item_message_card layout, with a ConstraintLayout as
 * root. The avatar is a CircleImageView from a UI kit library. Either inflate overload builds the
 * tree and hands its root to bind, which finds every child by id and passes them to the private
 * constructor. llCard and getRoot give back the same object.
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

import com.talrania.app.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ItemMessageCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final View line1;

  /**
   * Set from the root view in bind, never found by id.
   */
  @NonNull
  public final ConstraintLayout llCard;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  private ItemMessageCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull View line1, @NonNull ConstraintLayout llCard,
      @NonNull TextView tvCompany, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.line1 = line1;
    this.llCard = llCard;
    this.tvCompany = tvCompany;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate always passes false for attach, so a parent only contributes layout params. The root
   * is then added to parent by addView only if attachToParent is true, and in that case parent
   * must be non-null.
   */
  @NonNull
  public static ItemMessageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is iv_avatar, line1, tv_company, tv_desc, tv_name, tv_position. If, say,
   * tv_desc and tv_position are both absent, the exception names tv_desc, the first one reached.
   */
  @NonNull
  public static ItemMessageCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // A view with this id that is not a CircleImageView fails the assignment with
      // ClassCastException.
      CircleImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      // The root doubles as llCard; this cast throws ClassCastException if the layout's root is
      // not a ConstraintLayout.
      ConstraintLayout llCard = (ConstraintLayout) rootView;

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(R.id.tv_company);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(R.id.tv_position);
      if (tvPosition == null) {
        break missingId;
      }

      return new ItemMessageCardBinding((ConstraintLayout) rootView, ivAvatar, line1, llCard,
          tvCompany, tvDesc, tvName, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
