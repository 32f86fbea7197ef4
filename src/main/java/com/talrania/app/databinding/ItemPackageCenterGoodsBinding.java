/*
 * Gives callers typed references to the views of the item_package_center_goods layout, so repeated
 * lookups are not needed. Either inflate overload inflates the layout and passes its root to bind,
 * and bind can also be called directly on an existing view. bind checks each required child by ID
 * in field order and throws a NullPointerException naming the first one that is absent. The root
 * must be a ConstraintLayout, and it is exposed both as getRoot and as packageGoodLayout.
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
 * All fields are final and set once in the private constructor, so the set of referenced views
 * never changes after bind returns.
 */
public final class ItemPackageCenterGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCart;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final TextView dateText;

  /**
   * Holds the same object as the root returned by getRoot, because bind casts the view it received
   * rather than searching for it.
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

  private ItemPackageCenterGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCart, @NonNull ImageView dateIcon, @NonNull TextView dateText,
      @NonNull ConstraintLayout packageGoodLayout, @NonNull ImageView packageImage,
      @NonNull TextView packageIntroduction, @NonNull TextView packagePrice,
      @NonNull TextView packagePriceFh, @NonNull TextView packageProvince,
      @NonNull TextView packageTitle) {
    this.rootView = rootView;
    this.addCart = addCart;
    this.dateIcon = dateIcon;
    this.dateText = dateText;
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
  public static ItemPackageCenterGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller has to add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageCenterGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the call returns the layout root, which bind needs; attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.item_package_center_goods, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also searches the root itself, so an ID placed on the root would satisfy a
   * lookup. The first missing ID ends the method with a NullPointerException.
   */
  @NonNull
  public static ItemPackageCenterGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips construction and leads to the error path, where id still
    // holds the last ID tried.
    missingId: {
      // id is set before the lookup so the error message can name it; if add_cart is absent, the
      // message reports add_cart.
      id = R.id.add_cart;
      TextView addCart = rootView.findViewById(id);
      if (addCart == null) {
        break missingId;
      }

      id = R.id.date_icon;
      ImageView dateIcon = rootView.findViewById(id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // Involves no lookup, so this step cannot break; a root that is not a ConstraintLayout
      // throws ClassCastException here, but only after add_cart, date_icon and date_text were all
      // found.
      ConstraintLayout packageGoodLayout = (ConstraintLayout) rootView;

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

      // Every reference is non-null by the time control gets here, which matches the @NonNull
      // contracts on the fields.
      return new ItemPackageCenterGoodsBinding((ConstraintLayout) rootView, addCart, dateIcon,
          dateText, packageGoodLayout, packageImage, packageIntroduction, packagePrice,
          packagePriceFh, packageProvince, packageTitle);
    }
    // getResourceName converts the numeric ID kept in id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
