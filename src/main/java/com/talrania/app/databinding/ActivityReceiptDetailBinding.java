/*
 * Wraps a receipt-detail layout whose root is a ScrollView and exposes each required child view as
 * a final field, so callers need no lookups of their own. Callers either inflate the layout
 * through an inflate overload or pass an existing root to bind; both paths end in bind. bind looks
 * up twelve views in a fixed order and calls the private constructor only when all of them are
 * found. If any view is absent, bind throws with that view's resource name rather than returning a
 * partly filled binding.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.DashLineView;

public final class ActivityReceiptDetailBinding implements ViewBinding {
  /**
   * The layout root is kept private and returned by getRoot, typed as ScrollView rather than plain
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView batchOrderNumTv;

  @NonNull
  public final TextView billPriceTitle;

  @NonNull
  public final TextView billPriceTitle2;

  @NonNull
  public final TextView billPriceTv;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView receiptAvailableTv;

  @NonNull
  public final ConstraintLayout receiptCheckLayout;

  @NonNull
  public final DashLineView receiptDashLine;

  @NonNull
  public final ImageView receiptDetailArrow;

  @NonNull
  public final LinearLayout receiptGoodsContainer;

  @NonNull
  public final TextView supplierName;

  @NonNull
  public final TextView supplierOrderDate;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null for the life
   * of the binding.
   */
  private ActivityReceiptDetailBinding(@NonNull ScrollView rootView, @NonNull TextView batchOrderNumTv,
      @NonNull TextView billPriceTitle, @NonNull TextView billPriceTitle2,
      @NonNull TextView billPriceTv, @NonNull TextView orderPrice,
      @NonNull TextView receiptAvailableTv, @NonNull ConstraintLayout receiptCheckLayout,
      @NonNull DashLineView receiptDashLine, @NonNull ImageView receiptDetailArrow,
      @NonNull LinearLayout receiptGoodsContainer, @NonNull TextView supplierName,
      @NonNull TextView supplierOrderDate) {
    this.rootView = rootView;
    this.batchOrderNumTv = batchOrderNumTv;
    this.billPriceTitle = billPriceTitle;
    this.billPriceTitle2 = billPriceTitle2;
    this.billPriceTv = billPriceTv;
    this.orderPrice = orderPrice;
    this.receiptAvailableTv = receiptAvailableTv;
    this.receiptCheckLayout = receiptCheckLayout;
    this.receiptDashLine = receiptDashLine;
    this.receiptDetailArrow = receiptDetailArrow;
    this.receiptGoodsContainer = receiptGoodsContainer;
    this.supplierName = supplierName;
    this.supplierOrderDate = supplierOrderDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the returned view is the layout's
    // own root rather than the parent; parent, when given, still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_receipt_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptDetailBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so after a break id holds the first missing view.
    // Lookups run in field order, so with both bill_price_title and order_price absent, the
    // message names bill_price_title.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception
    // below, giving all twelve checks one error path.
    missingId: {
      id = R.id.batch_order_num_tv;
      TextView batchOrderNumTv = rootView.findViewById(id);
      if (batchOrderNumTv == null) {
        break missingId;
      }

      id = R.id.bill_price_title;
      TextView billPriceTitle = rootView.findViewById(id);
      if (billPriceTitle == null) {
        break missingId;
      }

      id = R.id.bill_price_title2;
      TextView billPriceTitle2 = rootView.findViewById(id);
      if (billPriceTitle2 == null) {
        break missingId;
      }

      id = R.id.bill_price_tv;
      TextView billPriceTv = rootView.findViewById(id);
      if (billPriceTv == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = rootView.findViewById(id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.receipt_available_tv;
      TextView receiptAvailableTv = rootView.findViewById(id);
      if (receiptAvailableTv == null) {
        break missingId;
      }

      id = R.id.receipt_check_layout;
      ConstraintLayout receiptCheckLayout = rootView.findViewById(id);
      if (receiptCheckLayout == null) {
        break missingId;
      }

      id = R.id.receipt_dash_line;
      DashLineView receiptDashLine = rootView.findViewById(id);
      if (receiptDashLine == null) {
        break missingId;
      }

      id = R.id.receipt_detail_arrow;
      ImageView receiptDetailArrow = rootView.findViewById(id);
      if (receiptDetailArrow == null) {
        break missingId;
      }

      id = R.id.receipt_goods_container;
      LinearLayout receiptGoodsContainer = rootView.findViewById(id);
      if (receiptGoodsContainer == null) {
        break missingId;
      }

      id = R.id.supplier_name;
      TextView supplierName = rootView.findViewById(id);
      if (supplierName == null) {
        break missingId;
      }

      id = R.id.supplier_order_date;
      TextView supplierOrderDate = rootView.findViewById(id);
      if (supplierOrderDate == null) {
        break missingId;
      }

      // The cast requires the given view to be a ScrollView; any other root type fails here with
      // ClassCastException even when every child was found.
      return new ActivityReceiptDetailBinding((ScrollView) rootView, batchOrderNumTv, billPriceTitle,
          billPriceTitle2, billPriceTv, orderPrice, receiptAvailableTv, receiptCheckLayout,
          receiptDashLine, receiptDetailArrow, receiptGoodsContainer, supplierName,
          supplierOrderDate);
    }
    // getResourceName turns the numeric id back into its package:id/name form, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
