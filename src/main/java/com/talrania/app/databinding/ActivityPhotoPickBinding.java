/*
 * Binds the activity_photo_pick layout: its root RelativeLayout, which is also exposed as
 * shareLayout, plus two required text views. inflate builds the tree and hands it to bind, which
 * throws a NullPointerException naming the first missing id.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityPhotoPickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final TextView useAlbum;

  @NonNull
  public final TextView useCamera;

  private ActivityPhotoPickBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout shareLayout, @NonNull TextView useAlbum,
      @NonNull TextView useCamera) {
    this.rootView = rootView;
    this.shareLayout = shareLayout;
    this.useAlbum = useAlbum;
    this.useCamera = useCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so the layout's own root comes back, which bind then treats as
    // shareLayout.
    View root = inflater.inflate(R.layout.activity_photo_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup here: shareLayout is rootView itself, cast to RelativeLayout. shareLayout and
      // getRoot therefore return the same object, and a root of another class throws
      // ClassCastException before any id is checked.
      RelativeLayout shareLayout = (RelativeLayout) rootView;

      id = R.id.use_album;
      TextView useAlbum = rootView.findViewById(id);
      if (useAlbum == null) {
        break missingId;
      }

      id = R.id.use_camera;
      TextView useCamera = rootView.findViewById(id);
      if (useCamera == null) {
        break missingId;
      }

      // Reached only when both text views were found. rootView is passed twice, once as the root
      // and once as shareLayout.
      return new ActivityPhotoPickBinding((RelativeLayout) rootView, shareLayout, useAlbum,
          useCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
