/*
 * Gives typed access to the activity_share_groupdetail layout under a ConstraintLayout root: a
 * join button, avatar, close and more images, and four text fields. The inflate overloads create
 * the tree and delegate to bind, and bind is the only place that calls the private constructor.
 * bind checks each ID in a fixed sequence, and the first absent one ends the search with a
 * NullPointerException that names its resource. A caller therefore either gets a binding whose
 * every field is non-null or gets that exception.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ActivityShareGroupdetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShareGroupdetailJoin;

  /**
   * Typed as CircleImageView from the com.netease.nim.uikit package. The view with this ID must be
   * that class or a subclass, or the assignment after findViewById throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgShareGroupdetailAvatar;

  @NonNull
  public final ImageView imgShareGroupdetailClose;

  @NonNull
  public final ImageView imgShareGroupdetailMore;

  @NonNull
  public final TextView tvShareGroupdetailDetail;

  @NonNull
  public final TextView tvShareGroupdetailName;

  @NonNull
  public final TextView tvShareGroupdetailNotice;

  @NonNull
  public final TextView tvShareGroupdetailNoticeflg;

  /**
   * Stores the views exactly as bind passes them. It does no checking of its own, so every
   * non-null guarantee comes from bind.
   */
  private ActivityShareGroupdetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnShareGroupdetailJoin, @NonNull CircleImageView imgShareGroupdetailAvatar,
      @NonNull ImageView imgShareGroupdetailClose, @NonNull ImageView imgShareGroupdetailMore,
      @NonNull TextView tvShareGroupdetailDetail, @NonNull TextView tvShareGroupdetailName,
      @NonNull TextView tvShareGroupdetailNotice,
      @NonNull TextView tvShareGroupdetailNoticeflg) {
    this.rootView = rootView;
    this.btnShareGroupdetailJoin = btnShareGroupdetailJoin;
    this.imgShareGroupdetailAvatar = imgShareGroupdetailAvatar;
    this.imgShareGroupdetailClose = imgShareGroupdetailClose;
    this.imgShareGroupdetailMore = imgShareGroupdetailMore;
    this.tvShareGroupdetailDetail = tvShareGroupdetailDetail;
    this.tvShareGroupdetailName = tvShareGroupdetailName;
    this.tvShareGroupdetailNotice = tvShareGroupdetailNotice;
    this.tvShareGroupdetailNoticeflg = tvShareGroupdetailNoticeflg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareGroupdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the layout's root has no parent-derived
    // LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareGroupdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When the parent is non-null, it only helps build
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_share_groupdetail, parent, false);
    // Attaching is done by hand after inflation, only when the caller asks for it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareGroupdetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so at any break it identifies exactly the view that was not
    // found.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported. If both the join button and the
      // notice flag are absent, the join button is named because it is checked first.
      id = R.id.btn_share_groupdetail_join;
      Button btnShareGroupdetailJoin = rootView.findViewById(id);
      if (btnShareGroupdetailJoin == null) {
        break missingId;
      }

      id = R.id.img_share_groupdetail_avatar;
      CircleImageView imgShareGroupdetailAvatar = rootView.findViewById(id);
      if (imgShareGroupdetailAvatar == null) {
        break missingId;
      }

      id = R.id.img_share_groupdetail_close;
      ImageView imgShareGroupdetailClose = rootView.findViewById(id);
      if (imgShareGroupdetailClose == null) {
        break missingId;
      }

      id = R.id.img_share_groupdetail_more;
      ImageView imgShareGroupdetailMore = rootView.findViewById(id);
      if (imgShareGroupdetailMore == null) {
        break missingId;
      }

      id = R.id.tv_share_groupdetail_detail;
      TextView tvShareGroupdetailDetail = rootView.findViewById(id);
      if (tvShareGroupdetailDetail == null) {
        break missingId;
      }

      id = R.id.tv_share_groupdetail_name;
      TextView tvShareGroupdetailName = rootView.findViewById(id);
      if (tvShareGroupdetailName == null) {
        break missingId;
      }

      id = R.id.tv_share_groupdetail_notice;
      TextView tvShareGroupdetailNotice = rootView.findViewById(id);
      if (tvShareGroupdetailNotice == null) {
        break missingId;
      }

      id = R.id.tv_share_groupdetail_noticeflg;
      TextView tvShareGroupdetailNoticeflg = rootView.findViewById(id);
      if (tvShareGroupdetailNoticeflg == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups. A root that is not a ConstraintLayout fails
      // here with ClassCastException instead.
      return new ActivityShareGroupdetailBinding((ConstraintLayout) rootView,
          btnShareGroupdetailJoin, imgShareGroupdetailAvatar, imgShareGroupdetailClose,
          imgShareGroupdetailMore, tvShareGroupdetailDetail, tvShareGroupdetailName,
          tvShareGroupdetailNotice, tvShareGroupdetailNoticeflg);
    }
    // Reached only by a break. For example, a missing avatar leaves id equal to
    // R.id.img_share_groupdetail_avatar, and the message ends with its
    // "package:id/img_share_groupdetail_avatar" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
