/*
 * Binds item_comment_detail, a LinearLayout row with an avatar, paired author and name texts, and
 * comment and time texts. Unlike the item_comment binding, it holds no nested list. inflate builds
 * the row and delegates to bind, which finds seven children by ID in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.msg.widget.CircleImageView;

public final class ItemCommentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvAuthor;

  /**
   * Second author text, found under its own ID tv_author2; it is a separate view from tvAuthor,
   * not an alias.
   */
  @NonNull
  public final TextView tvAuthor2;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  /**
   * Separate view from tvName, looked up through tv_name2.
   */
  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvTime;

  private ItemCommentDetailBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull TextView tvAuthor, @NonNull TextView tvAuthor2, @NonNull TextView tvComment,
      @NonNull TextView tvName, @NonNull TextView tvName2, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAuthor = tvAuthor;
    this.tvAuthor2 = tvAuthor2;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form, equal to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only shapes the layout params. The addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so the throw after the block reports the view that
      // broke the chain. For example, a layout lacking only tv_name2 yields a message ending in
      // the resource name of tv_name2.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_author2;
      TextView tvAuthor2 = rootView.findViewById(id);
      if (tvAuthor2 == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemCommentDetailBinding((LinearLayout) rootView, ivAvatar, tvAuthor, tvAuthor2,
          tvComment, tvName, tvName2, tvTime);
    }
    // Reached only by a break, so id always holds one of the seven IDs tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
