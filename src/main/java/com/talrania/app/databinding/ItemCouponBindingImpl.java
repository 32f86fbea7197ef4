/*
 * Concrete binding for item_coupon that wires the nine views and keeps a dirty-flag word guarding
 * rebinds. The constructor maps the view tree into a nine-slot array, passes the views to the
 * parent, tags the root and marks the binding dirty, which schedules executeBindings through
 * requestRebind. The coupon value is stored, while executeBindings writes nothing to the views and
 * only clears the flags.
 */
package com.talrania.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrania.app.R;
import com.talrania.app.bean.ActivityCoupon;

public class ItemCouponBindingImpl extends ItemCouponBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Mapped indexes start at 1 because slot 0 holds the root, which is why mapBindings is asked
    // for nine slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coupon_status_icon, 1);
    sViewsWithIds.put(R.id.coupon_title, 2);
    sViewsWithIds.put(R.id.coupon_discount, 3);
    sViewsWithIds.put(R.id.coupon_feerule, 4);
    sViewsWithIds.put(R.id.coupon_status_action, 5);
    sViewsWithIds.put(R.id.date_tv, 6);
    sViewsWithIds.put(R.id.text, 7);
    sViewsWithIds.put(R.id.view, 8);
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it; every read and
   * write happens under synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public ItemCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills a nine-element array: index 0 with the root, and 1 to 8
    // with views found by the ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemCouponBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts pick views by slot; for example, coupon_discount maps to 3, so bindings[3] becomes
    // couponDiscount. A slot change in the static block must be matched here.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[8]
        );
    this.activityCouponLayout.setTag(null);
    setRootTag(root);
    // Leaves a binding pending, so hasPendingBindings is true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Schedules executeBindings instead of running it immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts; once executeBindings zeroes the word, this returns false.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is the binding id of the "coupon" variable
    if (3 == variableId) {
      setCoupon((ActivityCoupon) variable);
    }
    else {
      // Unknown ids return false, so the caller can tell this binding has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCoupon(@Nullable ActivityCoupon Coupon) {
    // Only stores the value; no dirty bit is set and no rebind is requested.
    this.mCoupon = Coupon;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // _localFieldCount is 0, so no observable field is registered and every change report
      // returns false.
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
