/*
 * Gives callers typed references to the views of the item_package_goods layout. Both inflate
 * overloads inflate that layout and pass its root to bind, and bind can also wrap a view that was
 * inflated elsewhere. The root is cast to ConstraintLayout first, and then five child lookups run
 * in order. The first one that returns null ends the method with a NullPointerException naming
 * that ID.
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
 * Immutable once built, with every field final and assigned once by the private constructor called
 * from bind.
 */
public final class ItemPackageGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for a
   * child.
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

  private ItemPackageGoodsBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemPackageGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout root itself; the optional attach below adds
    // it to the parent afterwards.
    View root = inflater.inflate(R.layout.item_package_goods, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException for a root that is not a ConstraintLayout, and with
   * NullPointerException for the first missing child in field order.
   */
  @NonNull
  public static ItemPackageGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Runs before any lookup, so a root of the wrong type fails here with ClassCastException
      // before any child is checked.
      ConstraintLayout packageGoodLayout = (ConstraintLayout) rootView;

      // id is updated before each lookup so the error path can report exactly which view was
      // absent.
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

      // Reached only when every lookup found its view, so no argument is null.
      return new ItemPackageGoodsBinding((ConstraintLayout) rootView, packageGoodLayout,
          packageImage, packageIntroduction, packagePrice, packagePriceFh, packageProvince,
          packageTitle);
    }
    // Reached only through a break; id then holds the failing ID, which getResourceName turns into
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
