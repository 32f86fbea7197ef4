/*
 * Gives typed access to the eleven views of the item_good_list layout, whose root is a
 * LinearLayout that also holds the nested LinearLayouts itemGood and itemMixContainer. Callers get
 * a binding from inflate, which creates the tree, or from bind on a tree they already have. bind
 * requires every id and throws naming the first one that is absent. Each field is final and set
 * once, so the binding is tied to the tree it was built from.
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
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemGoodListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageFlagActivity;

  @NonNull
  public final ImageView imageSellOut;

  @NonNull
  public final LinearLayout itemGood;

  @NonNull
  public final ImageView itemGoodImage;

  @NonNull
  public final TextView itemGoodMininum;

  @NonNull
  public final ImageView itemGoodMixImage;

  @NonNull
  public final TextView itemGoodPrice;

  @NonNull
  public final TextView itemGoodTitle;

  @NonNull
  public final LinearLayout itemMixContainer;

  @NonNull
  public final TextView passView;

  @NonNull
  public final TextView reserveFlag;

  private ItemGoodListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageFlagActivity, @NonNull ImageView imageSellOut,
      @NonNull LinearLayout itemGood, @NonNull ImageView itemGoodImage,
      @NonNull TextView itemGoodMininum, @NonNull ImageView itemGoodMixImage,
      @NonNull TextView itemGoodPrice, @NonNull TextView itemGoodTitle,
      @NonNull LinearLayout itemMixContainer, @NonNull TextView passView,
      @NonNull TextView reserveFlag) {
    this.rootView = rootView;
    this.imageFlagActivity = imageFlagActivity;
    this.imageSellOut = imageSellOut;
    this.itemGood = itemGood;
    this.itemGoodImage = itemGoodImage;
    this.itemGoodMininum = itemGoodMininum;
    this.itemGoodMixImage = itemGoodMixImage;
    this.itemGoodPrice = itemGoodPrice;
    this.itemGoodTitle = itemGoodTitle;
    this.itemMixContainer = itemMixContainer;
    this.passView = passView;
    this.reserveFlag = reserveFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither given container layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent while
    // returning the layout's own root. The addView below then attaches it when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_good_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and stop at the first null, so ids after a missing one are
    // never checked; a layout missing both passView and reserve_flag reports only passView.
    missingId: {
      id = R.id.image_flag_activity;
      ImageView imageFlagActivity = rootView.findViewById(id);
      if (imageFlagActivity == null) {
        break missingId;
      }

      id = R.id.image_sell_out;
      ImageView imageSellOut = rootView.findViewById(id);
      if (imageSellOut == null) {
        break missingId;
      }

      id = R.id.item_good;
      // A view with this id that is not a LinearLayout fails the generic cast with
      // ClassCastException instead of reaching the missing-id path.
      LinearLayout itemGood = rootView.findViewById(id);
      if (itemGood == null) {
        break missingId;
      }

      id = R.id.item_good_image;
      ImageView itemGoodImage = rootView.findViewById(id);
      if (itemGoodImage == null) {
        break missingId;
      }

      id = R.id.item_good_mininum;
      TextView itemGoodMininum = rootView.findViewById(id);
      if (itemGoodMininum == null) {
        break missingId;
      }

      id = R.id.item_good_mix_image;
      ImageView itemGoodMixImage = rootView.findViewById(id);
      if (itemGoodMixImage == null) {
        break missingId;
      }

      id = R.id.item_good_price;
      TextView itemGoodPrice = rootView.findViewById(id);
      if (itemGoodPrice == null) {
        break missingId;
      }

      id = R.id.item_good_title;
      TextView itemGoodTitle = rootView.findViewById(id);
      if (itemGoodTitle == null) {
        break missingId;
      }

      id = R.id.item_mix_container;
      LinearLayout itemMixContainer = rootView.findViewById(id);
      if (itemMixContainer == null) {
        break missingId;
      }

      id = R.id.passView;
      TextView passView = rootView.findViewById(id);
      if (passView == null) {
        break missingId;
      }

      id = R.id.reserve_flag;
      TextView reserveFlag = rootView.findViewById(id);
      if (reserveFlag == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return views; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new ItemGoodListBinding((LinearLayout) rootView, imageFlagActivity, imageSellOut,
          itemGood, itemGoodImage, itemGoodMininum, itemGoodMixImage, itemGoodPrice, itemGoodTitle,
          itemMixContainer, passView, reserveFlag);
    }
    // id still holds the failing id here; getResourceName gives its package:type/entry name, which
    // is appended to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
