/*
 * Binds the R.layout.item_available_member row, whose root must be a ConstraintLayout, to five
 * child views: an avatar, a select image and three text views. Callers inflate through either
 * overload or pass an existing root to bind. bind looks the children up in a fixed order and
 * throws a NullPointerException naming the first missing id. Both the root type and the avatar
 * class are checked by casts, so a layout that differs in either fails with ClassCastException
 * instead.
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

import com.talrania.app.R;
import com.talrania.app.msg.widget.CircleImageView;

public final class ItemAvailableMemberBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ConstraintLayout, which differs from the LinearLayout roots of
   * the neighbouring row bindings.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This CircleImageView comes from com.talrania.app.msg.widget, not the uikit class used in the
   * contact item. The layout must use this one, or bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPost;

  private ItemAvailableMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivSelect, @NonNull TextView tvCompany,
      @NonNull TextView tvName, @NonNull TextView tvPost) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSelect = ivSelect;
    this.tvCompany = tvCompany;
    this.tvName = tvName;
    this.tvPost = tvPost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailableMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the returned root is neither attached nor sized by parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailableMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields layout params for the parent's type while
    // returning the row root that bind must receive.
    View root = inflater.inflate(R.layout.item_available_member, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailableMemberBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The lookups follow the order iv_avatar, iv_select, tv_company, tv_name, tv_post. If
    // tv_company and tv_post are both missing, only tv_company is named.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast runs only after all five lookups succeed
      // and throws ClassCastException otherwise.
      return new ItemAvailableMemberBinding((ConstraintLayout) rootView, ivAvatar, ivSelect,
          tvCompany, tvName, tvPost);
    }
    // Converts the int id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
