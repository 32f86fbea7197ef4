/*
 * Holds typed references to the fifteen child views of the item_note layout and to its
 * LinearLayout root, so callers reach views through fields instead of repeated id lookups. Either
 * inflate overload builds the view tree and hands it to bind, which finds each required child by
 * id, stops at the first one missing and throws with that id's resource name. bind can also be
 * called directly on a tree inflated elsewhere. All fields are final and set once by the private
 * constructor, which only bind calls, after every lookup has succeeded.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.msg.widget.CircleImageView;

public final class ItemNoteBinding implements ViewBinding {
  /**
   * The inflated top-level view, kept private and reached through getRoot(); bind casts it to
   * LinearLayout, so a root of any other type fails with ClassCastException before a binding
   * exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * CircleImageView is an app widget; bind assigns the view found under iv_avatar to this type, so
   * a view of another class under that id fails there with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivLiked;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llItemNoteComment;

  @NonNull
  public final LinearLayout llItemNoteShare;

  @NonNull
  public final LinearLayout llLiked;

  @NonNull
  public final RelativeLayout llVideo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLiked;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, and only after all fifteen lookups returned non-null, so no argument
   * here is null.
   */
  private ItemNoteBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivLiked, @NonNull ImageView ivMore, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llItemNoteComment, @NonNull LinearLayout llItemNoteShare,
      @NonNull LinearLayout llLiked, @NonNull RelativeLayout llVideo,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvComment, @NonNull TextView tvContent,
      @NonNull TextView tvLiked, @NonNull TextView tvName, @NonNull TextView tvShare,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLiked = ivLiked;
    this.ivMore = ivMore;
    this.ivVideo = ivVideo;
    this.llItemNoteComment = llItemNoteComment;
    this.llItemNoteShare = llItemNoteShare;
    this.llLiked = llLiked;
    this.llVideo = llVideo;
    this.recyclerView = recyclerView;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvLiked = tvLiked;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent the root's own layout_* attributes
   * cannot be turned into LayoutParams, so the three-argument form is the one to use when a
   * container is known.
   */
  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the parent only supplies
   * LayoutParams and the returned view is the item root rather than the parent; attaching is then
   * done by addView, and attachToParent true with a null parent throws NullPointerException there.
   */
  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so a child nested at any depth is
   * found; the first null result breaks out of the labeled block with id still holding that
   * lookup's id, so only the first missing view is reported even when several are absent.
   */
  @NonNull
  public static ItemNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_liked;
      ImageView ivLiked = rootView.findViewById(id);
      if (ivLiked == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_item_note_comment;
      LinearLayout llItemNoteComment = rootView.findViewById(id);
      if (llItemNoteComment == null) {
        break missingId;
      }

      id = R.id.ll_item_note_share;
      LinearLayout llItemNoteShare = rootView.findViewById(id);
      if (llItemNoteShare == null) {
        break missingId;
      }

      id = R.id.ll_liked;
      LinearLayout llLiked = rootView.findViewById(id);
      if (llLiked == null) {
        break missingId;
      }

      id = R.id.ll_video;
      RelativeLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_liked;
      TextView tvLiked = rootView.findViewById(id);
      if (tvLiked == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the inflated root to be
      // a LinearLayout.
      return new ItemNoteBinding((LinearLayout) rootView, ivAvatar, ivLiked, ivMore, ivVideo,
          llItemNoteComment, llItemNoteShare, llLiked, llVideo, recyclerView, tvComment, tvContent,
          tvLiked, tvName, tvShare, tvTime);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_time yields a
    // message ending in ":id/tv_time"; callers that handle a missing view must catch
    // NullPointerException, the type thrown here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
