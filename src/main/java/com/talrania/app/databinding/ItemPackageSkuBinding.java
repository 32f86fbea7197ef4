/*
 * Gives callers typed references to the views of the item_package_sku layout. Either inflate
 * overload inflates the layout and hands the root to bind, or bind can be used directly on an
 * inflated view. bind checks four children, takes the root itself as popLayout, and then checks
 * recommend_price, in that order. A missing child ends the method with a NullPointerException
 * naming its ID.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

/**
 * All references are final, so a binding always points at the views that were present when bind
 * ran.
 */
public final class ItemPackageSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView packageNumber;

  @NonNull
  public final TextView packagePrice;

  @NonNull
  public final ImageView packageSkuImage;

  @NonNull
  public final TextView packageSkuTitle;

  /**
   * Holds the same object as rootView; it comes from a cast of the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout popLayout;

  @NonNull
  public final TextView recommendPrice;

  private ItemPackageSkuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView packageNumber, @NonNull TextView packagePrice,
      @NonNull ImageView packageSkuImage, @NonNull TextView packageSkuTitle,
      @NonNull ConstraintLayout popLayout, @NonNull TextView recommendPrice) {
    this.rootView = rootView;
    this.packageNumber = packageNumber;
    this.packagePrice = packagePrice;
    this.packageSkuImage = packageSkuImage;
    this.packageSkuTitle = packageSkuTitle;
    this.popLayout = popLayout;
    this.recommendPrice = recommendPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.item_package_sku, parent, false);
    // When attachToParent is true, parent must be non-null, because it receives addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for the error reported: a missing package_number is reported before the root
   * type is ever checked.
   */
  @NonNull
  public static ItemPackageSkuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break jumps past the constructor to the error path, with id holding the ID whose lookup
    // returned null.
    missingId: {
      id = R.id.package_number;
      TextView packageNumber = rootView.findViewById(id);
      if (packageNumber == null) {
        break missingId;
      }

      id = R.id.package_price;
      TextView packagePrice = rootView.findViewById(id);
      if (packagePrice == null) {
        break missingId;
      }

      id = R.id.package_sku_image;
      ImageView packageSkuImage = rootView.findViewById(id);
      if (packageSkuImage == null) {
        break missingId;
      }

      id = R.id.package_sku_title;
      TextView packageSkuTitle = rootView.findViewById(id);
      if (packageSkuTitle == null) {
        break missingId;
      }

      // Sits between lookups, so a non-ConstraintLayout root throws ClassCastException only after
      // the four earlier lookups succeed.
      ConstraintLayout popLayout = (ConstraintLayout) rootView;

      id = R.id.recommend_price;
      TextView recommendPrice = rootView.findViewById(id);
      if (recommendPrice == null) {
        break missingId;
      }

      return new ItemPackageSkuBinding((ConstraintLayout) rootView, packageNumber, packagePrice,
          packageSkuImage, packageSkuTitle, popLayout, recommendPrice);
    }
    // Only reached through a break; getResourceName maps the stored numeric ID to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
