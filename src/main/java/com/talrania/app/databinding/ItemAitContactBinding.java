/*
 * Holds typed, final references to the views of the R.layout.item_ait_contact row, whose root must
 * be a LinearLayout. Callers either inflate the layout through one of the two inflate overloads or
 * hand an already inflated view to bind, and both paths end in bind. bind looks up the nine child
 * views by id in a fixed order and builds the instance only when every lookup finds a view.
 * Otherwise it throws a NullPointerException that names the first id it could not find. Once
 * built, the binding keeps pointing at the same view tree, because every field is set once in the
 * private constructor.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ItemAitContactBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutHead;

  @NonNull
  public final ImageView imageViewAdmin;

  @NonNull
  public final ImageView imageViewDeleteTag;

  @NonNull
  public final ImageView imageViewOwner;

  /**
   * This is the uikit CircleImageView. The assignment in bind casts the findViewById result, so a
   * view with id iv_avatar of any other class makes bind throw ClassCastException instead of
   * NullPointerException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRole;

  private ItemAitContactBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayoutHead, @NonNull ImageView imageViewAdmin,
      @NonNull ImageView imageViewDeleteTag, @NonNull ImageView imageViewOwner,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivSelect, @NonNull TextView tvCategory,
      @NonNull TextView tvName, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.frameLayoutHead = frameLayoutHead;
    this.imageViewAdmin = imageViewAdmin;
    this.imageViewDeleteTag = imageViewDeleteTag;
    this.imageViewOwner = imageViewOwner;
    this.ivAvatar = ivAvatar;
    this.ivSelect = ivSelect;
    this.tvCategory = tvCategory;
    this.tvName = tvName;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAitContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAitContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the
    // parent's type while still returning the inflated root rather than the parent. bind needs
    // that root. Attaching is then done by hand, and only on request.
    View root = inflater.inflate(R.layout.item_ait_contact, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAitContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The checks run in constructor-argument order. When several views are missing, only the first
    // one is reported; for example, if both frameLayoutHead and tvRole are absent, the message
    // names frameLayoutHead.
    missingId: {
      id = R.id.frameLayoutHead;
      FrameLayout frameLayoutHead = rootView.findViewById(id);
      if (frameLayoutHead == null) {
        break missingId;
      }

      id = R.id.imageViewAdmin;
      ImageView imageViewAdmin = rootView.findViewById(id);
      if (imageViewAdmin == null) {
        break missingId;
      }

      id = R.id.imageViewDeleteTag;
      ImageView imageViewDeleteTag = rootView.findViewById(id);
      if (imageViewDeleteTag == null) {
        break missingId;
      }

      id = R.id.imageViewOwner;
      ImageView imageViewOwner = rootView.findViewById(id);
      if (imageViewOwner == null) {
        break missingId;
      }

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

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      // This cast needs a LinearLayout root. Any other root type throws ClassCastException here,
      // but only after all nine child lookups have passed.
      return new ItemAitContactBinding((LinearLayout) rootView, frameLayoutHead, imageViewAdmin,
          imageViewDeleteTag, imageViewOwner, ivAvatar, ivSelect, tvCategory, tvName, tvRole);
    }
    // getResourceName turns the int id back into its package:type/entry name, such as one ending
    // in id/tv_role, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
