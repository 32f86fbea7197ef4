/*
 * Declares the data-binding handle for the item_coupon layout: nine views held as final fields
 * plus one bindable coupon value, with a subclass supplying the setter. Every static inflate and
 * bind overload ends in a ViewDataBinding helper keyed by R.layout.item_coupon, so callers receive
 * an instance whose views were resolved once at creation. Overloads without a component argument
 * fill it in from DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrania.app.R;
import com.talrania.app.bean.ActivityCoupon;

public abstract class ItemCouponBinding extends ViewDataBinding {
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
  public final TextView text;

  @NonNull
  public final View view;

  /**
   * Written only through the subclass's setCoupon; getCoupon returns the last value set, or null
   * before any call.
   */
  @Bindable
  protected ActivityCoupon mCoupon;

  /**
   * Views arrive already resolved by the subclass, so each field is set exactly once here;
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected ItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityCouponLayout, TextView couponDiscount, TextView couponFeerule,
      TextView couponStatusAction, ImageView couponStatusIcon, TextView couponTitle,
      TextView dateTv, TextView text, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCouponLayout = activityCouponLayout;
    this.couponDiscount = couponDiscount;
    this.couponFeerule = couponFeerule;
    this.couponStatusAction = couponStatusAction;
    this.couponStatusIcon = couponStatusIcon;
    this.couponTitle = couponTitle;
    this.dateTv = dateTv;
    this.text = text;
    this.view = view;
  }

  /**
   * The subclass implements this, and its setVariable routes the coupon variable id here.
   */
  public abstract void setCoupon(@Nullable ActivityCoupon coupon);

  @Nullable
  public ActivityCoupon getCoupon() {
    return mCoupon;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_coupon against root and builds the binding through component;
    // with attachToRoot true the new view is also added to root.
    return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view stays detached and its XML layout params are not resolved against
    // any container.
    return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, null, false, component);
  }

  public static ItemCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds the binding registered for item_coupon and builds it over an
    // already inflated view; the cast holds only for views inflated from that layout.
    return (ItemCouponBinding)bind(component, view, R.layout.item_coupon);
  }
}
