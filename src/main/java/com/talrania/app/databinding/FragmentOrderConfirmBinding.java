/*
 * Exposes the fragment_order_confirm layout as sixteen typed child views plus its
 * CustomRelativeLayout root. A caller gets an instance from inflate, which builds the tree and
 * delegates to bind, or from bind directly on a tree it already holds. bind looks the children up
 * in a fixed order and stops at the first missing one, so a layout lacking several IDs reports
 * only the earliest in that order. After construction the references never change, so they stay
 * tied to that one tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.CustomRelativeLayout;

public final class FragmentOrderConfirmBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView actionDaifu;

  @NonNull
  public final TextView actionPay;

  @NonNull
  public final TextView actionReserve;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Typed as plain View, so any kind of view carrying divider_bottom_layout is accepted. Every
   * other lookup is cast to its field's narrower type.
   */
  @NonNull
  public final View dividerBottomLayout;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final TextView locationUser;

  @NonNull
  public final TextView orderTotalCount;

  @NonNull
  public final TextView orderTotalMoney;

  @NonNull
  public final RecyclerView rvSupplier;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTransFee;

  /**
   * Private, so every instance passes through bind, which has already checked each argument for
   * null. The constructor itself does no checks.
   */
  private FragmentOrderConfirmBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull TextView actionDaifu, @NonNull TextView actionPay, @NonNull TextView actionReserve,
      @NonNull ImageView arrowRight, @NonNull LinearLayout bottomLayout,
      @NonNull View dividerBottomLayout, @NonNull ImageView iconLocation,
      @NonNull TextView locationAddress, @NonNull ConstraintLayout locationContainer,
      @NonNull TextView locationUser, @NonNull TextView orderTotalCount,
      @NonNull TextView orderTotalMoney, @NonNull RecyclerView rvSupplier,
      @NonNull LinearLayout scrollContent, @NonNull TextView tvTotalMoney,
      @NonNull TextView tvTransFee) {
    this.rootView = rootView;
    this.actionDaifu = actionDaifu;
    this.actionPay = actionPay;
    this.actionReserve = actionReserve;
    this.arrowRight = arrowRight;
    this.bottomLayout = bottomLayout;
    this.dividerBottomLayout = dividerBottomLayout;
    this.iconLocation = iconLocation;
    this.locationAddress = locationAddress;
    this.locationContainer = locationContainer;
    this.locationUser = locationUser;
    this.orderTotalCount = orderTotalCount;
    this.orderTotalMoney = orderTotalMoney;
    this.rvSupplier = rvSupplier;
    this.scrollContent = scrollContent;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTransFee = tvTransFee;
  }

  /**
   * Returns the same CustomRelativeLayout the binding was built on. It is typed narrower than
   * ViewBinding's View, so callers need no cast.
   */
  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and stays detached. The
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent provide layout parameters while inflate still
    // returns the layout root rather than the parent. bind therefore always receives the view it
    // expects.
    View root = inflater.inflate(R.layout.fragment_order_confirm, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a break carrying that view's ID; only the
    // final return leaves the block normally. With action_daifu and action_pay present but
    // action_reserve absent, id becomes R.id.action_reserve and the remaining thirteen lookups are
    // skipped.
    missingId: {
      // findViewById is generic, so assigning its result to TextView inserts a cast. A view with
      // this ID but an incompatible type throws ClassCastException before the null check is
      // reached.
      TextView actionDaifu = rootView.findViewById(R.id.action_daifu);
      if (actionDaifu == null) {
        id = R.id.action_daifu;
        break missingId;
      }

      TextView actionPay = rootView.findViewById(R.id.action_pay);
      if (actionPay == null) {
        id = R.id.action_pay;
        break missingId;
      }

      TextView actionReserve = rootView.findViewById(R.id.action_reserve);
      if (actionReserve == null) {
        id = R.id.action_reserve;
        break missingId;
      }

      ImageView arrowRight = rootView.findViewById(R.id.arrow_right);
      if (arrowRight == null) {
        id = R.id.arrow_right;
        break missingId;
      }

      LinearLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
        id = R.id.bottom_layout;
        break missingId;
      }

      View dividerBottomLayout = rootView.findViewById(R.id.divider_bottom_layout);
      if (dividerBottomLayout == null) {
        id = R.id.divider_bottom_layout;
        break missingId;
      }

      ImageView iconLocation = rootView.findViewById(R.id.icon_location);
      if (iconLocation == null) {
        id = R.id.icon_location;
        break missingId;
      }

      TextView locationAddress = rootView.findViewById(R.id.location_address);
      if (locationAddress == null) {
        id = R.id.location_address;
        break missingId;
      }

      ConstraintLayout locationContainer = rootView.findViewById(R.id.location_container);
      if (locationContainer == null) {
        id = R.id.location_container;
        break missingId;
      }

      TextView locationUser = rootView.findViewById(R.id.location_user);
      if (locationUser == null) {
        id = R.id.location_user;
        break missingId;
      }

      TextView orderTotalCount = rootView.findViewById(R.id.order_total_count);
      if (orderTotalCount == null) {
        id = R.id.order_total_count;
        break missingId;
      }

      TextView orderTotalMoney = rootView.findViewById(R.id.order_total_money);
      if (orderTotalMoney == null) {
        id = R.id.order_total_money;
        break missingId;
      }

      RecyclerView rvSupplier = rootView.findViewById(R.id.rv_supplier);
      if (rvSupplier == null) {
        id = R.id.rv_supplier;
        break missingId;
      }

      LinearLayout scrollContent = rootView.findViewById(R.id.scroll_content);
      if (scrollContent == null) {
        id = R.id.scroll_content;
        break missingId;
      }

      TextView tvTotalMoney = rootView.findViewById(R.id.tv_total_money);
      if (tvTotalMoney == null) {
        id = R.id.tv_total_money;
        break missingId;
      }

      TextView tvTransFee = rootView.findViewById(R.id.tv_trans_fee);
      if (tvTransFee == null) {
        id = R.id.tv_trans_fee;
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a CustomRelativeLayout.
      return new FragmentOrderConfirmBinding((CustomRelativeLayout) rootView, actionDaifu, actionPay,
          actionReserve, arrowRight, bottomLayout, dividerBottomLayout, iconLocation,
          locationAddress, locationContainer, locationUser, orderTotalCount, orderTotalMoney,
          rvSupplier, scrollContent, tvTotalMoney, tvTransFee);
    }
    // getResourceName turns the integer ID into its package, type and entry name, so the message
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
