/*
 * Wraps the note detail layout, whose root is a LinearLayout, and holds direct references to
 * eighteen of its child views found by id. Both inflate overloads inflate the layout without
 * attaching it, optionally add it to a parent, and pass the root to bind. bind looks up each
 * required view in a fixed order and either builds the binding or throws, naming the first id it
 * could not find. Every reference is final, so a binding stays tied to the one view tree it was
 * built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.msg.widget.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding for the XML layout file, corresponding to <strong>activity_note_detail.xml</strong>.
 */
public final class ActivityNoteDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Checked first in bind, so a layout without it fails before any other lookup.
   */
  @NonNull
  public final ImageView imgNoteDetailVideo;

  /**
   * Typed as CircleImageView; findViewById's result is cast by inference at assignment, so a view
   * with this id of another class throws ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivLiked;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLiked;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Checked ninth in bind; if it is missing the lookup stops there even when later views exist.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tabComment;

  @NonNull
  public final TextView tabLike;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLiked;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view.
   */
  private ActivityNoteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNoteDetailVideo, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivLiked, @NonNull LinearLayout llComment, @NonNull LinearLayout llLiked,
      @NonNull LinearLayout llShare, @NonNull FrameLayout mainFrameLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull TextView tabComment, @NonNull TextView tabLike, @NonNull TextView tvComment,
      @NonNull TextView tvContent, @NonNull TextView tvEdit, @NonNull TextView tvLiked,
      @NonNull TextView tvName, @NonNull TextView tvShare, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgNoteDetailVideo = imgNoteDetailVideo;
    this.ivAvatar = ivAvatar;
    this.ivLiked = ivLiked;
    this.llComment = llComment;
    this.llLiked = llLiked;
    this.llShare = llShare;
    this.mainFrameLayout = mainFrameLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabComment = tabComment;
    this.tabLike = tabLike;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvEdit = tvEdit;
    this.tvLiked = tvLiked;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, not a copy.
    return rootView;
  }

  /**
   * Inflates {@link ActivityNoteDetailBinding} from the given {@link LayoutInflater}.
   */
  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ActivityNoteDetailBinding} from the given {@link LayoutInflater}. If
   * {@code attachToParent} is true, the inflated layout will be attached to {@code parent}.
   * Although, if a non-null {@code parent} is supplied but {@code attachToParent} is set to false,
   * the parent will be used to supply appropriate {@code LayoutParams} to the view.
   */
  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root itself, which bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_note_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new {@link ActivityNoteDetailBinding}.
   */
  @NonNull
  public static ActivityNoteDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, carrying
    // the id assigned last.
    missingId: {
      // Order matters for the error: if several views are missing, the message names the earliest
      // in this sequence.
      id = R.id.img_note_detail_video;
      ImageView imgNoteDetailVideo = rootView.findViewById(id);
      if (imgNoteDetailVideo == null) {
        break missingId;
      }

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

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_liked;
      LinearLayout llLiked = rootView.findViewById(id);
      if (llLiked == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.main_frame_layout;
      FrameLayout mainFrameLayout = rootView.findViewById(id);
      if (mainFrameLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_comment;
      TextView tabComment = rootView.findViewById(id);
      if (tabComment == null) {
        break missingId;
      }

      id = R.id.tab_like;
      TextView tabLike = rootView.findViewById(id);
      if (tabLike == null) {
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

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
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

      // Reached only when all eighteen lookups succeeded; the root cast comes last, so a missing
      // view is reported before a wrong root type.
      return new ActivityNoteDetailBinding((LinearLayout) rootView, imgNoteDetailVideo, ivAvatar,
          ivLiked, llComment, llLiked, llShare, mainFrameLayout, recyclerView, swipeRefreshLayout,
          tabComment, tabLike, tvComment, tvContent, tvEdit, tvLiked, tvName, tvShare, tvTime);
    }
    // Turns the numeric id back into its full resource name, in the form package:id/tv_time, so
    // the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException whose message names the missing view; no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
