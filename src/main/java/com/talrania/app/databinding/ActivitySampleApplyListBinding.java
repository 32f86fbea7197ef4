/*
 * Abstract data-binding base for the sample-apply list layout, holding nine view fields and two
 * bindable variables: a status int and a click listener. Setting the variables is left to a
 * subclass through the abstract setters; this class only holds the fields and offers getters.
 * Inflate overloads end in ViewDataBinding.inflateInternal with this layout's id, and bind
 * overloads end in ViewDataBinding.bind. Variants without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.talrania.app.R;

public abstract class ActivitySampleApplyListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final View positionView;

  @NonNull
  public final RecyclerView sampleRecycler;

  @NonNull
  public final TextView status1;

  @NonNull
  public final TextView status2;

  @NonNull
  public final TextView status3;

  @NonNull
  public final TextView status4;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final TextView title;

  /**
   * Bindable status value; it is 0 until something assigns it and is read back through getStatus.
   */
  @Bindable
  protected int mStatus;

  /**
   * Bindable click listener; it is null until something assigns it.
   */
  @Bindable
  protected View.OnClickListener mOnclick;

  protected ActivitySampleApplyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImg, View positionView, RecyclerView sampleRecycler,
      TextView status1, TextView status2, TextView status3, TextView status4,
      ConstraintLayout tabLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.positionView = positionView;
    this.sampleRecycler = sampleRecycler;
    this.status1 = status1;
    this.status2 = status2;
    this.status3 = status3;
    this.status4 = status4;
    this.tabLayout = tabLayout;
    this.title = title;
  }

  /**
   * Implemented by a subclass; getStatus reads mStatus directly, so it shows whatever that
   * implementation stores there.
   */
  public abstract void setStatus(int status);

  public int getStatus() {
    return mStatus;
  }

  public abstract void setOnclick(View.OnClickListener onclick);

  /**
   * Returns mOnclick as stored, with no fallback when it is null.
   */
  public View.OnClickListener getOnclick() {
    return mOnclick;
  }

  @NonNull
  public static ActivitySampleApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySampleApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySampleApplyListBinding>inflateInternal(inflater, R.layout.activity_sample_apply_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySampleApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must attach the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySampleApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySampleApplyListBinding>inflateInternal(inflater, R.layout.activity_sample_apply_list, null, false, component);
  }

  public static ActivitySampleApplyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySampleApplyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a subclass of this type, so the
    // view must come from this layout.
    return (ActivitySampleApplyListBinding)bind(component, view, R.layout.activity_sample_apply_list);
  }
}
