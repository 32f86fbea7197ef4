/*
 * Holds typed references to the seven text views of the item_merchat layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree from that layout and pass its root to
 * bind. bind finds each child by id and hands them all to the private constructor. Every field is
 * final and set once.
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

public final class ItemMerchatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvProducts;

  @NonNull
  public final TextView tvSalesInfo;

  @NonNull
  public final TextView tvTitle;

  private ItemMerchatBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvProducts, @NonNull TextView tvSalesInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvProducts = tvProducts;
    this.tvSalesInfo = tvSalesInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false and added by hand afterwards, while a
   * non-null parent still supplies the root's layout params. When attachToParent is true, parent
   * must not be null, because addView is called on it.
   */
  @NonNull
  public static ItemMerchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_merchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tv1, tv2, tv3, tv4, tv_products, tv_sales_info and tv_title in that order and stops at
   * the first one not found, so a layout lacking both tv2 and tv4 reports only tv2. A root that is
   * not a LinearLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static ItemMerchatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(R.id.tv3);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(R.id.tv4);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_products;
      TextView tvProducts = rootView.findViewById(R.id.tv_products);
      if (tvProducts == null) {
        break missingId;
      }

      id = R.id.tv_sales_info;
      TextView tvSalesInfo = rootView.findViewById(R.id.tv_sales_info);
      if (tvSalesInfo == null) {
        break missingId;
      }

      // This id constant comes from a library's R class rather than the app's own, so the title
      // view in the layout must carry that id.
      id = com.lxj.xpopupext.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.lxj.xpopupext.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMerchatBinding((LinearLayout) rootView, tv1, tv2, tv3, tv4, tvProducts,
          tvSalesInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
