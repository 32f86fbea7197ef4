/*
 * Declares the data-binding holder for the goods package detail screen. It extends
 * ViewDataBinding, keeps typed references to nineteen views of
 * R.layout.activity_goods_package_detail, and carries one bindable variable, the package detail
 * info. Every inflate and bind overload routes to ViewDataBinding's own inflateInternal or bind
 * with this layout's ID, using DataBindingUtil's default component when the caller passes none.
 * The class is abstract: setPackageDetailInfo has no body here, so a concrete subclass decides how
 * the variable is stored and applied to the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talrania.app.R;
import com.talrania.app.bean.PackageInfoModel;
import com.talrania.app.widget.IdeaScrollView;
import com.talrania.app.widget.WechatCirclePageIndicatorView;

public abstract class ActivityGoodsPackageDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView addCartBtn;

  @NonNull
  public final TextView cartNumber;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout detailBottomLayout;

  @NonNull
  public final LinearLayout detailCart;

  @NonNull
  public final ViewPager detailPicViewpager;

  @NonNull
  public final TextView detailPrice;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final ImageView explosiveIv;

  @NonNull
  public final WechatCirclePageIndicatorView indicator;

  @NonNull
  public final RecyclerView packageSkuRecycler;

  @NonNull
  public final IdeaScrollView scrollview;

  @NonNull
  public final LinearLayout shareLin;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarBehavior;

  @Bindable
  protected PackageInfoModel.ActivityPackageInfoBean mPackageDetailInfo;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to the ViewDataBinding constructor.
   * The view arguments are stored as given in the final fields.
   */
  protected ActivityGoodsPackageDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addCartBtn, TextView cartNumber, ImageView close,
      LinearLayout detailBottomLayout, LinearLayout detailCart, ViewPager detailPicViewpager,
      TextView detailPrice, TextView detailTitle, ImageView explosiveIv,
      WechatCirclePageIndicatorView indicator, RecyclerView packageSkuRecycler,
      IdeaScrollView scrollview, LinearLayout shareLin, TextView temp, TextView textView4,
      TextView textView5, TextView textView6, TextView title, RelativeLayout toolbarBehavior) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCartBtn = addCartBtn;
    this.cartNumber = cartNumber;
    this.close = close;
    this.detailBottomLayout = detailBottomLayout;
    this.detailCart = detailCart;
    this.detailPicViewpager = detailPicViewpager;
    this.detailPrice = detailPrice;
    this.detailTitle = detailTitle;
    this.explosiveIv = explosiveIv;
    this.indicator = indicator;
    this.packageSkuRecycler = packageSkuRecycler;
    this.scrollview = scrollview;
    this.shareLin = shareLin;
    this.temp = temp;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.title = title;
    this.toolbarBehavior = toolbarBehavior;
  }

  /**
   * Abstract, so what setting the variable does, including whether mPackageDetailInfo is updated,
   * depends on the implementing subclass.
   */
  public abstract void setPackageDetailInfo(
      @Nullable PackageInfoModel.ActivityPackageInfoBean packageDetailInfo);

  @Nullable
  public PackageInfoModel.ActivityPackageInfoBean getPackageDetailInfo() {
    // Returns whatever mPackageDetailInfo currently holds, which may be null.
    return mPackageDetailInfo;
  }

  @NonNull
  public static ActivityGoodsPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the ViewBinding holders, this passes attachToRoot on to the library rather than
    // handling it with addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout ID given here and returns the binding typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityGoodsPackageDetailBinding>inflateInternal(inflater, R.layout.activity_goods_package_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null root and no attachment.
    return ViewDataBinding.<ActivityGoodsPackageDetailBinding>inflateInternal(inflater, R.layout.activity_goods_package_detail, null, false, component);
  }

  public static ActivityGoodsPackageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsPackageDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind returns a base-typed binding for this view and layout ID,
    // hence the cast to this class.
    return (ActivityGoodsPackageDetailBinding)bind(component, view, R.layout.activity_goods_package_detail);
  }
}
