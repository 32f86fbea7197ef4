/*
 * Binds the home_good_grid_item layout, resolving thirteen child views under a ConstraintLayout
 * root in one pass. inflate creates the view tree and delegates to bind. bind checks each id in a
 * fixed order, and the first missing one aborts with a NullPointerException naming it. Once every
 * lookup succeeds, the holder is built with the root stored twice, as the private root returned by
 * getRoot and the public rootView.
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

public final class HomeGoodGridItemBinding implements ViewBinding {
  /**
   * Same object as rootView, because bind casts the single root view for both constructor
   * arguments.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView goodImage;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodPrice;

  @NonNull
  public final TextView goodPrice2;

  @NonNull
  public final TextView goodsSale;

  @NonNull
  public final ImageView manjianFlag;

  @NonNull
  public final TextView passView;

  @NonNull
  public final TextView reserveFlag;

  @NonNull
  public final TextView retailTv;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView sellOut;

  @NonNull
  public final TextView vipGoodPrice;

  /**
   * A nested ConstraintLayout inside the root, separate from the root itself. It is found by
   * vip_goods_price_lin.
   */
  @NonNull
  public final ConstraintLayout vipGoodsPriceLin;

  @NonNull
  public final ImageView vipPriceLabel;

  private HomeGoodGridItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView goodImage,
      @NonNull TextView goodName, @NonNull TextView goodPrice, @NonNull TextView goodPrice2,
      @NonNull TextView goodsSale, @NonNull ImageView manjianFlag, @NonNull TextView passView,
      @NonNull TextView reserveFlag, @NonNull TextView retailTv, @NonNull ConstraintLayout rootView,
      @NonNull ImageView sellOut, @NonNull TextView vipGoodPrice,
      @NonNull ConstraintLayout vipGoodsPriceLin, @NonNull ImageView vipPriceLabel) {
    this.root = root;
    this.goodImage = goodImage;
    this.goodName = goodName;
    this.goodPrice = goodPrice;
    this.goodPrice2 = goodPrice2;
    this.goodsSale = goodsSale;
    this.manjianFlag = manjianFlag;
    this.passView = passView;
    this.reserveFlag = reserveFlag;
    this.retailTv = retailTv;
    this.rootView = rootView;
    this.sellOut = sellOut;
    this.vipGoodPrice = vipGoodPrice;
    this.vipGoodsPriceLin = vipGoodsPriceLin;
    this.vipPriceLabel = vipPriceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeGoodGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGoodGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach=false the parent only supplies layout params. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.home_good_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGoodGridItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of the lookups decides which id is reported. For example, if good_price and
    // sell_out are both absent, the break happens at good_price and the message names good_price.
    missingId: {
      id = R.id.good_image;
      ImageView goodImage = rootView.findViewById(id);
      if (goodImage == null) {
        break missingId;
      }

      id = R.id.good_name;
      TextView goodName = rootView.findViewById(id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.good_price;
      TextView goodPrice = rootView.findViewById(id);
      if (goodPrice == null) {
        break missingId;
      }

      id = R.id.good_price2;
      TextView goodPrice2 = rootView.findViewById(id);
      if (goodPrice2 == null) {
        break missingId;
      }

      id = R.id.goods_sale;
      TextView goodsSale = rootView.findViewById(id);
      if (goodsSale == null) {
        break missingId;
      }

      id = R.id.manjian_flag;
      ImageView manjianFlag = rootView.findViewById(id);
      if (manjianFlag == null) {
        break missingId;
      }

      // This id is written in camelCase while the other ids use underscores. The lookup works the
      // same way either way.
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

      id = R.id.retail_tv;
      TextView retailTv = rootView.findViewById(id);
      if (retailTv == null) {
        break missingId;
      }

      // The root cast sits between the retail_tv and sell_out lookups. So a root that is not a
      // ConstraintLayout throws ClassCastException only after the first nine views are found, and
      // before sell_out is checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.sell_out;
      ImageView sellOut = rootView.findViewById(id);
      if (sellOut == null) {
        break missingId;
      }

      id = R.id.vip_good_price;
      TextView vipGoodPrice = rootView.findViewById(id);
      if (vipGoodPrice == null) {
        break missingId;
      }

      id = R.id.vip_goods_price_lin;
      ConstraintLayout vipGoodsPriceLin = rootView.findViewById(id);
      if (vipGoodsPriceLin == null) {
        break missingId;
      }

      id = R.id.vip_price_label;
      ImageView vipPriceLabel = rootView.findViewById(id);
      if (vipPriceLabel == null) {
        break missingId;
      }

      // The arguments follow the constructor order exactly. rootView_ goes in the rootView slot,
      // and the first cast fills the private root.
      return new HomeGoodGridItemBinding((ConstraintLayout) rootView, goodImage, goodName, goodPrice,
          goodPrice2, goodsSale, manjianFlag, passView, reserveFlag, retailTv, rootView_, sellOut,
          vipGoodPrice, vipGoodsPriceLin, vipPriceLabel);
    }
    // id still holds the value set just before the failed lookup, and getResourceName resolves it
    // to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
