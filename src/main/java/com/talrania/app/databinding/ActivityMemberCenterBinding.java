/*
 * Declares the data-binding class for the activity_member_center layout: it holds the layout's
 * views as final fields plus five bindable variables (point, selectlevel, level, user and an
 * equity list). The setters are abstract, so a concrete subclass must implement them, while the
 * getters here just read the protected m fields. The static inflate and bind overloads go through
 * ViewDataBinding, taking DataBindingUtil's default component when none is given, and the
 * Object-component variants are marked deprecated.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrania.app.R;
import com.talrania.app.bean.User;
import com.talrania.app.widget.RoundedImageView;

import java.util.List;

public abstract class ActivityMemberCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView equityIv;

  @NonNull
  public final TextView getGrowRate;

  @NonNull
  public final TextView growRate;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout levelLayout;

  @NonNull
  public final ImageView memberBg;

  @NonNull
  public final ImageView memberLevel;

  @NonNull
  public final View positionView;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final RoundedImageView roundedImageView;

  @NonNull
  public final TextView textGrowRate;

  @NonNull
  public final ImageView vipLabelLevel1;

  @NonNull
  public final ImageView vipLabelLevel2;

  @NonNull
  public final ImageView vipLabelLevel3;

  @NonNull
  public final ImageView vipLabelLevel4;

  @NonNull
  public final ImageView vipLabelLevel5;

  @NonNull
  public final ImageView vipLabelLevel6;

  @NonNull
  public final ProgressBar vipSeekLevel1;

  @NonNull
  public final ProgressBar vipSeekLevel2;

  @NonNull
  public final ProgressBar vipSeekLevel3;

  @NonNull
  public final ProgressBar vipSeekLevel4;

  @NonNull
  public final ProgressBar vipSeekLevel5;

  /**
   * Protected and written nowhere in this class; the int getters return 0 and the reference
   * getters null until a subclass assigns them.
   */
  @Bindable
  protected int mPoint;

  @Bindable
  protected int mSelectlevel;

  @Bindable
  protected int mLevel;

  @Bindable
  protected User mUser;

  /**
   * Raw List, so the element type is unchecked and callers must cast each element.
   */
  @Bindable
  protected List mEquityList;

  /**
   * _localFieldCount goes straight to the ViewDataBinding constructor along with the component and
   * root; the view arguments arrive already resolved and are stored as is.
   */
  protected ActivityMemberCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ImageView equityIv, TextView getGrowRate, TextView growRate,
      ConstraintLayout layout, ConstraintLayout levelLayout, ImageView memberBg,
      ImageView memberLevel, View positionView, RoundedImageView profileImage,
      TextView profileName, RoundedImageView roundedImageView, TextView textGrowRate,
      ImageView vipLabelLevel1, ImageView vipLabelLevel2, ImageView vipLabelLevel3,
      ImageView vipLabelLevel4, ImageView vipLabelLevel5, ImageView vipLabelLevel6,
      ProgressBar vipSeekLevel1, ProgressBar vipSeekLevel2, ProgressBar vipSeekLevel3,
      ProgressBar vipSeekLevel4, ProgressBar vipSeekLevel5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.equityIv = equityIv;
    this.getGrowRate = getGrowRate;
    this.growRate = growRate;
    this.layout = layout;
    this.levelLayout = levelLayout;
    this.memberBg = memberBg;
    this.memberLevel = memberLevel;
    this.positionView = positionView;
    this.profileImage = profileImage;
    this.profileName = profileName;
    this.roundedImageView = roundedImageView;
    this.textGrowRate = textGrowRate;
    this.vipLabelLevel1 = vipLabelLevel1;
    this.vipLabelLevel2 = vipLabelLevel2;
    this.vipLabelLevel3 = vipLabelLevel3;
    this.vipLabelLevel4 = vipLabelLevel4;
    this.vipLabelLevel5 = vipLabelLevel5;
    this.vipLabelLevel6 = vipLabelLevel6;
    this.vipSeekLevel1 = vipSeekLevel1;
    this.vipSeekLevel2 = vipSeekLevel2;
    this.vipSeekLevel3 = vipSeekLevel3;
    this.vipSeekLevel4 = vipSeekLevel4;
    this.vipSeekLevel5 = vipSeekLevel5;
  }

  public abstract void setPoint(int point);

  /**
   * Reads mPoint directly, with no binding refresh.
   */
  public int getPoint() {
    return mPoint;
  }

  public abstract void setSelectlevel(int selectlevel);

  public int getSelectlevel() {
    return mSelectlevel;
  }

  public abstract void setLevel(int level);

  public int getLevel() {
    return mLevel;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setEquityList(@Nullable List equityList);

  @Nullable
  public List getEquityList() {
    return mEquityList;
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so a component set through setDefaultComponent
    // applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding tied to it;
    // attachToRoot decides whether the new tree is added to root.
    return ViewDataBinding.<ActivityMemberCenterBinding>inflateInternal(inflater, R.layout.activity_member_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object; inflates without a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the tree is inflated with no parent and left unattached.
    return ViewDataBinding.<ActivityMemberCenterBinding>inflateInternal(inflater, R.layout.activity_member_center, null, false, component);
  }

  /**
   * Binds an already inflated view from activity_member_center, again with the default component.
   */
  public static ActivityMemberCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @Deprecated
  public static ActivityMemberCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given the layout id so it can pick the binding for that layout; its result
    // comes back as ViewDataBinding and is cast to this type.
    return (ActivityMemberCenterBinding)bind(component, view, R.layout.activity_member_center);
  }
}
