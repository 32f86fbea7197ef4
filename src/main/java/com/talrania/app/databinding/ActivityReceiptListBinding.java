/*
 * Abstract data-binding base for the receipt list layout: it holds fourteen view fields and static
 * factories, while a concrete subclass supplies the view mapping and rebinding. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's id, and both bind overloads
 * end in ViewDataBinding.bind. In both cases the library picks the concrete binding from the
 * layout id and this class only casts it. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(), which is null unless the app has set one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrania.app.R;

public abstract class ActivityReceiptListBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateRangeTv;

  @NonNull
  public final TextView heji;

  @NonNull
  public final ImageView receiptArrow1;

  @NonNull
  public final ImageView receiptArrow2;

  @NonNull
  public final ConstraintLayout receiptBottomLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View receiptLine1;

  @NonNull
  public final RecyclerView receiptRecyclerview;

  @NonNull
  public final LinearLayout receiptSelectLayout;

  @NonNull
  public final ConstraintLayout receiptSupplierLayout;

  @NonNull
  public final ConstraintLayout receiptTimeSelectLayout;

  @NonNull
  public final TextView supplierTv;

  @NonNull
  public final TextView totalReceiptTv1;

  @NonNull
  public final TextView totalReceiptTv2;

  @NonNull
  public final TextView totalReceiptTv3;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The parameter order
   * must match the order in which the subclass passes views, since several neighbours share a type
   * and a swap would still compile.
   */
  protected ActivityReceiptListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateRangeTv, TextView heji, ImageView receiptArrow1, ImageView receiptArrow2,
      ConstraintLayout receiptBottomLayout, View receiptLine1, RecyclerView receiptRecyclerview,
      LinearLayout receiptSelectLayout, ConstraintLayout receiptSupplierLayout,
      ConstraintLayout receiptTimeSelectLayout, TextView supplierTv, TextView totalReceiptTv1,
      TextView totalReceiptTv2, TextView totalReceiptTv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateRangeTv = dateRangeTv;
    this.heji = heji;
    this.receiptArrow1 = receiptArrow1;
    this.receiptArrow2 = receiptArrow2;
    this.receiptBottomLayout = receiptBottomLayout;
    this.receiptLine1 = receiptLine1;
    this.receiptRecyclerview = receiptRecyclerview;
    this.receiptSelectLayout = receiptSelectLayout;
    this.receiptSupplierLayout = receiptSupplierLayout;
    this.receiptTimeSelectLayout = receiptTimeSelectLayout;
    this.supplierTv = supplierTv;
    this.totalReceiptTv1 = totalReceiptTv1;
    this.totalReceiptTv2 = totalReceiptTv2;
    this.totalReceiptTv3 = totalReceiptTv3;
  }

  @NonNull
  public static ActivityReceiptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets it supply layout params; with attachToRoot true, the view is also added to
    // root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityReceiptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReceiptListBinding>inflateInternal(inflater, R.layout.activity_receipt_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceiptListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add the binding's root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityReceiptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityReceiptListBinding>inflateInternal(inflater, R.layout.activity_receipt_list, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static ActivityReceiptListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityReceiptListBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id; the cast relies on the library
    // mapping that id to a subclass of this type.
    return (ActivityReceiptListBinding)bind(component, view, R.layout.activity_receipt_list);
  }
}
