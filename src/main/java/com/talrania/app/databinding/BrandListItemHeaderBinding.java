/*
 * Binds the brand_list_item_header layout, giving typed access to two TextViews, centerTv and
 * centerTv2, under a RelativeLayout root. inflate inflates detached and optionally calls addView,
 * then bind does the lookups.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class BrandListItemHeaderBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView centerTv;

  public final TextView centerTv2;

  private BrandListItemHeaderBinding(RelativeLayout rootView, TextView centerTv,
      TextView centerTv2) {
    this.rootView = rootView;
    this.centerTv = centerTv;
    this.centerTv2 = centerTv2;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static BrandListItemHeaderBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, the resulting root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static BrandListItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.brand_list_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BrandListItemHeaderBinding bind(View rootView) {
    // Each id is remembered before its lookup so a missing view can be named in the error.
    int id;
    // center_tv is looked up first; when it is missing, center_tv2 is never searched and the error
    // names center_tv.
    missingId: {
      id = R.id.center_tv;
      TextView centerTv = rootView.findViewById(R.id.center_tv);
      if (centerTv == null) {
        break missingId;
      }

      id = R.id.center_tv2;
      TextView centerTv2 = rootView.findViewById(R.id.center_tv2);
      if (centerTv2 == null) {
        break missingId;
      }

      // Both views are non-null here; the root cast to RelativeLayout may still throw
      // ClassCastException.
      return new BrandListItemHeaderBinding((RelativeLayout) rootView, centerTv, centerTv2);
    }
    // Resolves the id saved at the failing step into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
