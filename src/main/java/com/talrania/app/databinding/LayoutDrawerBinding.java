/*
 * Binds the layout_drawer layout to typed references: a filter FrameLayout, an area container, two
 * text views and the LinearLayout root. Callers get the holder from inflate, which builds the
 * tree, or from bind when the views already exist. Either way they get one object whose fields are
 * fixed once it is built.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class LayoutDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout filterFrame;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout linearLayoutDrawer;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final TextView tvSearchReset;

  @NonNull
  public final TextView tvSearchSure;

  private LayoutDrawerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout filterFrame,
      @NonNull LinearLayout linearLayoutDrawer, @NonNull LinearLayout llArea,
      @NonNull TextView tvSearchReset, @NonNull TextView tvSearchSure) {
    this.rootView = rootView;
    this.filterFrame = filterFrame;
    this.linearLayoutDrawer = linearLayoutDrawer;
    this.llArea = llArea;
    this.tvSearchReset = tvSearchReset;
    this.tvSearchSure = tvSearchSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's root. Attaching to a
    // non-null parent is then done by hand when requested.
    View root = inflater.inflate(R.layout.layout_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the exception below reports the resource name of the first
    // view that could not be found.
    int id;
    missingId: {
      id = R.id.filter_frame;
      FrameLayout filterFrame = rootView.findViewById(id);
      if (filterFrame == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup or null check is needed; this relies on the
      // root being a LinearLayout.
      LinearLayout linearLayoutDrawer = (LinearLayout) rootView;

      id = R.id.ll_area;
      LinearLayout llArea = rootView.findViewById(id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.tv_search_reset;
      TextView tvSearchReset = rootView.findViewById(id);
      if (tvSearchReset == null) {
        break missingId;
      }

      id = R.id.tv_search_sure;
      TextView tvSearchSure = rootView.findViewById(id);
      if (tvSearchSure == null) {
        break missingId;
      }

      return new LayoutDrawerBinding((LinearLayout) rootView, filterFrame, linearLayoutDrawer,
          llArea, tvSearchReset, tvSearchSure);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
