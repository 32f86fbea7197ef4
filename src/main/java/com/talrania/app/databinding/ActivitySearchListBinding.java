/*
 * Binds the views of the activity_search_list layout into one object that holds typed, non-null
 * references to them. The inflate overloads build the view tree from the layout resource and hand
 * its root to bind. bind looks up each required child by id under that root, casts the root to
 * DrawerLayout, and passes everything to the private constructor. A binding is created only when
 * every lookup succeeds; the first id not found ends bind with a NullPointerException naming that
 * id. Callers then reach the views through the public final fields and reach the DrawerLayout
 * through getRoot.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.wxapi.CircleImageView;

/**
 * Holds view references only. Apart from these final fields it keeps no state, and it never reads
 * or changes a view's content.
 */
public final class ActivitySearchListBinding implements ViewBinding {
  /**
   * This is the layout's top view, which getRoot returns. bind sets it by casting the view it was
   * given, so it is that same object.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * This is not found by id. bind fills it with the root itself, so it and getRoot refer to the
   * same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout layout0;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  /**
   * It is typed as plain View, so callers must cast it themselves before using any widget-specific
   * methods.
   */
  @NonNull
  public final View positionView;

  @NonNull
  public final HorizontalScrollView scrollContent;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final TextView searchBrandDesp;

  /**
   * This CircleImageView is the one from the app's wxapi package. A view of any other class under
   * search_brand_logo makes bind throw ClassCastException rather than return.
   */
  @NonNull
  public final CircleImageView searchBrandLogo;

  @NonNull
  public final RelativeLayout searchComprehensive;

  @NonNull
  public final TextView searchComprehensiveText;

  @NonNull
  public final RelativeLayout searchFilter;

  @NonNull
  public final TextView searchFilterText;

  @NonNull
  public final ImageView searchFiltereImage;

  @NonNull
  public final FrameLayout searchFrame;

  @NonNull
  public final RelativeLayout searchPrice;

  @NonNull
  public final ImageView searchPriceImage;

  @NonNull
  public final TextView searchPriceText;

  @NonNull
  public final TextView searchRequestAuth;

  @NonNull
  public final RelativeLayout searchSales;

  @NonNull
  public final TextView searchSalesText;

  @NonNull
  public final LinearLayout searchTabsContainer;

  @NonNull
  public final ImageView searchTopBack;

  @NonNull
  public final LinearLayout searchTopFilder;

  @NonNull
  public final RelativeLayout searchTopHeader;

  @NonNull
  public final FrameLayout searchTopTemp;

  @NonNull
  public final TextView sreachText;

  @NonNull
  public final TextView submitBt;

  @NonNull
  public final ImageView submitClose;

  @NonNull
  public final EditText submitEt;

  @NonNull
  public final ImageView submitImg;

  @NonNull
  public final ConstraintLayout submitPop;

  @NonNull
  public final ConstraintLayout submitRel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarBehavior;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The constructor is private, so instances come only from bind, either directly or through
   * inflate. bind reaches this call only after every lookup returned non-null. The constructor
   * stores each reference unchanged.
   */
  private ActivitySearchListBinding(@NonNull DrawerLayout rootView, @NonNull ImageView close,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout layout0,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull View positionView, @NonNull HorizontalScrollView scrollContent,
      @NonNull LinearLayout search, @NonNull TextView searchBrandDesp,
      @NonNull CircleImageView searchBrandLogo, @NonNull RelativeLayout searchComprehensive,
      @NonNull TextView searchComprehensiveText, @NonNull RelativeLayout searchFilter,
      @NonNull TextView searchFilterText, @NonNull ImageView searchFiltereImage,
      @NonNull FrameLayout searchFrame, @NonNull RelativeLayout searchPrice,
      @NonNull ImageView searchPriceImage, @NonNull TextView searchPriceText,
      @NonNull TextView searchRequestAuth, @NonNull RelativeLayout searchSales,
      @NonNull TextView searchSalesText, @NonNull LinearLayout searchTabsContainer,
      @NonNull ImageView searchTopBack, @NonNull LinearLayout searchTopFilder,
      @NonNull RelativeLayout searchTopHeader, @NonNull FrameLayout searchTopTemp,
      @NonNull TextView sreachText, @NonNull TextView submitBt, @NonNull ImageView submitClose,
      @NonNull EditText submitEt, @NonNull ImageView submitImg, @NonNull ConstraintLayout submitPop,
      @NonNull ConstraintLayout submitRel, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout toolbarBehavior, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.close = close;
    this.drawerLayout = drawerLayout;
    this.layout0 = layout0;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.positionView = positionView;
    this.scrollContent = scrollContent;
    this.search = search;
    this.searchBrandDesp = searchBrandDesp;
    this.searchBrandLogo = searchBrandLogo;
    this.searchComprehensive = searchComprehensive;
    this.searchComprehensiveText = searchComprehensiveText;
    this.searchFilter = searchFilter;
    this.searchFilterText = searchFilterText;
    this.searchFiltereImage = searchFiltereImage;
    this.searchFrame = searchFrame;
    this.searchPrice = searchPrice;
    this.searchPriceImage = searchPriceImage;
    this.searchPriceText = searchPriceText;
    this.searchRequestAuth = searchRequestAuth;
    this.searchSales = searchSales;
    this.searchSalesText = searchSalesText;
    this.searchTabsContainer = searchTabsContainer;
    this.searchTopBack = searchTopBack;
    this.searchTopFilder = searchTopFilder;
    this.searchTopHeader = searchTopHeader;
    this.searchTopTemp = searchTopTemp;
    this.sreachText = sreachText;
    this.submitBt = submitBt;
    this.submitClose = submitClose;
    this.submitEt = submitEt;
    this.submitImg = submitImg;
    this.submitPop = submitPop;
    this.submitRel = submitRel;
    this.toolbar = toolbar;
    this.toolbarBehavior = toolbarBehavior;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Narrows ViewBinding's View return type to DrawerLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Use this when the root has no parent. It passes a null parent and false, so no parent-based
   * LayoutParams are made and nothing is attached.
   */
  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is still given to inflate so that the root's LayoutParams are created to match that
   * parent. When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent rather than
    // the layout's own top view, and bind's cast to DrawerLayout needs that top view.
    View root = inflater.inflate(R.layout.activity_search_list, parent, false);
    // Attaching happens only after inflation, so root keeps pointing at the layout's DrawerLayout
    // whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id or wrong root type surfaces from here as an exception, and the view may
    // already have been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any view already inflated from activity_search_list. findViewById searches rootView
   * and all its descendants, so an id may sit at any depth. When two views share an id, the first
   * one findViewById reaches is the one bound.
   */
  @NonNull
  public static ActivitySearchListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    // The labeled block stands in for a chain of nested ifs: any null lookup jumps past the return
    // to the throw below. Because of this, the order of the lookups decides which id is reported
    // when several are missing. For example, if both search_price and toolbar are absent, the
    // message names search_price, since its lookup runs first.
    missingId: {
      id = R.id.close;
      // This is the first lookup. If close is missing, the exception names close even when other
      // ids are missing too.
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // The root itself must be the DrawerLayout. A root of any other type throws
      // ClassCastException here, after close was found but before any later id is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.layout0;
      LinearLayout layout0 = rootView.findViewById(id);
      if (layout0 == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.position_view;
      View positionView = rootView.findViewById(id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      HorizontalScrollView scrollContent = rootView.findViewById(id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_brand_desp;
      TextView searchBrandDesp = rootView.findViewById(id);
      if (searchBrandDesp == null) {
        break missingId;
      }

      id = R.id.search_brand_logo;
      // The result is assigned to the wxapi CircleImageView type. A different view class under
      // this id fails with ClassCastException, not the missing-view message.
      CircleImageView searchBrandLogo = rootView.findViewById(id);
      if (searchBrandLogo == null) {
        break missingId;
      }

      id = R.id.search_comprehensive;
      RelativeLayout searchComprehensive = rootView.findViewById(id);
      if (searchComprehensive == null) {
        break missingId;
      }

      id = R.id.search_comprehensive_text;
      TextView searchComprehensiveText = rootView.findViewById(id);
      if (searchComprehensiveText == null) {
        break missingId;
      }

      id = R.id.search_filter;
      RelativeLayout searchFilter = rootView.findViewById(id);
      if (searchFilter == null) {
        break missingId;
      }

      id = R.id.search_filter_text;
      TextView searchFilterText = rootView.findViewById(id);
      if (searchFilterText == null) {
        break missingId;
      }

      id = R.id.search_filtere_image;
      ImageView searchFiltereImage = rootView.findViewById(id);
      if (searchFiltereImage == null) {
        break missingId;
      }

      id = R.id.search_frame;
      FrameLayout searchFrame = rootView.findViewById(id);
      if (searchFrame == null) {
        break missingId;
      }

      id = R.id.search_price;
      RelativeLayout searchPrice = rootView.findViewById(id);
      if (searchPrice == null) {
        break missingId;
      }

      id = R.id.search_price_image;
      ImageView searchPriceImage = rootView.findViewById(id);
      if (searchPriceImage == null) {
        break missingId;
      }

      id = R.id.search_price_text;
      TextView searchPriceText = rootView.findViewById(id);
      if (searchPriceText == null) {
        break missingId;
      }

      id = R.id.search_request_auth;
      TextView searchRequestAuth = rootView.findViewById(id);
      if (searchRequestAuth == null) {
        break missingId;
      }

      id = R.id.search_sales;
      RelativeLayout searchSales = rootView.findViewById(id);
      if (searchSales == null) {
        break missingId;
      }

      id = R.id.search_sales_text;
      TextView searchSalesText = rootView.findViewById(id);
      if (searchSalesText == null) {
        break missingId;
      }

      id = R.id.search_tabs_container;
      LinearLayout searchTabsContainer = rootView.findViewById(id);
      if (searchTabsContainer == null) {
        break missingId;
      }

      id = R.id.search_top_back;
      ImageView searchTopBack = rootView.findViewById(id);
      if (searchTopBack == null) {
        break missingId;
      }

      id = R.id.search_top_filder;
      LinearLayout searchTopFilder = rootView.findViewById(id);
      if (searchTopFilder == null) {
        break missingId;
      }

      id = R.id.search_top_header;
      RelativeLayout searchTopHeader = rootView.findViewById(id);
      if (searchTopHeader == null) {
        break missingId;
      }

      id = R.id.search_top_temp;
      FrameLayout searchTopTemp = rootView.findViewById(id);
      if (searchTopTemp == null) {
        break missingId;
      }

      id = R.id.sreach_text;
      TextView sreachText = rootView.findViewById(id);
      if (sreachText == null) {
        break missingId;
      }

      id = R.id.submit_bt;
      TextView submitBt = rootView.findViewById(id);
      if (submitBt == null) {
        break missingId;
      }

      id = R.id.submit_close;
      ImageView submitClose = rootView.findViewById(id);
      if (submitClose == null) {
        break missingId;
      }

      id = R.id.submit_et;
      EditText submitEt = rootView.findViewById(id);
      if (submitEt == null) {
        break missingId;
      }

      id = R.id.submit_img;
      ImageView submitImg = rootView.findViewById(id);
      if (submitImg == null) {
        break missingId;
      }

      id = R.id.submit_pop;
      ConstraintLayout submitPop = rootView.findViewById(id);
      if (submitPop == null) {
        break missingId;
      }

      id = R.id.submit_rel;
      ConstraintLayout submitRel = rootView.findViewById(id);
      if (submitRel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_behavior;
      ConstraintLayout toolbarBehavior = rootView.findViewById(id);
      if (toolbarBehavior == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root is cast again for the rootView parameter,
      // and it is the same object already passed as drawerLayout.
      return new ActivitySearchListBinding((DrawerLayout) rootView, close, drawerLayout, layout0,
          layout1, layout2, layout3, positionView, scrollContent, search, searchBrandDesp,
          searchBrandLogo, searchComprehensive, searchComprehensiveText, searchFilter,
          searchFilterText, searchFiltereImage, searchFrame, searchPrice, searchPriceImage,
          searchPriceText, searchRequestAuth, searchSales, searchSalesText, searchTabsContainer,
          searchTopBack, searchTopFilder, searchTopHeader, searchTopTemp, sreachText, submitBt,
          submitClose, submitEt, submitImg, submitPop, submitRel, toolbar, toolbarBehavior,
          toolbarTitle);
    }
    // Reached only through a break. id still holds the lookup that returned null, so the message
    // names it as package:type/entry, e.g. "com.talrania.app:id/search_price".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists on this path, so no caller can see any of the fields as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
