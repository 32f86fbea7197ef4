/*
 * Binds the activity_address_area_pick layout, a FrameLayout root with one required child,
 * address_frame. inflate optionally attaches the tree, and bind resolves the child or throws
 * NullPointerException naming its ID when it is absent.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityAddressAreaPickBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout addressFrame;

  private ActivityAddressAreaPickBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addressFrame) {
    this.rootView = rootView;
    this.addressFrame = addressFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressAreaPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressAreaPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // bind needs for its lookup and cast.
    View root = inflater.inflate(R.layout.activity_address_area_pick, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressAreaPickBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.address_frame;
      FrameLayout addressFrame = rootView.findViewById(id);
      if (addressFrame == null) {
        break missingId;
      }

      // A root of any other class throws ClassCastException here, after address_frame has been
      // found.
      return new ActivityAddressAreaPickBinding((FrameLayout) rootView, addressFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
