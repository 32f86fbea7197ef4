/*
 * Binds item_order_check_package, which shares the title line, name, price, image and
 * root-container fields of the order check item binding but has two RecyclerViews for package
 * activities and no activity LinearLayout or tvGoodMimType. bind looks up eight children by id in
 * order, reuses the root as itemGoodContainer and throws a NullPointerException naming the first
 * id not found. inflate always goes through bind, so any binding it returns has every field set.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemOrderCheckPackageBinding implements ViewBinding {
  /**
   * Returned by getRoot() and also stored as itemGoodContainer, so both give the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cartTitleLine;

  @NonNull
  public final LinearLayout itemGoodContainer;

  @NonNull
  public final TextView itemGoodName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemPriceCount;

  @NonNull
  public final TextView itemPriceTotal;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final RecyclerView rvPackageActivity;

  @NonNull
  public final RecyclerView rvPackageGiftActivity;

  private ItemOrderCheckPackageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cartTitleLine, @NonNull LinearLayout itemGoodContainer,
      @NonNull TextView itemGoodName, @NonNull TextView itemPrice,
      @NonNull TextView itemPriceCount, @NonNull TextView itemPriceTotal, @NonNull ImageView ivGood,
      @NonNull RecyclerView rvPackageActivity, @NonNull RecyclerView rvPackageGiftActivity) {
    this.rootView = rootView;
    this.cartTitleLine = cartTitleLine;
    this.itemGoodContainer = itemGoodContainer;
    this.itemGoodName = itemGoodName;
    this.itemPrice = itemPrice;
    this.itemPriceCount = itemPriceCount;
    this.itemPriceTotal = itemPriceTotal;
    this.ivGood = ivGood;
    this.rvPackageActivity = rvPackageActivity;
    this.rvPackageGiftActivity = rvPackageGiftActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCheckPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCheckPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams with attachToRoot false; attaching happens
    // through addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_check_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only rv_package_gift_activity absent, the seven earlier lookups pass, the last one breaks
   * out and the message ends in ":id/rv_package_gift_activity".
   */
  @NonNull
  public static ItemOrderCheckPackageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cart_title_line;
      LinearLayout cartTitleLine = rootView.findViewById(id);
      if (cartTitleLine == null) {
        break missingId;
      }

      // Root reused without a lookup; id keeps cart_title_line until item_good_name is assigned,
      // which cannot mislead the report because nothing on this line breaks out.
      LinearLayout itemGoodContainer = (LinearLayout) rootView;

      id = R.id.item_good_name;
      TextView itemGoodName = rootView.findViewById(id);
      if (itemGoodName == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = rootView.findViewById(id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_price_count;
      TextView itemPriceCount = rootView.findViewById(id);
      if (itemPriceCount == null) {
        break missingId;
      }

      id = R.id.item_price_total;
      TextView itemPriceTotal = rootView.findViewById(id);
      if (itemPriceTotal == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = rootView.findViewById(id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.rv_package_activity;
      RecyclerView rvPackageActivity = rootView.findViewById(id);
      if (rvPackageActivity == null) {
        break missingId;
      }

      id = R.id.rv_package_gift_activity;
      RecyclerView rvPackageGiftActivity = rootView.findViewById(id);
      if (rvPackageGiftActivity == null) {
        break missingId;
      }

      // Every lookup succeeded; the root is cast again here and is the same object already passed
      // as itemGoodContainer.
      return new ItemOrderCheckPackageBinding((LinearLayout) rootView, cartTitleLine,
          itemGoodContainer, itemGoodName, itemPrice, itemPriceCount, itemPriceTotal, ivGood,
          rvPackageActivity, rvPackageGiftActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
