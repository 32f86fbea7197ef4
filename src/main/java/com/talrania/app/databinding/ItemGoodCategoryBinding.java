/*
 * Gives typed access to the nine views of the item_good_category layout under a RelativeLayout
 * root. inflate produces the tree, and bind walks the ids from divider to reserve_flag, returning
 * a binding only when every lookup succeeds. The first null stops the walk and becomes a
 * NullPointerException naming that id. getRoot returns the same RelativeLayout that bind received.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemGoodCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageFlagActivity;

  @NonNull
  public final ImageView itemGoodImage;

  @NonNull
  public final TextView itemGoodPrice;

  @NonNull
  public final ImageView itemGoodSellOut;

  @NonNull
  public final ImageView itemGoodTag;

  @NonNull
  public final TextView itemGoodTitle;

  @NonNull
  public final FrameLayout left;

  @NonNull
  public final TextView reserveFlag;

  private ItemGoodCategoryBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView imageFlagActivity, @NonNull ImageView itemGoodImage,
      @NonNull TextView itemGoodPrice, @NonNull ImageView itemGoodSellOut,
      @NonNull ImageView itemGoodTag, @NonNull TextView itemGoodTitle, @NonNull FrameLayout left,
      @NonNull TextView reserveFlag) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageFlagActivity = imageFlagActivity;
    this.itemGoodImage = itemGoodImage;
    this.itemGoodPrice = itemGoodPrice;
    this.itemGoodSellOut = itemGoodSellOut;
    this.itemGoodTag = itemGoodTag;
    this.itemGoodTitle = itemGoodTitle;
    this.left = left;
    this.reserveFlag = reserveFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether parent.addView runs. inflate itself never attaches, so
    // the returned root is the layout and not the parent, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_good_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that was
    // absent; views found before it are discarded along with the block.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_flag_activity;
      // findViewById is generic, so the result is cast to ImageView on assignment; a view with
      // this id of another type throws ClassCastException rather than breaking out.
      ImageView imageFlagActivity = rootView.findViewById(id);
      if (imageFlagActivity == null) {
        break missingId;
      }

      id = R.id.item_good_image;
      ImageView itemGoodImage = rootView.findViewById(id);
      if (itemGoodImage == null) {
        break missingId;
      }

      id = R.id.item_good_price;
      TextView itemGoodPrice = rootView.findViewById(id);
      if (itemGoodPrice == null) {
        break missingId;
      }

      id = R.id.item_good_sell_out;
      ImageView itemGoodSellOut = rootView.findViewById(id);
      if (itemGoodSellOut == null) {
        break missingId;
      }

      id = R.id.item_good_tag;
      ImageView itemGoodTag = rootView.findViewById(id);
      if (itemGoodTag == null) {
        break missingId;
      }

      id = R.id.item_good_title;
      TextView itemGoodTitle = rootView.findViewById(id);
      if (itemGoodTitle == null) {
        break missingId;
      }

      id = R.id.left;
      FrameLayout left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.reserve_flag;
      TextView reserveFlag = rootView.findViewById(id);
      if (reserveFlag == null) {
        break missingId;
      }

      // All nine references are non-null here; the root cast needs the inflated layout's root to
      // be a RelativeLayout.
      return new ItemGoodCategoryBinding((RelativeLayout) rootView, divider, imageFlagActivity,
          itemGoodImage, itemGoodPrice, itemGoodSellOut, itemGoodTag, itemGoodTitle, left,
          reserveFlag);
    }
    // For example, a layout without item_good_price but with the three ids before it ends here
    // with id equal to R.id.item_good_price, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
