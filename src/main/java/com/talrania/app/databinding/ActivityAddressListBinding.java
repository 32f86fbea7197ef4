/*
 * Binds the activity_address_list layout, a RelativeLayout root with one required FrameLayout
 * child, address_frame. bind finds the child by ID and throws NullPointerException naming it when
 * it is absent.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityAddressListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout addressFrame;

  private ActivityAddressListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout addressFrame) {
    this.rootView = rootView;
    this.addressFrame = addressFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. The root is added after inflation so that
      // the returned view is the layout's root, not parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // ActivityAddressAreaPickBinding binds the same address_frame ID under a FrameLayout root.
    // Passing that layout's root here finds the child, then fails the RelativeLayout cast below
    // with ClassCastException.
    missingId: {
      id = R.id.address_frame;
      FrameLayout addressFrame = rootView.findViewById(id);
      if (addressFrame == null) {
        break missingId;
      }

      return new ActivityAddressListBinding((RelativeLayout) rootView, addressFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
