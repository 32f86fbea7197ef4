/*
 * Holds direct references to the 23 id-carrying views of the activity_discount layout, whose root
 * is a LinearLayout, so callers reach those views as fields instead of looking them up. The
 * inflate overloads build the view tree and pass it to bind. bind finds each required view by id
 * and either returns a fully populated instance or throws, naming the first id it could not find.
 * All fields are final and are set once by the private constructor.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.CollapsibleFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDiscountBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is typed as LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ccEmpty;

  @NonNull
  public final ConstraintLayout ccSearch;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final CollapsibleFlowLayout flowLayout;

  @NonNull
  public final FrameLayout frameSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEx;

  @NonNull
  public final ImageView ivPayAccountExchange;

  @NonNull
  public final ImageView ivProviderExchange;

  @NonNull
  public final ImageView ivSearch1;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyDetail;

  @NonNull
  public final TextView tvPayAccount;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvTitlePayAccount;

  @NonNull
  public final TextView tvTitleProvider;

  /**
   * Private, so instances come only from bind, which passes a view for every argument after each
   * lookup has succeeded.
   */
  private ActivityDiscountBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout ccEmpty,
      @NonNull ConstraintLayout ccSearch, @NonNull TextView emptyText,
      @NonNull CollapsibleFlowLayout flowLayout, @NonNull FrameLayout frameSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivEx, @NonNull ImageView ivPayAccountExchange,
      @NonNull ImageView ivProviderExchange, @NonNull ImageView ivSearch1,
      @NonNull ImageView ivSearchClear, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvSearch, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyDetail, @NonNull TextView tvPayAccount, @NonNull TextView tvProvider,
      @NonNull TextView tvTitlePayAccount, @NonNull TextView tvTitleProvider) {
    this.rootView = rootView;
    this.ccEmpty = ccEmpty;
    this.ccSearch = ccSearch;
    this.emptyText = emptyText;
    this.flowLayout = flowLayout;
    this.frameSearch = frameSearch;
    this.ivBack = ivBack;
    this.ivEx = ivEx;
    this.ivPayAccountExchange = ivPayAccountExchange;
    this.ivProviderExchange = ivProviderExchange;
    this.ivSearch1 = ivSearch1;
    this.ivSearchClear = ivSearchClear;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.rvSearch = rvSearch;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvMoney = tvMoney;
    this.tvMoneyDetail = tvMoneyDetail;
    this.tvPayAccount = tvPayAccount;
    this.tvProvider = tvProvider;
    this.tvTitlePayAccount = tvTitlePayAccount;
    this.tvTitleProvider = tvTitleProvider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root handed to bind; after inflate it is the layout's top view, whether or not
    // it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until
    // something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout parameters that fit that parent
    // without attaching the view; attaching happens through addView below. If attachToParent is
    // true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in both cases, attached or not.
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after it, while id
    // still holds the id that failed.
    missingId: {
      // id is set before each lookup for that reason. Lookups run in the order shown, so when
      // several views are missing, only the first one in this order is reported.
      id = R.id.cc_empty;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. A view with this id but a different type fails with ClassCastException at this
      // assignment instead of producing the missing-view message.
      ConstraintLayout ccEmpty = rootView.findViewById(id);
      if (ccEmpty == null) {
        break missingId;
      }

      id = R.id.cc_search;
      ConstraintLayout ccSearch = rootView.findViewById(id);
      if (ccSearch == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      CollapsibleFlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.frame_search;
      FrameLayout frameSearch = rootView.findViewById(id);
      if (frameSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ex;
      ImageView ivEx = rootView.findViewById(id);
      if (ivEx == null) {
        break missingId;
      }

      id = R.id.iv_pay_account_exchange;
      ImageView ivPayAccountExchange = rootView.findViewById(id);
      if (ivPayAccountExchange == null) {
        break missingId;
      }

      id = R.id.iv_provider_exchange;
      ImageView ivProviderExchange = rootView.findViewById(id);
      if (ivProviderExchange == null) {
        break missingId;
      }

      id = R.id.iv_search_1;
      ImageView ivSearch1 = rootView.findViewById(id);
      if (ivSearch1 == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView ivSearchClear = rootView.findViewById(id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_detail;
      TextView tvMoneyDetail = rootView.findViewById(id);
      if (tvMoneyDetail == null) {
        break missingId;
      }

      id = R.id.tv_pay_account;
      TextView tvPayAccount = rootView.findViewById(id);
      if (tvPayAccount == null) {
        break missingId;
      }

      id = R.id.tv_provider;
      TextView tvProvider = rootView.findViewById(id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tv_title_pay_account;
      TextView tvTitlePayAccount = rootView.findViewById(id);
      if (tvTitlePayAccount == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor call below means that all 23 views were
      // found.
      id = R.id.tv_title_provider;
      TextView tvTitleProvider = rootView.findViewById(id);
      if (tvTitleProvider == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed to bind has a LinearLayout root,
      // so bind fits only views whose tree matches this layout's root type and ids.
      return new ActivityDiscountBinding((LinearLayout) rootView, ccEmpty, ccSearch, emptyText,
          flowLayout, frameSearch, ivBack, ivEx, ivPayAccountExchange, ivProviderExchange,
          ivSearch1, ivSearchClear, refreshLayout, rvList, rvSearch, tv1, tv2, tv3, tvMoney,
          tvMoneyDetail, tvPayAccount, tvProvider, tvTitlePayAccount, tvTitleProvider);
    }
    // getResourceName turns the missing id into its full resource name for the message, for
    // example com.talrania.app:id/cc_empty.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The message ends with the resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
