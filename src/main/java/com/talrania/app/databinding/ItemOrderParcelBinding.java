/*
 * Gives typed access to the views of the item_order_parcel layout through one final field per
 * view. An inflate overload creates the tree and passes its root to bind, and bind can also be
 * called on a root that already exists. bind finds nine children by id in a fixed order and builds
 * the binding only if every one is present. Otherwise it reports the first missing id in a thrown
 * exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemOrderParcelBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is separate from logisticsBg, which is a ConstraintLayout found
   * by id among the children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout logisticsBg;

  @NonNull
  public final ImageView logisticsIcon;

  @NonNull
  public final TextView logisticsMessage;

  @NonNull
  public final ImageView logisticsRightIcon;

  @NonNull
  public final TextView logisticsTime;

  @NonNull
  public final View parcelBottomDivider;

  @NonNull
  public final View parcelDivider;

  @NonNull
  public final TextView parcelIndex;

  @NonNull
  public final RecyclerView skuRecycler;

  /**
   * Private, so each instance comes from bind with every reference already checked against null.
   */
  private ItemOrderParcelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout logisticsBg, @NonNull ImageView logisticsIcon,
      @NonNull TextView logisticsMessage, @NonNull ImageView logisticsRightIcon,
      @NonNull TextView logisticsTime, @NonNull View parcelBottomDivider,
      @NonNull View parcelDivider, @NonNull TextView parcelIndex,
      @NonNull RecyclerView skuRecycler) {
    this.rootView = rootView;
    this.logisticsBg = logisticsBg;
    this.logisticsIcon = logisticsIcon;
    this.logisticsMessage = logisticsMessage;
    this.logisticsRightIcon = logisticsRightIcon;
    this.logisticsTime = logisticsTime;
    this.parcelBottomDivider = parcelBottomDivider;
    this.parcelDivider = parcelDivider;
    this.parcelIndex = parcelIndex;
    this.skuRecycler = skuRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderParcelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's LayoutParams during inflation; it is joined to the tree
   * through addView when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemOrderParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_parcel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root that holds every listed id and is itself a ConstraintLayout; the type is checked
   * by the cast only after all lookups succeed.
   */
  @NonNull
  public static ItemOrderParcelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with logistics_bg and logistics_icon present but logistics_message absent, id holds
    // R.id.logistics_message when the break runs, and that id is reported.
    missingId: {
      id = R.id.logistics_bg;
      ConstraintLayout logisticsBg = rootView.findViewById(id);
      if (logisticsBg == null) {
        break missingId;
      }

      id = R.id.logistics_icon;
      ImageView logisticsIcon = rootView.findViewById(id);
      if (logisticsIcon == null) {
        break missingId;
      }

      id = R.id.logistics_message;
      TextView logisticsMessage = rootView.findViewById(id);
      if (logisticsMessage == null) {
        break missingId;
      }

      id = R.id.logistics_right_icon;
      ImageView logisticsRightIcon = rootView.findViewById(id);
      if (logisticsRightIcon == null) {
        break missingId;
      }

      id = R.id.logistics_time;
      TextView logisticsTime = rootView.findViewById(id);
      if (logisticsTime == null) {
        break missingId;
      }

      id = R.id.parcel_bottom_divider;
      View parcelBottomDivider = rootView.findViewById(id);
      if (parcelBottomDivider == null) {
        break missingId;
      }

      id = R.id.parcel_divider;
      View parcelDivider = rootView.findViewById(id);
      if (parcelDivider == null) {
        break missingId;
      }

      id = R.id.parcel_index;
      TextView parcelIndex = rootView.findViewById(id);
      if (parcelIndex == null) {
        break missingId;
      }

      id = R.id.sku_recycler;
      RecyclerView skuRecycler = rootView.findViewById(id);
      if (skuRecycler == null) {
        break missingId;
      }

      // Any root type other than ConstraintLayout fails here with ClassCastException, after all
      // nine lookups have passed.
      return new ItemOrderParcelBinding((ConstraintLayout) rootView, logisticsBg, logisticsIcon,
          logisticsMessage, logisticsRightIcon, logisticsTime, parcelBottomDivider, parcelDivider,
          parcelIndex, skuRecycler);
    }
    // The last id tried is turned into its full resource name for the message; callers handling
    // this failure must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
