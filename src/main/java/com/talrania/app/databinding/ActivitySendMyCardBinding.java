/*
 * Binds the activity_send_my_card layout, whose top view is a LinearLayout, into typed references
 * to its ten required child views. inflate builds the tree and passes its root to bind. bind finds
 * each id under the root and then either constructs the binding or throws a NullPointerException
 * naming the first id not found.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.talrania.app.R;
import com.talrania.app.msg.widget.CircleImageView;

public final class ActivitySendMyCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTag;

  @NonNull
  public final FlexboxLayout flexBox;

  /**
   * This CircleImageView is the one from the app's msg.widget package. A view of any other class
   * under iv_avatar makes bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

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
  public final TextView tvSend;

  @NonNull
  public final TextView tvSize;

  private ActivitySendMyCardBinding(@NonNull LinearLayout rootView, @NonNull EditText etTag,
      @NonNull FlexboxLayout flexBox, @NonNull CircleImageView ivAvatar,
      @NonNull TextView tvCompany, @NonNull TextView tvDesc, @NonNull TextView tvNickName,
      @NonNull TextView tvPhone, @NonNull TextView tvPosition, @NonNull TextView tvSend,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.etTag = etTag;
    this.flexBox = flexBox;
    this.ivAvatar = ivAvatar;
    this.tvCompany = tvCompany;
    this.tvDesc = tvDesc;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
    this.tvPosition = tvPosition;
    this.tvSend = tvSend;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendMyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflate call always passes false for attachToRoot, so root is the layout's LinearLayout
   * that bind casts, and the parent is used only for LayoutParams. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ActivitySendMyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_send_my_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * None of the fields is the root itself: all ten come from findViewById over rootView and its
   * descendants, in the order shown. That order decides which id the exception names.
   */
  @NonNull
  public static ActivitySendMyCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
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

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout. It runs only after
      // all ten lookups succeed, so a missing id is reported before a wrong root type.
      return new ActivitySendMyCardBinding((LinearLayout) rootView, etTag, flexBox, ivAvatar,
          tvCompany, tvDesc, tvNickName, tvPhone, tvPosition, tvSend, tvSize);
    }
    // id holds the first failed lookup, so the exception names it, e.g.
    // "com.talrania.app:id/tv_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
