/*
 * Holds typed references to the views of the item_receipt_record layout, so callers can fill a
 * receipt row without repeated lookups. Either inflate overload parses the layout and hands the
 * root to bind. bind resolves seventeen child views by ID and passes them, with the LinearLayout
 * root, to a private constructor that stores them in final fields. Any ID absent from the tree
 * stops binding with a NullPointerException naming that ID, so a returned binding has every field
 * non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.DashLineView;

public final class ItemReceiptRecordBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. bind casts the given
   * root to LinearLayout, so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView batchOrderNumTv;

  @NonNull
  public final TextView billPriceTitle;

  @NonNull
  public final TextView billPriceTitle2;

  @NonNull
  public final TextView billPriceTv;

  @NonNull
  public final TextView moreBtn;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView receiptAvailableTv;

  @NonNull
  public final ConstraintLayout receiptCheckLayout;

  @NonNull
  public final ImageView receiptCheckbox;

  /**
   * The field is typed as the app's DashLineView, so the view at receipt_dash_line must be that
   * class or a subclass. Otherwise the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final DashLineView receiptDashLine;

  @NonNull
  public final ImageView receiptDetailArrow;

  @NonNull
  public final LinearLayout receiptOrderGoods;

  @NonNull
  public final TextView receiptOrderGoodsTitleTv;

  @NonNull
  public final LinearLayout receiptOrderNumsLayout;

  @NonNull
  public final TextView receiptOrderNumsTv;

  @NonNull
  public final TextView supplierName;

  @NonNull
  public final TextView supplierOrderDate;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only copies references and does no lookup of its own.
   */
  private ItemReceiptRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView batchOrderNumTv,
      @NonNull TextView billPriceTitle, @NonNull TextView billPriceTitle2,
      @NonNull TextView billPriceTv, @NonNull TextView moreBtn, @NonNull TextView orderPrice,
      @NonNull TextView receiptAvailableTv, @NonNull ConstraintLayout receiptCheckLayout,
      @NonNull ImageView receiptCheckbox, @NonNull DashLineView receiptDashLine,
      @NonNull ImageView receiptDetailArrow, @NonNull LinearLayout receiptOrderGoods,
      @NonNull TextView receiptOrderGoodsTitleTv, @NonNull LinearLayout receiptOrderNumsLayout,
      @NonNull TextView receiptOrderNumsTv, @NonNull TextView supplierName,
      @NonNull TextView supplierOrderDate) {
    this.rootView = rootView;
    this.batchOrderNumTv = batchOrderNumTv;
    this.billPriceTitle = billPriceTitle;
    this.billPriceTitle2 = billPriceTitle2;
    this.billPriceTv = billPriceTv;
    this.moreBtn = moreBtn;
    this.orderPrice = orderPrice;
    this.receiptAvailableTv = receiptAvailableTv;
    this.receiptCheckLayout = receiptCheckLayout;
    this.receiptCheckbox = receiptCheckbox;
    this.receiptDashLine = receiptDashLine;
    this.receiptDetailArrow = receiptDetailArrow;
    this.receiptOrderGoods = receiptOrderGoods;
    this.receiptOrderGoodsTitleTv = receiptOrderGoodsTitleTv;
    this.receiptOrderNumsLayout = receiptOrderNumsLayout;
    this.receiptOrderNumsTv = receiptOrderNumsTv;
    this.supplierName = supplierName;
    this.supplierOrderDate = supplierOrderDate;
  }

  /**
   * Returns the same root object that was given to bind, typed as LinearLayout. This is the view
   * to place in a list cell or set as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false. The root's layout_ attributes from XML are then not
   * turned into LayoutParams, so use the three-argument form when a parent is at hand.
   */
  @NonNull
  public static ItemReceiptRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build layout params, and always with attach
   * false. bind then runs on the inflated root, never on parent.
   */
  @NonNull
  public static ItemReceiptRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_receipt_record, parent, false);
    // The root is added here rather than by the inflater because the inflater, when asked to
    // attach, returns the parent instead of the root. With attachToParent true the parent must not
    // be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required ID under rootView in a fixed order and returns a binding only when all
   * seventeen are found. id always holds the ID being tried, so on a miss the code after the
   * labeled block knows which one failed.
   */
  @NonNull
  public static ItemReceiptRecordBinding bind(@NonNull View rootView) {
    int id;
    // break missingId jumps past the return to the error path. The order of lookups decides which
    // ID is reported when several are missing: if both more_btn and supplier_name are absent,
    // more_btn is named because it is checked first.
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

      id = R.id.more_btn;
      TextView moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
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

      id = R.id.receipt_checkbox;
      ImageView receiptCheckbox = rootView.findViewById(id);
      if (receiptCheckbox == null) {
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

      id = R.id.receipt_order_goods;
      LinearLayout receiptOrderGoods = rootView.findViewById(id);
      if (receiptOrderGoods == null) {
        break missingId;
      }

      id = R.id.receipt_order_goods_title_tv;
      TextView receiptOrderGoodsTitleTv = rootView.findViewById(id);
      if (receiptOrderGoodsTitleTv == null) {
        break missingId;
      }

      id = R.id.receipt_order_nums_layout;
      LinearLayout receiptOrderNumsLayout = rootView.findViewById(id);
      if (receiptOrderNumsLayout == null) {
        break missingId;
      }

      id = R.id.receipt_order_nums_tv;
      TextView receiptOrderNumsTv = rootView.findViewById(id);
      if (receiptOrderNumsTv == null) {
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

      return new ItemReceiptRecordBinding((LinearLayout) rootView, batchOrderNumTv, billPriceTitle,
          billPriceTitle2, billPriceTv, moreBtn, orderPrice, receiptAvailableTv, receiptCheckLayout,
          receiptCheckbox, receiptDashLine, receiptDetailArrow, receiptOrderGoods,
          receiptOrderGoodsTitleTv, receiptOrderNumsLayout, receiptOrderNumsTv, supplierName,
          supplierOrderDate);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/order_price when order_price was the first miss. The failure is thrown as a
    // NullPointerException, not as a resource error, so code that catches a missing view must
    // catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
