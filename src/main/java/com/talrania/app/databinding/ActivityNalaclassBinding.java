/*
 * Declares the data-binding view for the activity_nalaclass layout. It holds eleven view fields
 * and three bindable values: a club detail bean and two booleans. The class is abstract: the
 * setters for the three values have no body here, while the getters read the protected fields
 * directly. Every inflate and bind overload passes either DataBindingUtil's default component or
 * one supplied by the caller to ViewDataBinding's inflateInternal or bind, with this layout's id.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrania.app.R;
import com.talrania.app.bean.ClubModel;
import com.talrania.app.widget.CustomRoundAngleImageView;
import com.talrania.app.widget.FlowLayout;
import com.talrania.app.widget.X5WebView;

public abstract class ActivityNalaclassBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final CustomRoundAngleImageView classIv;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView clubNum;

  @NonNull
  public final RecyclerView essenceRecycler;

  @NonNull
  public final RelativeLayout headView;

  @NonNull
  public final View positionView;

  @NonNull
  public final FlowLayout tagList;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final View view;

  @NonNull
  public final X5WebView webview;

  /**
   * Holds the value that getDetail returns. Like the two booleans below, it keeps its Java default
   * (null or false) until something assigns it.
   */
  @Bindable
  protected ClubModel.ClubDetailBean mDetail;

  @Bindable
  protected boolean mClubStatus;

  @Bindable
  protected boolean mClubUser;

  /**
   * The component, root and local field count go to ViewDataBinding unchanged. The view arguments
   * are stored as given, and this constructor does not check them.
   */
  protected ActivityNalaclassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button, CustomRoundAngleImageView classIv, ImageView close, TextView clubNum,
      RecyclerView essenceRecycler, RelativeLayout headView, View positionView, FlowLayout tagList,
      TextView textView7, View view, X5WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.classIv = classIv;
    this.close = close;
    this.clubNum = clubNum;
    this.essenceRecycler = essenceRecycler;
    this.headView = headView;
    this.positionView = positionView;
    this.tagList = tagList;
    this.textView7 = textView7;
    this.view = view;
    this.webview = webview;
  }

  /**
   * Each setter is abstract here, so whether and how setting a value changes the views depends on
   * the subclass.
   */
  public abstract void setDetail(@Nullable ClubModel.ClubDetailBean detail);

  @Nullable
  public ClubModel.ClubDetailBean getDetail() {
    return mDetail;
  }

  public abstract void setClubStatus(boolean clubStatus);

  public boolean getClubStatus() {
    return mClubStatus;
  }

  public abstract void setClubUser(boolean clubUser);

  public boolean getClubUser() {
    return mClubUser;
  }

  @NonNull
  public static ActivityNalaclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null. Unlike the
    // view-binding classes, attachment is left to inflateInternal rather than to an explicit
    // addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNalaclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNalaclassBinding>inflateInternal(inflater, R.layout.activity_nalaclass, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNalaclassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, with the same default component as the three-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNalaclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNalaclassBinding>inflateInternal(inflater, R.layout.activity_nalaclass, null, false, component);
  }

  public static ActivityNalaclassBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated activity_nalaclass tree, since the layout
    // id is passed along with it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNalaclassBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns its base type, so the result is cast to this class.
    return (ActivityNalaclassBinding)bind(component, view, R.layout.activity_nalaclass);
  }
}
