/*
 * Gives typed access to the item_goods_in_merchat layout, whose root is a ConstraintLayout,
 * through fifteen public view fields. bind resolves fourteen of them by id and reuses the root
 * itself for the public rootView field, so rootView and getRoot() refer to the same object. The
 * first absent id ends bind with a NullPointerException naming it, and a complete set yields the
 * binding.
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

public final class ItemGoodsInMerchatBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, and bind
   * passes the same object to both.
   */
  @NonNull
  private final ConstraintLayout rootView_;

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

  /**
   * Not looked up by id: bind assigns the cast root here, so it is identical to rootView_.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView sellOut;

  @NonNull
  public final TextView shangjiaName;

  @NonNull
  public final TextView vipGoodPrice;

  @NonNull
  public final ConstraintLayout vipGoodsPriceLin;

  @NonNull
  public final ImageView vipPriceLabel;

  private ItemGoodsInMerchatBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView goodImage, @NonNull TextView goodName, @NonNull TextView goodPrice,
      @NonNull TextView goodPrice2, @NonNull TextView goodsSale, @NonNull ImageView manjianFlag,
      @NonNull TextView passView, @NonNull TextView reserveFlag, @NonNull TextView retailTv,
      @NonNull ConstraintLayout rootView, @NonNull ImageView sellOut,
      @NonNull TextView shangjiaName, @NonNull TextView vipGoodPrice,
      @NonNull ConstraintLayout vipGoodsPriceLin, @NonNull ImageView vipPriceLabel) {
    this.rootView_ = rootView_;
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
    this.shangjiaName = shangjiaName;
    this.vipGoodPrice = vipGoodPrice;
    this.vipGoodsPriceLin = vipGoodsPriceLin;
    this.vipPriceLabel = vipPriceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemGoodsInMerchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsInMerchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the layout's own root rather than parent. The flag
    // only controls the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_in_merchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsInMerchatBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps to the throw with id set to the id just tried, so the message
    // names the first absent view in this order.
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

      // The root is cast between lookups, so the order decides which failure occurs. A missing
      // retail_tv gives NullPointerException before the cast, while a non-ConstraintLayout root
      // with all of the first nine ids present gives ClassCastException here, even if sell_out is
      // also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sell_out;
      ImageView sellOut = rootView.findViewById(id);
      if (sellOut == null) {
        break missingId;
      }

      id = R.id.shangjia_name;
      TextView shangjiaName = rootView.findViewById(id);
      if (shangjiaName == null) {
        break missingId;
      }

      id = R.id.vip_good_price;
      TextView vipGoodPrice = rootView.findViewById(id);
      if (vipGoodPrice == null) {
        break missingId;
      }

      id = R.id.vip_goods_price_lin;
      // vip_goods_price_lin must be a ConstraintLayout; a view of another type with this id fails
      // the generic cast with ClassCastException.
      ConstraintLayout vipGoodsPriceLin = rootView.findViewById(id);
      if (vipGoodsPriceLin == null) {
        break missingId;
      }

      id = R.id.vip_price_label;
      ImageView vipPriceLabel = rootView.findViewById(id);
      if (vipPriceLabel == null) {
        break missingId;
      }

      // rootLayout fills both the first and the eleventh constructor argument, which makes
      // rootView_ and rootView the same object.
      return new ItemGoodsInMerchatBinding(rootLayout, goodImage, goodName,
          goodPrice, goodPrice2, goodsSale, manjianFlag, passView, reserveFlag, retailTv, rootLayout,
          sellOut, shangjiaName, vipGoodPrice, vipGoodsPriceLin, vipPriceLabel);
    }
    // getResourceName expands id into package:type/entry form for the message. The local name
    // matches the label and still compiles, because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
