/*
 * Declares the data-binding contract for the code-pay result screen. It holds final references to
 * the layout's views plus two bindable values, a URL and a list of strings. Their setters are
 * abstract, so a concrete subclass supplies change tracking and view updates, while the getters
 * return the stored fields. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the activity_code_pay_result layout, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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

import java.util.List;

import www.linwg.org.lib.LCardView;

public abstract class ActivityCodePayResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView backTv;

  @NonNull
  public final LCardView centerView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final ImageView jwcErweima;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView toCode;

  /**
   * getList and getUrl return whatever was last stored, possibly null. The subclass's setters
   * write these fields and then schedule a rebind.
   */
  @Bindable
  protected List<String> mList;

  @Bindable
  protected String mUrl;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation in
   * this document passes 0.
   */
  protected ActivityCodePayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backTv, LCardView centerView, ConstraintLayout constraintLayout2,
      ImageView imageview1, ImageView jwcErweima, TextView text, TextView text2, TextView toCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backTv = backTv;
    this.centerView = centerView;
    this.constraintLayout2 = constraintLayout2;
    this.imageview1 = imageview1;
    this.jwcErweima = jwcErweima;
    this.text = text;
    this.text2 = text2;
    this.toCode = toCode;
  }

  public abstract void setList(@Nullable List<String> List);

  @Nullable
  public List<String> getList() {
    return mList;
  }

  public abstract void setUrl(@Nullable String Url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  @NonNull
  public static ActivityCodePayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so both three-argument and four-argument calls share
    // one inflateInternal path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCodePayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCodePayResultBinding>inflateInternal(inflater, R.layout.activity_code_pay_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCodePayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCodePayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityCodePayResultBinding>inflateInternal(inflater, R.layout.activity_code_pay_result, null, false, component);
  }

  public static ActivityCodePayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodePayResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning a binding for the activity_code_pay_result
    // layout.
    return (ActivityCodePayResultBinding)bind(component, view, R.layout.activity_code_pay_result);
  }
}
