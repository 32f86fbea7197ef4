/*
 * Wraps the cart tab layout as a view binding: inflate builds the view tree from
 * R.layout.fragment_cart_tab and passes its root to bind, which finds fifteen child views by id
 * and stores them with the root in final fields. The inflate overloads and a direct bind on an
 * existing view both end in the same private constructor. A required view that cannot be found
 * stops binding with a NullPointerException naming that id, so a returned binding has no null
 * fields.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class FragmentCartTabBinding implements ViewBinding {
  /**
   * Private, and returned only by getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionCompute;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView cartAllCheckbox;

  @NonNull
  public final View cartBottomShadow;

  @NonNull
  public final ConstraintLayout cartCountLayout;

  @NonNull
  public final TextView cartSelectAllTv;

  @NonNull
  public final SwipeRefreshLayout cartSwipeRefresh;

  @NonNull
  public final TextView cartTotalCount;

  @NonNull
  public final TextView cartTotalMoney;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final LinearLayout llInvalid;

  @NonNull
  public final RecyclerView rvInvalid;

  @NonNull
  public final RecyclerView rvSupplier;

  @NonNull
  public final TextView tvClearInvalid;

  @NonNull
  public final TextView tvTransFee;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself only stores references.
   */
  private FragmentCartTabBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionCompute,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView cartAllCheckbox,
      @NonNull View cartBottomShadow, @NonNull ConstraintLayout cartCountLayout,
      @NonNull TextView cartSelectAllTv, @NonNull SwipeRefreshLayout cartSwipeRefresh,
      @NonNull TextView cartTotalCount, @NonNull TextView cartTotalMoney,
      @NonNull LinearLayout empty, @NonNull LinearLayout llInvalid,
      @NonNull RecyclerView rvInvalid, @NonNull RecyclerView rvSupplier,
      @NonNull TextView tvClearInvalid, @NonNull TextView tvTransFee) {
    this.rootView = rootView;
    this.actionCompute = actionCompute;
    this.bottomLayout = bottomLayout;
    this.cartAllCheckbox = cartAllCheckbox;
    this.cartBottomShadow = cartBottomShadow;
    this.cartCountLayout = cartCountLayout;
    this.cartSelectAllTv = cartSelectAllTv;
    this.cartSwipeRefresh = cartSwipeRefresh;
    this.cartTotalCount = cartTotalCount;
    this.cartTotalMoney = cartTotalMoney;
    this.empty = empty;
    this.llInvalid = llInvalid;
    this.rvInvalid = rvInvalid;
    this.rvSupplier = rvSupplier;
    this.tvClearInvalid = tvClearInvalid;
    this.tvTransFee = tvTransFee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so bind receives the layout root itself and not the
    // parent that inflate would return when attaching; parent, if given, only supplies the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_cart_tab, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartTabBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, and the return
    // is reached only when all fifteen lookups succeed. Because the lookups run in a fixed order,
    // only the first missing id is reported; e.g. if both bottom_layout and rv_supplier are
    // absent, only bottom_layout is named.
    missingId: {
      id = R.id.action_compute;
      TextView actionCompute = rootView.findViewById(id);
      if (actionCompute == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cart_all_checkbox;
      ImageView cartAllCheckbox = rootView.findViewById(id);
      if (cartAllCheckbox == null) {
        break missingId;
      }

      id = R.id.cart_bottom_shadow;
      View cartBottomShadow = rootView.findViewById(id);
      if (cartBottomShadow == null) {
        break missingId;
      }

      id = R.id.cart_count_layout;
      ConstraintLayout cartCountLayout = rootView.findViewById(id);
      if (cartCountLayout == null) {
        break missingId;
      }

      id = R.id.cart_select_all_tv;
      TextView cartSelectAllTv = rootView.findViewById(id);
      if (cartSelectAllTv == null) {
        break missingId;
      }

      id = R.id.cart_swipe_refresh;
      SwipeRefreshLayout cartSwipeRefresh = rootView.findViewById(id);
      if (cartSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.cart_total_count;
      TextView cartTotalCount = rootView.findViewById(id);
      if (cartTotalCount == null) {
        break missingId;
      }

      id = R.id.cart_total_money;
      TextView cartTotalMoney = rootView.findViewById(id);
      if (cartTotalMoney == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ll_invalid;
      LinearLayout llInvalid = rootView.findViewById(id);
      if (llInvalid == null) {
        break missingId;
      }

      id = R.id.rv_invalid;
      RecyclerView rvInvalid = rootView.findViewById(id);
      if (rvInvalid == null) {
        break missingId;
      }

      id = R.id.rv_supplier;
      RecyclerView rvSupplier = rootView.findViewById(id);
      if (rvSupplier == null) {
        break missingId;
      }

      id = R.id.tv_clear_invalid;
      TextView tvClearInvalid = rootView.findViewById(id);
      if (tvClearInvalid == null) {
        break missingId;
      }

      id = R.id.tv_trans_fee;
      TextView tvTransFee = rootView.findViewById(id);
      if (tvTransFee == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type makes this cast throw ClassCastException
      // instead of the missing-view error.
      return new FragmentCartTabBinding((RelativeLayout) rootView, actionCompute, bottomLayout,
          cartAllCheckbox, cartBottomShadow, cartCountLayout, cartSelectAllTv, cartSwipeRefresh,
          cartTotalCount, cartTotalMoney, empty, llInvalid, rvInvalid, rvSupplier, tvClearInvalid,
          tvTransFee);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // cart_total_money is reported by that name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
