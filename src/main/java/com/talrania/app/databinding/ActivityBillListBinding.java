/*
 * Declares the data-binding type for the bill-list layout: its ViewPager, its EnhanceTabLayout and
 * one bindable int index. Every factory here delegates to ViewDataBinding, which inflates or binds
 * the layout and returns the concrete subclass registered for it. The overloads without a
 * component argument fill in DataBindingUtil's default component. Subclasses supply setIndex, and
 * getIndex reads the protected field directly.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrania.app.R;
import com.talrania.app.widget.EnhanceTabLayout;

public abstract class ActivityBillListBinding extends ViewDataBinding {
  /**
   * getIndex reads this field and the subclass's setIndex writes it. It holds 0 until a value is
   * set.
   */
  @Bindable
  protected int mIndex;

  @NonNull
  public final ViewPager billPager;

  @NonNull
  public final EnhanceTabLayout indicator;

  protected ActivityBillListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager billPager, EnhanceTabLayout indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billPager = billPager;
    this.indicator = indicator;
  }

  public abstract void setIndex(int index);

  public int getIndex() {
    return mIndex;
  }

  @NonNull
  public static ActivityBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as the four-argument overload, using the default component held by
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBillListBinding>inflateInternal(inflater, R.layout.activity_bill_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag return the root unattached and without container layout
    // params.
    return ViewDataBinding.<ActivityBillListBinding>inflateInternal(inflater, R.layout.activity_bill_list, null, false, component);
  }

  public static ActivityBillListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBillListBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast assumes the view was inflated from activity_bill_list. ViewDataBinding.bind picks
    // the binding class by this layout id.
    return (ActivityBillListBinding)bind(component, view, R.layout.activity_bill_list);
  }
}
