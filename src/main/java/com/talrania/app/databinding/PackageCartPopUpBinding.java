/*
 * Declares the data-binding holder for the package_cart_pop_up layout: fifteen typed view
 * references plus one bindable PackageInfoModel.ActivityPackageInfoBean variable. The constructor
 * only stores views a subclass has already resolved. setPackageDetailInfo is left abstract so the
 * concrete binding can record the change and schedule a rebind. Every inflate and bind overload
 * ends in ViewDataBinding's static helpers, which create the binding for this layout id, and the
 * result is cast to this type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrania.app.R;
import com.talrania.app.bean.PackageInfoModel;

public abstract class PackageCartPopUpBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionConfirm;

  @NonNull
  public final TextView cartPopupTotalTv;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText detailSkuNumber;

  @NonNull
  public final ImageView detailSkuNumberDown;

  @NonNull
  public final ImageView detailSkuNumberUp;

  @NonNull
  public final ImageView goodImage;

  @NonNull
  public final RelativeLayout goodsRuleImgId;

  @NonNull
  public final LinearLayout goodsRuleMsgLinear;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final TextView packagePopPrice;

  @NonNull
  public final TextView packagePopProvince;

  @NonNull
  public final View popLayout;

  @NonNull
  public final TextView skuStorage;

  /**
   * Current value of the bound variable. It is null until set and is returned unchanged by
   * getPackageDetailInfo, and subclasses assign it before triggering a rebind.
   */
  @Bindable
  protected PackageInfoModel.ActivityPackageInfoBean mPackageDetailInfo;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * arrive already cast from the subclass's mapped bindings array.
   */
  protected PackageCartPopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionConfirm, TextView cartPopupTotalTv, ImageView close,
      ConstraintLayout constraintLayout, EditText detailSkuNumber, ImageView detailSkuNumberDown,
      ImageView detailSkuNumberUp, ImageView goodImage, RelativeLayout goodsRuleImgId,
      LinearLayout goodsRuleMsgLinear, LinearLayout lin1, TextView packagePopPrice,
      TextView packagePopProvince, View popLayout, TextView skuStorage) {
    // The base constructor records the component, root and local field count that later rebinding
    // relies on.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionConfirm = actionConfirm;
    this.cartPopupTotalTv = cartPopupTotalTv;
    this.close = close;
    this.constraintLayout = constraintLayout;
    this.detailSkuNumber = detailSkuNumber;
    this.detailSkuNumberDown = detailSkuNumberDown;
    this.detailSkuNumberUp = detailSkuNumberUp;
    this.goodImage = goodImage;
    this.goodsRuleImgId = goodsRuleImgId;
    this.goodsRuleMsgLinear = goodsRuleMsgLinear;
    this.lin1 = lin1;
    this.packagePopPrice = packagePopPrice;
    this.packagePopProvince = packagePopProvince;
    this.popLayout = popLayout;
    this.skuStorage = skuStorage;
  }

  /**
   * null is accepted as the bean.
   */
  public abstract void setPackageDetailInfo(
      @Nullable PackageInfoModel.ActivityPackageInfoBean packageDetailInfo);

  @Nullable
  public PackageInfoModel.ActivityPackageInfoBean getPackageDetailInfo() {
    return mPackageDetailInfo;
  }

  @NonNull
  public static PackageCartPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PackageCartPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.package_cart_pop_up and binds the result. When
    // attachToRoot is true, the inflated tree is also added to root.
    return ViewDataBinding.<PackageCartPopUpBinding>inflateInternal(inflater, R.layout.package_cart_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static PackageCartPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PackageCartPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same call with no parent, so the popup root is neither attached nor given layout params
    // from a container.
    return ViewDataBinding.<PackageCartPopUpBinding>inflateInternal(inflater, R.layout.package_cart_pop_up, null, false, component);
  }

  @NonNull
  public static PackageCartPopUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PackageCartPopUpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base helper which binding to build for view. The cast relies on view
    // having been inflated from package_cart_pop_up.
    return (PackageCartPopUpBinding)bind(component, view, R.layout.package_cart_pop_up);
  }
}
