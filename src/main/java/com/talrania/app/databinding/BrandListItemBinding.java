/*
 * Binds the brand_list_item layout, whose LinearLayout root holds one required TextView,
 * brand_authorize, resolved by id in bind.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class BrandListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView brandAuthorize;

  private BrandListItemBinding(LinearLayout rootView, TextView brandAuthorize) {
    this.rootView = rootView;
    this.brandAuthorize = brandAuthorize;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BrandListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BrandListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind gets the layout root; with attachToParent true, the parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.brand_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BrandListItemBinding bind(View rootView) {
    // Each id is remembered before its lookup so a missing view can be named in the error.
    int id;
    // With a single lookup, the only id the error can ever name is brand_authorize.
    missingId: {
      id = R.id.brand_authorize;
      TextView brandAuthorize = rootView.findViewById(R.id.brand_authorize);
      if (brandAuthorize == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after the lookup, so a root of another type surfaces as
      // ClassCastException, not as a missing view.
      return new BrandListItemBinding((LinearLayout) rootView, brandAuthorize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
