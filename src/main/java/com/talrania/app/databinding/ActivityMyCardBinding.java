/*
 * Binds the activity_my_card layout, whose root is a LinearLayout, to twenty-two typed view
 * fields. The field types include an EditText, a FlexboxLayout, a CircleImageView, two nested
 * layouts and seventeen TextViews. inflate builds the tree and passes its root to bind, which
 * checks every id before any field is set. Code that holds an instance can therefore use every
 * field without a null check. A layout missing any id stops binding with a NullPointerException
 * that names the id.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.talrania.app.R;
import com.talrania.app.msg.widget.CircleImageView;

public final class ActivityMyCardBinding implements ViewBinding {
  /**
   * This is the LinearLayout given to bind, returned unchanged by getRoot and never replaced.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTag;

  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llCardMember;

  @NonNull
  public final RelativeLayout rlCardMember;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyVip;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEditCard;

  @NonNull
  public final TextView tvEditVip;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvNameVip;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneVip;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionVip;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWeChat;

  /**
   * The constructor is private and is reached only from the last step of bind. The argument order
   * must match the call there, and because many arguments share the TextView type, swapping two of
   * them would still compile.
   */
  private ActivityMyCardBinding(@NonNull LinearLayout rootView, @NonNull EditText etTag,
      @NonNull FlexboxLayout flexBox, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout llCardMember, @NonNull RelativeLayout rlCardMember,
      @NonNull TextView tvCity, @NonNull TextView tvCompany, @NonNull TextView tvCompanyVip,
      @NonNull TextView tvDesc, @NonNull TextView tvEditCard, @NonNull TextView tvEditVip,
      @NonNull TextView tvLevel, @NonNull TextView tvLink, @NonNull TextView tvNameVip,
      @NonNull TextView tvNickName, @NonNull TextView tvPhone, @NonNull TextView tvPhoneVip,
      @NonNull TextView tvPosition, @NonNull TextView tvPositionVip, @NonNull TextView tvSize,
      @NonNull TextView tvType, @NonNull TextView tvWeChat) {
    this.rootView = rootView;
    this.etTag = etTag;
    this.flexBox = flexBox;
    this.ivAvatar = ivAvatar;
    this.llCardMember = llCardMember;
    this.rlCardMember = rlCardMember;
    this.tvCity = tvCity;
    this.tvCompany = tvCompany;
    this.tvCompanyVip = tvCompanyVip;
    this.tvDesc = tvDesc;
    this.tvEditCard = tvEditCard;
    this.tvEditVip = tvEditVip;
    this.tvLevel = tvLevel;
    this.tvLink = tvLink;
    this.tvNameVip = tvNameVip;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
    this.tvPhoneVip = tvPhoneVip;
    this.tvPosition = tvPosition;
    this.tvPositionVip = tvPositionVip;
    this.tvSize = tvSize;
    this.tvType = tvType;
    this.tvWeChat = tvWeChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. This suits callers that pass getRoot to
    // setContentView themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and false, LayoutInflater sizes the root from the parent's layout
    // params without adding it. The explicit addView then attaches it, and that call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookups run in field order, and the first null one leaves the block with id naming that
    // view. For example, if tv_link is absent, the twelve lookups from et_tag to tv_level succeed,
    // id is set to R.id.tv_link, and the nine lookups after it are skipped. Only tv_link is
    // reported, even if later views are missing too.
    missingId: {
      // findViewById infers its type from the assignment. A view with this id that is not an
      // EditText throws ClassCastException here instead of taking the missing-view path.
      id = R.id.et_tag;
      EditText etTag = rootView.findViewById(id);
      if (etTag == null) {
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

      id = R.id.ll_card_member;
      LinearLayout llCardMember = rootView.findViewById(id);
      if (llCardMember == null) {
        break missingId;
      }

      id = R.id.rl_card_member;
      RelativeLayout rlCardMember = rootView.findViewById(id);
      if (rlCardMember == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_vip;
      TextView tvCompanyVip = rootView.findViewById(id);
      if (tvCompanyVip == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_edit_card;
      TextView tvEditCard = rootView.findViewById(id);
      if (tvEditCard == null) {
        break missingId;
      }

      id = R.id.tv_edit_vip;
      TextView tvEditVip = rootView.findViewById(id);
      if (tvEditVip == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_name_vip;
      TextView tvNameVip = rootView.findViewById(id);
      if (tvNameVip == null) {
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

      id = R.id.tv_phone_vip;
      TextView tvPhoneVip = rootView.findViewById(id);
      if (tvPhoneVip == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_position_vip;
      TextView tvPositionVip = rootView.findViewById(id);
      if (tvPositionVip == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_weChat;
      TextView tvWeChat = rootView.findViewById(id);
      if (tvWeChat == null) {
        break missingId;
      }

      // The view passed to bind must be a LinearLayout, or this cast throws ClassCastException
      // after all twenty-two lookups have succeeded.
      return new ActivityMyCardBinding((LinearLayout) rootView, etTag, flexBox, ivAvatar,
          llCardMember, rlCardMember, tvCity, tvCompany, tvCompanyVip, tvDesc, tvEditCard, tvEditVip,
          tvLevel, tvLink, tvNameVip, tvNickName, tvPhone, tvPhoneVip, tvPosition, tvPositionVip,
          tvSize, tvType, tvWeChat);
    }
    // This line is reached only through a break, so id holds the first missing view's id.
    // getResourceName turns it into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
