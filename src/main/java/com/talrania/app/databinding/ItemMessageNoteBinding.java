/*
 * Holds typed references to the avatar, line1 and content text views of the item_message_note
 * layout, whose ConstraintLayout root is also stored as llCard. Each inflate overload builds the
 * tree and passes its root to bind, which finds the children by id before calling the private
 * constructor.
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

public final class ItemMessageNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final View line1;

  @NonNull
  public final ConstraintLayout llCard;

  @NonNull
  public final TextView tvContent;

  private ItemMessageNoteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull View line1, @NonNull ConstraintLayout llCard, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.line1 = line1;
    this.llCard = llCard;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. When attachToParent is true the root is added to parent
   * afterwards, so parent must be non-null in that case, and any non-null parent gives the root
   * its layout params.
   */
  @NonNull
  public static ItemMessageNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_avatar, line1 and tv_content in turn. The first one missing is the only id named in
   * the exception.
   */
  @NonNull
  public static ItemMessageNoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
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

      // Cast from the root, not found by id, so this step cannot break out. A root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout llCard = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemMessageNoteBinding((ConstraintLayout) rootView, ivAvatar, line1, llCard,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
