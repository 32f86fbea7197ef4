/*
 * Binds a layout whose FrameLayout root holds a close view, an ImageView and a ConstraintLayout.
 * inflate builds the tree from the resource, optionally attaches it, and passes the root to bind.
 * bind looks up three views by ID and takes the fourth, guanggaoLayout, from the root itself. As a
 * result getRoot and guanggaoLayout return the same FrameLayout.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class MainAdvertiseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View guanggaoClose;

  @NonNull
  public final FrameLayout guanggaoLayout;

  @NonNull
  public final ImageView guanggaoSmallImageview;

  @NonNull
  public final ConstraintLayout guanggaoSmallLayout;

  private MainAdvertiseBinding(@NonNull FrameLayout rootView, @NonNull View guanggaoClose,
      @NonNull FrameLayout guanggaoLayout, @NonNull ImageView guanggaoSmallImageview,
      @NonNull ConstraintLayout guanggaoSmallLayout) {
    this.rootView = rootView;
    this.guanggaoClose = guanggaoClose;
    this.guanggaoLayout = guanggaoLayout;
    this.guanggaoSmallImageview = guanggaoSmallImageview;
    this.guanggaoSmallLayout = guanggaoSmallLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes from the resource are not applied, since
    // the inflater has no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the root for binding; attaching is done below instead. A
    // true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.main_advertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAdvertiseBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that a break leaves it naming the view that was not found.
    int id;
    missingId: {
      id = R.id.guanggao_close;
      View guanggaoClose = rootView.findViewById(id);
      if (guanggaoClose == null) {
        break missingId;
      }

      // The root view itself is the guanggao layout.
      FrameLayout guanggaoLayout = (FrameLayout) rootView;

      // guanggaoLayout needs no lookup, so id moves straight from guanggao_close to this ID. Only
      // the three looked-up views can ever appear in the error.
      id = R.id.guanggao_small_imageview;
      ImageView guanggaoSmallImageview = rootView.findViewById(id);
      if (guanggaoSmallImageview == null) {
        break missingId;
      }

      id = R.id.guanggao_small_layout;
      ConstraintLayout guanggaoSmallLayout = rootView.findViewById(id);
      if (guanggaoSmallLayout == null) {
        break missingId;
      }

      // Both casts act on the same root, so the two FrameLayout references are one object and
      // changes through either show on the other. A non-FrameLayout root would already have failed
      // at the earlier cast.
      return new MainAdvertiseBinding((FrameLayout) rootView, guanggaoClose, guanggaoLayout,
          guanggaoSmallImageview, guanggaoSmallLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
