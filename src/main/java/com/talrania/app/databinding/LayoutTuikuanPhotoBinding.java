/*
 * Binds a LinearLayout row holding a divider and one ImageView. inflate builds the tree from the
 * resource and passes the root to bind. bind resolves divider, then photo, and returns a binding
 * only when both exist. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class LayoutTuikuanPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the divider lookup accepts a view of any class with that ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView photo;

  private LayoutTuikuanPhotoBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView photo) {
    this.rootView = rootView;
    this.divider = divider;
    this.photo = photo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTuikuanPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes from the resource are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTuikuanPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflated root comes back for binding. Attaching with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_tuikuan_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTuikuanPhotoBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still names the missing view.
    int id;
    missingId: {
      // divider is checked first: if both IDs are absent, only divider is reported.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutTuikuanPhotoBinding((LinearLayout) rootView, divider, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
