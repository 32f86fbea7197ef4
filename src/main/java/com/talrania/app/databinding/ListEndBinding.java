/*
 * Binds a footer layout with a RelativeLayout root that holds two TextViews, a LinearLayout and a
 * ProgressImageView. inflate turns the resource into a tree, optionally attaches it, and hands the
 * root to bind. bind resolves the four IDs in a fixed order and builds the binding only if all are
 * found. Otherwise it throws with the name of the first missing ID.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.ProgressImageView;

public final class ListEndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView endAllLoadedTv;

  @NonNull
  public final LinearLayout endBottomLayout;

  @NonNull
  public final TextView endInfoTv;

  @NonNull
  public final ProgressImageView endProgress;

  private ListEndBinding(@NonNull RelativeLayout rootView, @NonNull TextView endAllLoadedTv,
      @NonNull LinearLayout endBottomLayout, @NonNull TextView endInfoTv,
      @NonNull ProgressImageView endProgress) {
    this.rootView = rootView;
    this.endAllLoadedTv = endAllLoadedTv;
    this.endBottomLayout = endBottomLayout;
    this.endInfoTv = endInfoTv;
    this.endProgress = endProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from the inflater, so its layout attributes
    // from the resource are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so inflate returns the new root, not the parent; the parent only supplies
    // layout params. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.list_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEndBinding bind(@NonNull View rootView) {
    // Before each lookup, id takes the ID about to be searched. A failed lookup breaks out with id
    // still naming that view.
    int id;
    missingId: {
      // Lookups run end_all_loaded_tv, end_bottom_layout, end_info_tv, end_progress. If the last
      // two are both absent, the error names end_info_tv.
      id = R.id.end_all_loaded_tv;
      TextView endAllLoadedTv = rootView.findViewById(id);
      if (endAllLoadedTv == null) {
        break missingId;
      }

      id = R.id.end_bottom_layout;
      LinearLayout endBottomLayout = rootView.findViewById(id);
      if (endBottomLayout == null) {
        break missingId;
      }

      id = R.id.end_info_tv;
      TextView endInfoTv = rootView.findViewById(id);
      if (endInfoTv == null) {
        break missingId;
      }

      id = R.id.end_progress;
      // The lookup is assigned to ProgressImageView, so a view with this ID of another class
      // throws ClassCastException here rather than returning null.
      ProgressImageView endProgress = rootView.findViewById(id);
      if (endProgress == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ListEndBinding((RelativeLayout) rootView, endAllLoadedTv, endBottomLayout,
          endInfoTv, endProgress);
    }
    // getResourceName gives the full resource name for the stored ID, so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
