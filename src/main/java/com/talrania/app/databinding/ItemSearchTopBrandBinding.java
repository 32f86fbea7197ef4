/*
 * Binds the item_search_top_brand layout, whose root is a FrameLayout rather than a LinearLayout,
 * to an ImageView brand_iv and a TextView brand_name. inflate parses the layout and hands the root
 * to bind. bind looks up both IDs in that order and returns the binding, or throws a
 * NullPointerException naming the first one missing.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemSearchTopBrandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView brandIv;

  @NonNull
  public final TextView brandName;

  private ItemSearchTopBrandBinding(@NonNull FrameLayout rootView, @NonNull ImageView brandIv,
      @NonNull TextView brandName) {
    this.rootView = rootView;
    this.brandIv = brandIv;
    this.brandName = brandName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTopBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTopBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_top_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTopBrandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brand_iv;
      ImageView brandIv = rootView.findViewById(id);
      if (brandIv == null) {
        break missingId;
      }

      id = R.id.brand_name;
      TextView brandName = rootView.findViewById(id);
      if (brandName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemSearchTopBrandBinding((FrameLayout) rootView, brandIv, brandName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
