/*
 * Wraps an item_video layout, a ConstraintLayout root with four TextViews, two ImageViews and a
 * RoundedImageView, all exposed as final fields. The root is held twice: privately as rootLayout,
 * returned by getRoot, and publicly as rootView, and both reference the same object. Both inflate
 * overloads pass the built tree to bind, which casts the root first and then looks up the seven
 * children. bind calls the private constructor only when all seven are found.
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
import com.talrania.app.widget.RoundedImageView;

public final class ItemVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot, and always the same object as rootView.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Holds the same object as rootLayout, because bind passes one ConstraintLayout for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView videoClickCount;

  @NonNull
  public final TextView videoCreateTime;

  @NonNull
  public final TextView videoDurationTv;

  @NonNull
  public final ImageView videoFlag;

  /**
   * Uses the app's RoundedImageView class, so the layout must declare that class under
   * video_image, or the lookup throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView videoImage;

  @NonNull
  public final TextView videoTitleTv;

  @NonNull
  public final ImageView videoVipFlagView;

  private ItemVideoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout rootView, @NonNull TextView videoClickCount,
      @NonNull TextView videoCreateTime, @NonNull TextView videoDurationTv,
      @NonNull ImageView videoFlag, @NonNull RoundedImageView videoImage,
      @NonNull TextView videoTitleTv, @NonNull ImageView videoVipFlagView) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.videoClickCount = videoClickCount;
    this.videoCreateTime = videoCreateTime;
    this.videoDurationTv = videoDurationTv;
    this.videoFlag = videoFlag;
    this.videoImage = videoImage;
    this.videoTitleTv = videoTitleTv;
    this.videoVipFlagView = videoVipFlagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the root's layout params. addView below attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check happens.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Each lookup sets id first, so the first missing child is the one named. If
      // video_click_count and video_create_time are found but video_duration_tv is not, the
      // message names video_duration_tv.
      id = R.id.video_click_count;
      TextView videoClickCount = rootView.findViewById(R.id.video_click_count);
      if (videoClickCount == null) {
        break missingId;
      }

      id = R.id.video_create_time;
      TextView videoCreateTime = rootView.findViewById(R.id.video_create_time);
      if (videoCreateTime == null) {
        break missingId;
      }

      id = R.id.video_duration_tv;
      TextView videoDurationTv = rootView.findViewById(R.id.video_duration_tv);
      if (videoDurationTv == null) {
        break missingId;
      }

      id = R.id.video_flag;
      ImageView videoFlag = rootView.findViewById(R.id.video_flag);
      if (videoFlag == null) {
        break missingId;
      }

      id = R.id.video_image;
      RoundedImageView videoImage = rootView.findViewById(R.id.video_image);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.video_title_tv;
      TextView videoTitleTv = rootView.findViewById(R.id.video_title_tv);
      if (videoTitleTv == null) {
        break missingId;
      }

      id = R.id.video_vip_flag_view;
      ImageView videoVipFlagView = rootView.findViewById(R.id.video_vip_flag_view);
      if (videoVipFlagView == null) {
        break missingId;
      }

      // layout fills both root fields. The remaining arguments follow field order, so a new view
      // needs matching changes to the field, the constructor and this call.
      return new ItemVideoBinding(layout, layout, videoClickCount,
          videoCreateTime, videoDurationTv, videoFlag, videoImage, videoTitleTv, videoVipFlagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
