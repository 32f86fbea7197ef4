/*
 * Binds item_order_check_item: a LinearLayout root whose required children are two LinearLayouts,
 * five TextViews for the name, prices and tvGoodMimType, an ImageView and two RecyclerViews.
 * inflate builds the tree and bind fills the fields, looking up ten children by id in order, while
 * itemGoodContainer is taken as the root itself rather than looked up. The first lookup returning
 * null ends binding with a NullPointerException naming that id, so a binding is either complete or
 * not created at all.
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

public final class ItemOrderCheckItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cartTitleLine;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for a child.
   */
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
  public final LinearLayout llActivity;

  @NonNull
  public final RecyclerView rvGoodActivity;

  @NonNull
  public final RecyclerView rvGoodBuyGiftActivity;

  @NonNull
  public final TextView tvGoodMimType;

  private ItemOrderCheckItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cartTitleLine, @NonNull LinearLayout itemGoodContainer,
      @NonNull TextView itemGoodName, @NonNull TextView itemPrice,
      @NonNull TextView itemPriceCount, @NonNull TextView itemPriceTotal, @NonNull ImageView ivGood,
      @NonNull LinearLayout llActivity, @NonNull RecyclerView rvGoodActivity,
      @NonNull RecyclerView rvGoodBuyGiftActivity, @NonNull TextView tvGoodMimType) {
    this.rootView = rootView;
    this.cartTitleLine = cartTitleLine;
    this.itemGoodContainer = itemGoodContainer;
    this.itemGoodName = itemGoodName;
    this.itemPrice = itemPrice;
    this.itemPriceCount = itemPriceCount;
    this.itemPriceTotal = itemPriceTotal;
    this.ivGood = ivGood;
    this.llActivity = llActivity;
    this.rvGoodActivity = rvGoodActivity;
    this.rvGoodBuyGiftActivity = rvGoodBuyGiftActivity;
    this.tvGoodMimType = tvGoodMimType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies LayoutParams and bind receives
    // the item root; attaching is left to addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order cart_title_line, item_good_name, item_price, item_price_count,
   * item_price_total, iv_good, ll_activity, rv_good_activity, rv_good_buy_gift_activity,
   * tv_good_mim_type; if both item_price and iv_good are absent, the exception names only
   * item_price.
   */
  @NonNull
  public static ItemOrderCheckItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cart_title_line;
      LinearLayout cartTitleLine = rootView.findViewById(id);
      if (cartTitleLine == null) {
        break missingId;
      }

      // No findViewById here, so id still holds cart_title_line; this cast can throw
      // ClassCastException but never leads to a missing-view report.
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

      id = R.id.ll_activity;
      LinearLayout llActivity = rootView.findViewById(id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.rv_good_activity;
      RecyclerView rvGoodActivity = rootView.findViewById(id);
      if (rvGoodActivity == null) {
        break missingId;
      }

      id = R.id.rv_good_buy_gift_activity;
      RecyclerView rvGoodBuyGiftActivity = rootView.findViewById(id);
      if (rvGoodBuyGiftActivity == null) {
        break missingId;
      }

      id = R.id.tv_good_mim_type;
      TextView tvGoodMimType = rootView.findViewById(id);
      if (tvGoodMimType == null) {
        break missingId;
      }

      // All ten lookups succeeded; itemGoodContainer and the first argument are the same root
      // object.
      return new ItemOrderCheckItemBinding((LinearLayout) rootView, cartTitleLine,
          itemGoodContainer, itemGoodName, itemPrice, itemPriceCount, itemPriceTotal, ivGood,
          llActivity, rvGoodActivity, rvGoodBuyGiftActivity, tvGoodMimType);
    }
    // Turns the id left by the failed lookup into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
