/*
 * Binds item_list_package_goods, a ConstraintLayout root with one image and five TextViews for a
 * package entry. inflate builds the tree and hands it to bind, which casts the root and looks up
 * the six children in a fixed order. The first child not found stops the lookups and is named in a
 * NullPointerException. The root appears twice in the binding, as the private rootView and as the
 * public packageGoodLayout.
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

public final class ItemListPackageGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout packageGoodLayout;

  @NonNull
  public final ImageView packageImage;

  @NonNull
  public final TextView packageIntroduction;

  @NonNull
  public final TextView packagePrice;

  @NonNull
  public final TextView packagePriceFh;

  @NonNull
  public final TextView packageProvince;

  @NonNull
  public final TextView packageTitle;

  /**
   * The constructor is private and takes the root twice, first as rootView and then as
   * packageGoodLayout.
   */
  private ItemListPackageGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout packageGoodLayout, @NonNull ImageView packageImage,
      @NonNull TextView packageIntroduction, @NonNull TextView packagePrice,
      @NonNull TextView packagePriceFh, @NonNull TextView packageProvince,
      @NonNull TextView packageTitle) {
    this.rootView = rootView;
    this.packageGoodLayout = packageGoodLayout;
    this.packageImage = packageImage;
    this.packageIntroduction = packageIntroduction;
    this.packagePrice = packagePrice;
    this.packagePriceFh = packagePriceFh;
    this.packageProvince = packageProvince;
    this.packageTitle = packageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPackageGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPackageGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.item_list_package_goods, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPackageGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check.
      ConstraintLayout packageGoodLayout = (ConstraintLayout) rootView;

      // Each lookup sets id first, so a break reports the earliest missing view in this order.
      // With both package_price and package_title absent, the message names package_price.
      id = R.id.package_image;
      ImageView packageImage = rootView.findViewById(id);
      if (packageImage == null) {
        break missingId;
      }

      id = R.id.package_introduction;
      TextView packageIntroduction = rootView.findViewById(id);
      if (packageIntroduction == null) {
        break missingId;
      }

      id = R.id.package_price;
      TextView packagePrice = rootView.findViewById(id);
      if (packagePrice == null) {
        break missingId;
      }

      id = R.id.package_price_fh;
      TextView packagePriceFh = rootView.findViewById(id);
      if (packagePriceFh == null) {
        break missingId;
      }

      id = R.id.package_province;
      TextView packageProvince = rootView.findViewById(id);
      if (packageProvince == null) {
        break missingId;
      }

      id = R.id.package_title;
      TextView packageTitle = rootView.findViewById(id);
      if (packageTitle == null) {
        break missingId;
      }

      // The constructor receives the same root twice, once cast here and once through
      // packageGoodLayout.
      return new ItemListPackageGoodsBinding((ConstraintLayout) rootView, packageGoodLayout,
          packageImage, packageIntroduction, packagePrice, packagePriceFh, packageProvince,
          packageTitle);
    }
    // Only a break reaches this line, and id is converted to its full resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
