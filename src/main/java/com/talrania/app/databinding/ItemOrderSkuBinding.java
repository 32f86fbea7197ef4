/*
 * Binds the item_order_sku layout, whose root is a LinearLayout, to a set of typed final fields.
 * The inflate overloads create the tree and pass its root to bind, and bind can also be called on
 * a root already inflated elsewhere. bind looks up fifteen children by id in a fixed order, and
 * one missing child stops the process with an exception naming its id. The resulting object only
 * holds references; it adds no behaviour to the views.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemOrderSkuBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot with its LinearLayout type kept.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boxBuy;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView itemSkuCheckbox;

  @NonNull
  public final TextView itemSkuConfirmShouhou;

  @NonNull
  public final TextView itemSkuConfirmSqsh;

  @NonNull
  public final TextView itemSkuLogisticse;

  @NonNull
  public final TextView itemSkuName;

  @NonNull
  public final LinearLayout itemSkuShouhuoContainer;

  @NonNull
  public final TextView itemSkuStatus;

  @NonNull
  public final TextView itemSkuTotal;

  /**
   * Typed as EditText rather than TextView, so callers can read and change editable input without
   * a cast.
   */
  @NonNull
  public final EditText itemSkuTuikuanApplyMoney;

  @NonNull
  public final RelativeLayout itemSkuTuikuanContainer;

  @NonNull
  public final TextView itemSkuTuikuanMoney;

  @NonNull
  public final TextView itemSkuTuikuanTotalMoney;

  @NonNull
  public final TextView tag;

  /**
   * Private, so construction goes through bind, which has already checked all fifteen child
   * references and the root's type.
   */
  private ItemOrderSkuBinding(@NonNull LinearLayout rootView, @NonNull TextView boxBuy,
      @NonNull View divider, @NonNull ImageView itemSkuCheckbox,
      @NonNull TextView itemSkuConfirmShouhou, @NonNull TextView itemSkuConfirmSqsh,
      @NonNull TextView itemSkuLogisticse, @NonNull TextView itemSkuName,
      @NonNull LinearLayout itemSkuShouhuoContainer, @NonNull TextView itemSkuStatus,
      @NonNull TextView itemSkuTotal, @NonNull EditText itemSkuTuikuanApplyMoney,
      @NonNull RelativeLayout itemSkuTuikuanContainer, @NonNull TextView itemSkuTuikuanMoney,
      @NonNull TextView itemSkuTuikuanTotalMoney, @NonNull TextView tag) {
    this.rootView = rootView;
    this.boxBuy = boxBuy;
    this.divider = divider;
    this.itemSkuCheckbox = itemSkuCheckbox;
    this.itemSkuConfirmShouhou = itemSkuConfirmShouhou;
    this.itemSkuConfirmSqsh = itemSkuConfirmSqsh;
    this.itemSkuLogisticse = itemSkuLogisticse;
    this.itemSkuName = itemSkuName;
    this.itemSkuShouhuoContainer = itemSkuShouhuoContainer;
    this.itemSkuStatus = itemSkuStatus;
    this.itemSkuTotal = itemSkuTotal;
    this.itemSkuTuikuanApplyMoney = itemSkuTuikuanApplyMoney;
    this.itemSkuTuikuanContainer = itemSkuTuikuanContainer;
    this.itemSkuTuikuanMoney = itemSkuTuikuanMoney;
    this.itemSkuTuikuanTotalMoney = itemSkuTuikuanTotalMoney;
    this.tag = tag;
  }

  /**
   * Returns LinearLayout rather than View, narrowing the ViewBinding return type so no cast is
   * needed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into LayoutParams; use the
   * three-argument overload when the row goes into a container.
   */
  @NonNull
  public static ItemOrderSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs LayoutParams during inflation; attachment happens through addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemOrderSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that contains all fifteen ids, since findViewById searches the root and its
   * descendants; lookups run in declaration order, so the earliest missing id wins.
   */
  @NonNull
  public static ItemOrderSkuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if box_buy and divider are found but item_sku_checkbox is not, id holds
    // R.id.item_sku_checkbox at the break, and that id is reported.
    missingId: {
      id = R.id.box_buy;
      TextView boxBuy = rootView.findViewById(id);
      if (boxBuy == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_sku_checkbox;
      ImageView itemSkuCheckbox = rootView.findViewById(id);
      if (itemSkuCheckbox == null) {
        break missingId;
      }

      id = R.id.item_sku_confirm_shouhou;
      TextView itemSkuConfirmShouhou = rootView.findViewById(id);
      if (itemSkuConfirmShouhou == null) {
        break missingId;
      }

      id = R.id.item_sku_confirm_sqsh;
      TextView itemSkuConfirmSqsh = rootView.findViewById(id);
      if (itemSkuConfirmSqsh == null) {
        break missingId;
      }

      id = R.id.item_sku_logisticse;
      TextView itemSkuLogisticse = rootView.findViewById(id);
      if (itemSkuLogisticse == null) {
        break missingId;
      }

      id = R.id.item_sku_name;
      TextView itemSkuName = rootView.findViewById(id);
      if (itemSkuName == null) {
        break missingId;
      }

      id = R.id.item_sku_shouhuo_container;
      LinearLayout itemSkuShouhuoContainer = rootView.findViewById(id);
      if (itemSkuShouhuoContainer == null) {
        break missingId;
      }

      id = R.id.item_sku_status;
      TextView itemSkuStatus = rootView.findViewById(id);
      if (itemSkuStatus == null) {
        break missingId;
      }

      id = R.id.item_sku_total;
      TextView itemSkuTotal = rootView.findViewById(id);
      if (itemSkuTotal == null) {
        break missingId;
      }

      id = R.id.item_sku_tuikuan_apply_money;
      EditText itemSkuTuikuanApplyMoney = rootView.findViewById(id);
      if (itemSkuTuikuanApplyMoney == null) {
        break missingId;
      }

      id = R.id.item_sku_tuikuan_container;
      RelativeLayout itemSkuTuikuanContainer = rootView.findViewById(id);
      if (itemSkuTuikuanContainer == null) {
        break missingId;
      }

      id = R.id.item_sku_tuikuan_money;
      TextView itemSkuTuikuanMoney = rootView.findViewById(id);
      if (itemSkuTuikuanMoney == null) {
        break missingId;
      }

      id = R.id.item_sku_tuikuan_total_money;
      TextView itemSkuTuikuanTotalMoney = rootView.findViewById(id);
      if (itemSkuTuikuanTotalMoney == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
      return new ItemOrderSkuBinding((LinearLayout) rootView, boxBuy, divider, itemSkuCheckbox,
          itemSkuConfirmShouhou, itemSkuConfirmSqsh, itemSkuLogisticse, itemSkuName,
          itemSkuShouhuoContainer, itemSkuStatus, itemSkuTotal, itemSkuTuikuanApplyMoney,
          itemSkuTuikuanContainer, itemSkuTuikuanMoney, itemSkuTuikuanTotalMoney, tag);
    }
    // getResourceName gives the full package, type and entry name of the last id tried, and the
    // failure reaches callers as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
