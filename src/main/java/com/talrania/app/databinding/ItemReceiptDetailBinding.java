/*
 * Gives callers typed references to the four text views of the item_receipt_detail layout. Both
 * inflate overloads inflate the layout and pass its root to bind, and bind can also wrap an
 * already inflated view. bind finds each text view by ID in field order and throws a
 * NullPointerException naming the first missing one. It checks the root's type only when it builds
 * the binding, so the root must be a LinearLayout.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

/**
 * Fields are final and set only through bind, so every reference is non-null for the life of the
 * binding.
 */
public final class ItemReceiptDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView receiptGoodsPrice;

  @NonNull
  public final TextView receiptOrderGoodsTitleTv;

  @NonNull
  public final TextView receiptOrderNumsTv;

  @NonNull
  public final TextView receiptSkuCountTv;

  private ItemReceiptDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView receiptGoodsPrice, @NonNull TextView receiptOrderGoodsTitleTv,
      @NonNull TextView receiptOrderNumsTv, @NonNull TextView receiptSkuCountTv) {
    this.rootView = rootView;
    this.receiptGoodsPrice = receiptGoodsPrice;
    this.receiptOrderGoodsTitleTv = receiptOrderGoodsTitleTv;
    this.receiptOrderNumsTv = receiptOrderNumsTv;
    this.receiptSkuCountTv = receiptSkuCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout root comes back directly; any attaching is done afterwards by
    // hand.
    View root = inflater.inflate(R.layout.item_receipt_detail, parent, false);
    // attachToParent true with a null parent makes addView throw, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike bindings that cast the root up front, this one reaches the cast only after all four
   * lookups succeed.
   */
  @NonNull
  public static ItemReceiptDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out leaves id set to the ID of the failed lookup, which the error path then
    // reports.
    missingId: {
      id = R.id.receipt_goods_price;
      TextView receiptGoodsPrice = rootView.findViewById(id);
      if (receiptGoodsPrice == null) {
        break missingId;
      }

      id = R.id.receipt_order_goods_title_tv;
      TextView receiptOrderGoodsTitleTv = rootView.findViewById(id);
      if (receiptOrderGoodsTitleTv == null) {
        break missingId;
      }

      id = R.id.receipt_order_nums_tv;
      TextView receiptOrderNumsTv = rootView.findViewById(id);
      if (receiptOrderNumsTv == null) {
        break missingId;
      }

      id = R.id.receipt_sku_count_tv;
      TextView receiptSkuCountTv = rootView.findViewById(id);
      if (receiptSkuCountTv == null) {
        break missingId;
      }

      // A root that holds all four children but is not a LinearLayout throws ClassCastException
      // here rather than the missing-ID error.
      return new ItemReceiptDetailBinding((LinearLayout) rootView, receiptGoodsPrice,
          receiptOrderGoodsTitleTv, receiptOrderNumsTv, receiptSkuCountTv);
    }
    // getResourceName turns the numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
