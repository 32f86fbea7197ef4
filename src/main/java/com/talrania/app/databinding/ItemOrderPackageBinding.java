/*
 * Wraps the item_order_package layout in a binding whose final fields reference its views by type.
 * inflate creates the tree, and bind, which can also be called on an existing root, collects each
 * child by id before building the instance. Views are checked one at a time in a fixed order, and
 * the first missing id ends the search with an exception that names it. One field,
 * itemGoodContainer, is the root itself rather than a child.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemOrderPackageBinding implements ViewBinding {
  /**
   * Root returned by getRoot; itemGoodContainer refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cartImageFrame;

  /**
   * Taken by casting the root passed to bind, not by an id lookup, so it always equals the object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemGoodContainer;

  @NonNull
  public final ImageView itemGoodImage;

  @NonNull
  public final TextView itemGoodName;

  @NonNull
  public final TextView itemPackagePrice;

  @NonNull
  public final TextView itemTotlePackageCount;

  @NonNull
  public final TextView itemTotlePackagePrice;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final RecyclerView packageSkuRecycler;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private ItemOrderPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cartImageFrame, @NonNull ConstraintLayout itemGoodContainer,
      @NonNull ImageView itemGoodImage, @NonNull TextView itemGoodName,
      @NonNull TextView itemPackagePrice, @NonNull TextView itemTotlePackageCount,
      @NonNull TextView itemTotlePackagePrice, @NonNull LinearLayout lin1,
      @NonNull RecyclerView packageSkuRecycler) {
    this.rootView = rootView;
    this.cartImageFrame = cartImageFrame;
    this.itemGoodContainer = itemGoodContainer;
    this.itemGoodImage = itemGoodImage;
    this.itemGoodName = itemGoodName;
    this.itemPackagePrice = itemPackagePrice;
    this.itemTotlePackageCount = itemTotlePackageCount;
    this.itemTotlePackagePrice = itemTotlePackagePrice;
    this.lin1 = lin1;
    this.packageSkuRecycler = packageSkuRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lets the inflater build LayoutParams for the root, while attachment happens through
   * addView only on request; a null parent with attachToParent true fails at that call.
   */
  @NonNull
  public static ItemOrderPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root; findViewById searches the root and all its descendants, and
   * the eight lookups run in declaration order.
   */
  @NonNull
  public static ItemOrderPackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cart_image_frame;
      FrameLayout cartImageFrame = rootView.findViewById(id);
      if (cartImageFrame == null) {
        break missingId;
      }

      // Placed after the first lookup, so a root that is not a ConstraintLayout passes the
      // cart_image_frame check and then throws ClassCastException before the seven later ids are
      // checked.
      ConstraintLayout itemGoodContainer = (ConstraintLayout) rootView;

      id = R.id.item_good_image;
      ImageView itemGoodImage = rootView.findViewById(id);
      if (itemGoodImage == null) {
        break missingId;
      }

      id = R.id.item_good_name;
      TextView itemGoodName = rootView.findViewById(id);
      if (itemGoodName == null) {
        break missingId;
      }

      id = R.id.item_package_price;
      TextView itemPackagePrice = rootView.findViewById(id);
      if (itemPackagePrice == null) {
        break missingId;
      }

      id = R.id.item_totle_package_count;
      TextView itemTotlePackageCount = rootView.findViewById(id);
      if (itemTotlePackageCount == null) {
        break missingId;
      }

      id = R.id.item_totle_package_price;
      TextView itemTotlePackagePrice = rootView.findViewById(id);
      if (itemTotlePackagePrice == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.package_sku_recycler;
      RecyclerView packageSkuRecycler = rootView.findViewById(id);
      if (packageSkuRecycler == null) {
        break missingId;
      }

      // Reached only with all eight children found; the root is cast once more for the private
      // field.
      return new ItemOrderPackageBinding((ConstraintLayout) rootView, cartImageFrame,
          itemGoodContainer, itemGoodImage, itemGoodName, itemPackagePrice, itemTotlePackageCount,
          itemTotlePackagePrice, lin1, packageSkuRecycler);
    }
    // Example: if lin1 is absent, id still holds R.id.lin1, so the message names that entry
    // through its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
