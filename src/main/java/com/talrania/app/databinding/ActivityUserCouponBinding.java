/*
 * Declares the data-binding class for activity_user_coupon: typed final fields for twelve views
 * plus a bindable int status, with setStatus left abstract for a concrete subclass. Unlike the
 * view-binding classes, construction goes through ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind, which take a binding component and the layout ID. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.talrania.app.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityUserCouponBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView empty;

  @NonNull
  public final View positionView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshscrollview;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView status1;

  @NonNull
  public final TextView status2;

  @NonNull
  public final TextView status3;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarRightText;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Read by getStatus; as an int field it holds 0 until something assigns it.
   */
  @Bindable
  protected int mStatus;

  /**
   * Protected for the concrete subclass; _bindingComponent, _root and _localFieldCount go straight
   * to ViewDataBinding, and the view arguments are stored as given, without null checks.
   */
  protected ActivityUserCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView empty, View positionView, RecyclerView recycler,
      SmartRefreshLayout refreshscrollview, NestedScrollView scrollView, TextView status1,
      TextView status2, TextView status3, ConstraintLayout tabLayout, Toolbar toolbar,
      TextView toolbarRightText, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.positionView = positionView;
    this.recycler = recycler;
    this.refreshscrollview = refreshscrollview;
    this.scrollView = scrollView;
    this.status1 = status1;
    this.status2 = status2;
    this.status3 = status3;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarRightText = toolbarRightText;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Abstract here; getStatus returns mStatus, so an implementation must update that field for the
   * getter to see the new value.
   */
  public abstract void setStatus(int status);

  public int getStatus() {
    return mStatus;
  }

  @NonNull
  public static ActivityUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths reach
    // inflateInternal with the same layout ID.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserCouponBinding>inflateInternal(inflater, R.layout.activity_user_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the root comes back detached.
    return ViewDataBinding.<ActivityUserCouponBinding>inflateInternal(inflater, R.layout.activity_user_coupon, null, false, component);
  }

  public static ActivityUserCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the static ViewDataBinding.bind for this layout ID is cast to this class.
    return (ActivityUserCouponBinding)bind(component, view, R.layout.activity_user_coupon);
  }
}
