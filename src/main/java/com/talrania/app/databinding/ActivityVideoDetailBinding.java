/*
 * Collects the views of the activity_video_detail layout under a RelativeLayout root: title and
 * date text, a ScrollWebView, a share row, back and play buttons, an image, a header view and a
 * BDVideoView. Both inflate overloads delegate to bind, which looks up all nine children by ID in
 * a fixed order. bind throws on the first view that is absent, so a binding object exists only
 * when every view was found.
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
import androidx.viewbinding.ViewBinding;

import com.boredream.bdvideoplayer.BDVideoView;
import com.talrania.app.R;
import com.talrania.app.widget.ScrollWebView;

public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ScrollWebView scrollWebView;

  @NonNull
  public final LinearLayout shareLin;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView videoBackBtn;

  @NonNull
  public final View videoHeadView;

  @NonNull
  public final ImageView videoImageView;

  @NonNull
  public final ImageView videoPlayBtn;

  @NonNull
  public final BDVideoView videoView;

  private ActivityVideoDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateTv,
      @NonNull ScrollWebView scrollWebView, @NonNull LinearLayout shareLin,
      @NonNull TextView titleTv, @NonNull ImageView videoBackBtn, @NonNull View videoHeadView,
      @NonNull ImageView videoImageView, @NonNull ImageView videoPlayBtn,
      @NonNull BDVideoView videoView) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.scrollWebView = scrollWebView;
    this.shareLin = shareLin;
    this.titleTv = titleTv;
    this.videoBackBtn = videoBackBtn;
    this.videoHeadView = videoHeadView;
    this.videoImageView = videoImageView;
    this.videoPlayBtn = videoPlayBtn;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand so that bind gets the root rather than the
    // parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its ID in id before searching, so breaking out leaves the first missing
    // ID for the message.
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.scrollWebView;
      ScrollWebView scrollWebView = rootView.findViewById(id);
      if (scrollWebView == null) {
        break missingId;
      }

      id = R.id.share_lin;
      LinearLayout shareLin = rootView.findViewById(id);
      if (shareLin == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.video_back_btn;
      ImageView videoBackBtn = rootView.findViewById(id);
      if (videoBackBtn == null) {
        break missingId;
      }

      id = R.id.video_head_view;
      // This field is typed as a plain View, so a view of any type with this ID is accepted.
      View videoHeadView = rootView.findViewById(id);
      if (videoHeadView == null) {
        break missingId;
      }

      id = R.id.video_image_view;
      ImageView videoImageView = rootView.findViewById(id);
      if (videoImageView == null) {
        break missingId;
      }

      id = R.id.video_play_btn;
      ImageView videoPlayBtn = rootView.findViewById(id);
      if (videoPlayBtn == null) {
        break missingId;
      }

      id = R.id.video_view;
      BDVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityVideoDetailBinding((RelativeLayout) rootView, dateTv, scrollWebView,
          shareLin, titleTv, videoBackBtn, videoHeadView, videoImageView, videoPlayBtn, videoView);
    }
    // The numeric ID is turned into its resource name so the exception shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
