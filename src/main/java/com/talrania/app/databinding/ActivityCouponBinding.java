/*
 * Declares the coupon screen's data-binding contract. It holds final references to the screen's
 * views, including a toolbar, search field, scroll view and recycler list, plus two bindable
 * values, a CouponReq and an ActivityCoupon. Their setters are abstract, so a concrete subclass
 * supplies change tracking and view updates, while the getters return the stored fields. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * activity_coupon layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrania.app.R;
import com.talrania.app.bean.ActivityCoupon;
import com.talrania.app.bean.req.CouponReq;
import com.melrovan.commonlib.widget.ClearEditText;

public abstract class ActivityCouponBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityCouponLayout;

  @NonNull
  public final TextView couponDiscount;

  @NonNull
  public final TextView couponFeerule;

  @NonNull
  public final TextView couponStatusAction;

  @NonNull
  public final ImageView couponStatusIcon;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final View positionView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ClearEditText searchView;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView text;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View view;

  /**
   * Both bindable fields start null, so getCouponReq and getCoupon return whatever was last
   * stored, which may be null.
   */
  @Bindable
  protected CouponReq mCouponReq;

  @Bindable
  protected ActivityCoupon mCoupon;

  /**
   * The constructor only stores references, and each view argument is assigned once to a final
   * field, so views cannot be swapped after construction.
   */
  protected ActivityCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityCouponLayout, TextView couponDiscount, TextView couponFeerule,
      TextView couponStatusAction, ImageView couponStatusIcon, TextView couponTitle, TextView dateTv,
      RelativeLayout layout1, View positionView, RecyclerView recyclerView,
      NestedScrollView scrollView, ClearEditText searchView, ImageView shareIv, TextView text,
      Toolbar toolbar, TextView toolbarTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCouponLayout = activityCouponLayout;
    this.couponDiscount = couponDiscount;
    this.couponFeerule = couponFeerule;
    this.couponStatusAction = couponStatusAction;
    this.couponStatusIcon = couponStatusIcon;
    this.couponTitle = couponTitle;
    this.dateTv = dateTv;
    this.layout1 = layout1;
    this.positionView = positionView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchView = searchView;
    this.shareIv = shareIv;
    this.text = text;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.view = view;
  }

  /**
   * Abstract here; the implementing subclass decides how a new value is recorded and how it
   * reaches the views.
   */
  public abstract void setCouponReq(@Nullable CouponReq CouponReq);

  @Nullable
  public CouponReq getCouponReq() {
    return mCouponReq;
  }

  public abstract void setCoupon(@Nullable ActivityCoupon Coupon);

  @Nullable
  public ActivityCoupon getCoupon() {
    return mCoupon;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so both inflate paths share the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached; the caller adds getRoot() where it needs it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon, null, false, component);
  }

  public static ActivityCouponBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating one, so the view must come from
    // activity_coupon.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning a binding for the activity_coupon layout.
    return (ActivityCouponBinding)bind(component, view, R.layout.activity_coupon);
  }
}
