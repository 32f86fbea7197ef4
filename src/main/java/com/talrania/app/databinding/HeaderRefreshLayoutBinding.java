/*
 * Wraps the header_refresh_layout layout: a LinearLayout root and one GifView from the gifview
 * library. inflate builds the tree and passes it to bind. bind requires the loading view and
 * throws with its resource name when it is absent.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cunoraz.gifview.library.GifView;
import com.talrania.app.R;

public final class HeaderRefreshLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifView loading;

  private HeaderRefreshLayoutBinding(@NonNull LinearLayout rootView, @NonNull GifView loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; attaching is explicit so bind receives the
    // root.
    View root = inflater.inflate(R.layout.header_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRefreshLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The generic lookup is cast to GifView on assignment. A view with this ID of another type
      // throws ClassCastException instead of reaching the null check.
      GifView loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        id = R.id.loading;
        break missingId;
      }

      // Requires a LinearLayout root, else ClassCastException.
      return new HeaderRefreshLayoutBinding((LinearLayout) rootView, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
