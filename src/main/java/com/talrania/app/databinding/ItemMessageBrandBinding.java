/*
 * Holds typed references to the views of the item_message_brand layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree from the layout and give its root to
 * bind. bind looks up each child by id and passes them to the private constructor. The root is
 * stored twice, as rootView and as llCard.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.talrania.app.R;

public final class ItemMessageBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexBoxTags;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final View line1;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout llCard;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemMessageBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexBoxTags, @NonNull ImageView ivAvatar, @NonNull View line1,
      @NonNull ConstraintLayout llCard, @NonNull TextView tvCountry, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.flexBoxTags = flexBoxTags;
    this.ivAvatar = ivAvatar;
    this.line1 = line1;
    this.llCard = llCard;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, and a given parent only supplies layout params. The root is added
   * with addView when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ItemMessageBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up flexBox_tags, iv_avatar, line1, tv_country, tv_name and tv_price in that order. The
   * first null ends the search, so only that one id is reported even if later views are missing
   * too.
   */
  @NonNull
  public static ItemMessageBrandBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.flexBox_tags;
      FlexboxLayout flexBoxTags = rootView.findViewById(R.id.flexBox_tags);
      if (flexBoxTags == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      // llCard is the root itself, so it needs no lookup or null check. A root of any other type
      // throws ClassCastException here.
      ConstraintLayout llCard = (ConstraintLayout) rootView;

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(R.id.tv_country);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      // rootView is passed both as the root and as llCard.
      return new ItemMessageBrandBinding((ConstraintLayout) rootView, flexBoxTags, ivAvatar, line1,
          llCard, tvCountry, tvName, tvPrice);
    }
    // getResourceName gives the full "package:type/entry" name, for example
    // "com.talrania.app:id/tv_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
