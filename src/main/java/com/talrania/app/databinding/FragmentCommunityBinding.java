/*
 * Declares the data-binding class for the community layout: final references to its views, plus
 * two bindable variables, a click listener and a club-user flag. The class is abstract, so the
 * setters, and with them how the variables reach the views, are supplied by a subclass, while the
 * getters only read the protected fields that a setter stores. Instances come from the static
 * factories, which ask the data-binding library to inflate or bind R.layout.fragment_community and
 * cast the result to this type.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.talrania.app.R;
import com.talrania.app.widget.CustomRoundAngleImageView;
import com.talrania.app.widget.EnhanceTabLayout;

public abstract class FragmentCommunityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView campusList;

  @NonNull
  public final EnhanceTabLayout campusTab;

  @NonNull
  public final TextView collegeMoreBtn;

  @NonNull
  public final TextView collegeName;

  @NonNull
  public final RecyclerView collegeRecycler;

  @NonNull
  public final ConvenientBanner communityBanner;

  @NonNull
  public final TextView essenceMoreBtn;

  @NonNull
  public final RecyclerView essenceRecycler;

  @NonNull
  public final LinearLayout headIcon1;

  @NonNull
  public final LinearLayout headIcon2;

  @NonNull
  public final LinearLayout headIcon3;

  @NonNull
  public final LinearLayout headIcon4;

  @NonNull
  public final LinearLayout headIcon5;

  @NonNull
  public final ImageView investIv;

  @NonNull
  public final ImageView jwcErweima;

  @NonNull
  public final TextView mobileTv;

  /**
   * A view field passed separately from _root, which goes to the superclass; nothing here requires
   * the two to be the same view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView shareCommunityIv;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final CustomRoundAngleImageView zhaosheng;

  @Bindable
  protected boolean mIsclubuser;

  @Bindable
  protected View.OnClickListener mOnclick;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its per-variable observer
   * tracking from it; the view arguments are stored as given, with no null checks here.
   */
  protected FragmentCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView campusList, EnhanceTabLayout campusTab, TextView collegeMoreBtn,
      TextView collegeName, RecyclerView collegeRecycler, ConvenientBanner communityBanner,
      TextView essenceMoreBtn, RecyclerView essenceRecycler, LinearLayout headIcon1,
      LinearLayout headIcon2, LinearLayout headIcon3, LinearLayout headIcon4,
      LinearLayout headIcon5, ImageView investIv, ImageView jwcErweima, TextView mobileTv,
      ConstraintLayout rootView, ImageView shareCommunityIv, TextView textView11,
      TextView textView12, TextView textView13, TextView textView14, TextView textView15, View view,
      View view2, CustomRoundAngleImageView zhaosheng) {
    super(_bindingComponent, _root, _localFieldCount);
    this.campusList = campusList;
    this.campusTab = campusTab;
    this.collegeMoreBtn = collegeMoreBtn;
    this.collegeName = collegeName;
    this.collegeRecycler = collegeRecycler;
    this.communityBanner = communityBanner;
    this.essenceMoreBtn = essenceMoreBtn;
    this.essenceRecycler = essenceRecycler;
    this.headIcon1 = headIcon1;
    this.headIcon2 = headIcon2;
    this.headIcon3 = headIcon3;
    this.headIcon4 = headIcon4;
    this.headIcon5 = headIcon5;
    this.investIv = investIv;
    this.jwcErweima = jwcErweima;
    this.mobileTv = mobileTv;
    this.rootView = rootView;
    this.shareCommunityIv = shareCommunityIv;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.view = view;
    this.view2 = view2;
    this.zhaosheng = zhaosheng;
  }

  /**
   * Abstract, so storing the listener and applying it to views is left to the concrete binding.
   */
  public abstract void setOnclick(@Nullable View.OnClickListener onclick);

  @Nullable
  public View.OnClickListener getOnclick() {
    return mOnclick;
  }

  public abstract void setIsclubuser(boolean isclubuser);

  /**
   * Returns the stored flag, which is false until a setter has assigned it, as for any boolean
   * field.
   */
  public boolean getIsclubuser() {
    return mIsclubuser;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which is null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding as this type through the generic parameter.
    return ViewDataBinding.<FragmentCommunityBinding>inflateInternal(inflater, R.layout.fragment_community, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the variant above with no parent, so the root is left unattached.
    return ViewDataBinding.<FragmentCommunityBinding>inflateInternal(inflater, R.layout.fragment_community, null, false, component);
  }

  public static FragmentCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to produce for an existing view, and the
    // result is cast to this class.
    return (FragmentCommunityBinding)bind(component, view, R.layout.fragment_community);
  }
}
