/*
 * Holds typed references to the views of the sample detail screen's layout, whose root must be a
 * FrameLayout. The inflate methods build the view tree from R.layout.activity_sample_detail and
 * pass its root to bind. bind looks up each child ID in field order and stops at the first one it
 * cannot find. When every lookup succeeds, the private constructor stores the views with the root,
 * and getRoot hands that root back. A missing ID becomes a NullPointerException naming the
 * resource, so a layout edit that drops or renames one of these IDs fails when binding, not later
 * when the field is used.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrania.app.R;
import com.talrania.app.widget.EnhanceTabLayout;
import com.talrania.app.widget.IdeaScrollView;
import com.talrania.app.widget.WechatCirclePageIndicatorView;

/**
 * The constructor is private and bind is the only caller, so an instance exists only after every
 * lookup returned a view; each public field is then non-null and fixed for the life of the object.
 */
public final class ActivitySampleDetailBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot. It is separate from the public field
   * rootview (lower-case v), which is a RelativeLayout found by the ID R.id.rootview somewhere
   * inside this tree.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addCartBtn;

  /**
   * Typed as plain View, like the other View-typed fields, so only View methods are reachable
   * without a cast.
   */
  @NonNull
  public final View applyCoverView;

  @NonNull
  public final TextView applyTj;

  @NonNull
  public final TextView brandAuthorize;

  @NonNull
  public final TextView brandCountry;

  @NonNull
  public final ImageView brandCountryImg;

  @NonNull
  public final ImageView brandIcon;

  @NonNull
  public final ConstraintLayout brandLayout;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView cartNumber;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout collect;

  @NonNull
  public final ImageView collectImage;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final ImageView detailAttrArrowRight;

  @NonNull
  public final View detailAttrClickLayout;

  @NonNull
  public final TextView detailAttrTitle;

  @NonNull
  public final TextView detailAttrTv;

  @NonNull
  public final LinearLayout detailBottomLayout;

  @NonNull
  public final LinearLayout detailCart;

  @NonNull
  public final View detailMaskView;

  @NonNull
  public final ViewPager detailPicViewpager;

  @NonNull
  public final TextView detailPrice;

  @NonNull
  public final View detailShadow;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final ImageView erweima;

  /**
   * This field and goodDetailTab2 come from two different IDs, so they hold two separate tab views
   * that must be updated independently.
   */
  @NonNull
  public final EnhanceTabLayout goodDetailTab;

  @NonNull
  public final EnhanceTabLayout goodDetailTab2;

  @NonNull
  public final LinearLayout headLin;

  @NonNull
  public final RelativeLayout headRel;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final WechatCirclePageIndicatorView indicator;

  @NonNull
  public final TextView minText;

  @NonNull
  public final TextView retailTv;

  /**
   * Found by R.id.rootview as a descendant of the root; do not confuse it with the private
   * rootView field that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final TextView sampleApplyNum;

  @NonNull
  public final IdeaScrollView scrollview;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final View timerCoverView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarBehavior;

  @NonNull
  public final RelativeLayout typeLayout;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final LinearLayout viewLin;

  /**
   * Arguments are positional, and many of them share the type TextView or View. If the call in
   * bind put two same-typed arguments in the wrong order, it would still compile but the fields
   * would point at the wrong views.
   */
  private ActivitySampleDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView addCartBtn,
      @NonNull View applyCoverView, @NonNull TextView applyTj, @NonNull TextView brandAuthorize,
      @NonNull TextView brandCountry, @NonNull ImageView brandCountryImg,
      @NonNull ImageView brandIcon, @NonNull ConstraintLayout brandLayout,
      @NonNull TextView brandName, @NonNull TextView cartNumber, @NonNull ImageView close,
      @NonNull LinearLayout collect, @NonNull ImageView collectImage, @NonNull TextView day,
      @NonNull TextView dayText, @NonNull ImageView detailAttrArrowRight,
      @NonNull View detailAttrClickLayout, @NonNull TextView detailAttrTitle,
      @NonNull TextView detailAttrTv, @NonNull LinearLayout detailBottomLayout,
      @NonNull LinearLayout detailCart, @NonNull View detailMaskView,
      @NonNull ViewPager detailPicViewpager, @NonNull TextView detailPrice,
      @NonNull View detailShadow, @NonNull TextView detailTitle, @NonNull ImageView erweima,
      @NonNull EnhanceTabLayout goodDetailTab, @NonNull EnhanceTabLayout goodDetailTab2,
      @NonNull LinearLayout headLin, @NonNull RelativeLayout headRel, @NonNull TextView hour,
      @NonNull TextView hourText, @NonNull WechatCirclePageIndicatorView indicator,
      @NonNull TextView minText, @NonNull TextView retailTv, @NonNull RelativeLayout rootview,
      @NonNull TextView sampleApplyNum, @NonNull IdeaScrollView scrollview, @NonNull TextView temp,
      @NonNull TextView textView10, @NonNull TextView textView8, @NonNull View timerCoverView,
      @NonNull TextView title, @NonNull RelativeLayout toolbarBehavior,
      @NonNull RelativeLayout typeLayout, @NonNull TextView typeText,
      @NonNull LinearLayout viewLin) {
    // Kept so getRoot can return the exact view that bind received.
    this.rootView = rootView;
    this.addCartBtn = addCartBtn;
    this.applyCoverView = applyCoverView;
    this.applyTj = applyTj;
    this.brandAuthorize = brandAuthorize;
    this.brandCountry = brandCountry;
    this.brandCountryImg = brandCountryImg;
    this.brandIcon = brandIcon;
    this.brandLayout = brandLayout;
    this.brandName = brandName;
    this.cartNumber = cartNumber;
    this.close = close;
    this.collect = collect;
    this.collectImage = collectImage;
    this.day = day;
    this.dayText = dayText;
    this.detailAttrArrowRight = detailAttrArrowRight;
    this.detailAttrClickLayout = detailAttrClickLayout;
    this.detailAttrTitle = detailAttrTitle;
    this.detailAttrTv = detailAttrTv;
    this.detailBottomLayout = detailBottomLayout;
    this.detailCart = detailCart;
    this.detailMaskView = detailMaskView;
    this.detailPicViewpager = detailPicViewpager;
    this.detailPrice = detailPrice;
    this.detailShadow = detailShadow;
    this.detailTitle = detailTitle;
    this.erweima = erweima;
    this.goodDetailTab = goodDetailTab;
    this.goodDetailTab2 = goodDetailTab2;
    this.headLin = headLin;
    this.headRel = headRel;
    this.hour = hour;
    this.hourText = hourText;
    this.indicator = indicator;
    this.minText = minText;
    this.retailTv = retailTv;
    this.rootview = rootview;
    this.sampleApplyNum = sampleApplyNum;
    this.scrollview = scrollview;
    this.temp = temp;
    this.textView10 = textView10;
    this.textView8 = textView8;
    this.timerCoverView = timerCoverView;
    this.title = title;
    this.toolbarBehavior = toolbarBehavior;
    this.typeLayout = typeLayout;
    this.typeText = typeText;
    this.viewLin = viewLin;
  }

  /**
   * Returns the FrameLayout that bind received, which is the view a caller places in its hierarchy
   * to show the whole layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. With no parent the inflater has nothing to generate layout
   * params from, so the root's layout_ attributes take effect only once the caller adds the view
   * to a parent.
   */
  @NonNull
  public static ActivitySampleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; a null parent with true reaches addView
   * on null and throws a NullPointerException.
   */
  @NonNull
  public static ActivitySampleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. With true,
    // LayoutInflater returns the parent rather than the layout's root, and bind needs the root
    // itself. The parent is still passed so the root gets layout params generated from it.
    View root = inflater.inflate(R.layout.activity_sample_detail, parent, false);
    // Attaching happens here, before bind, so if a required view is missing the root is already in
    // parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root that was already inflated, for example one a caller obtained some other way. The
   * root must be a FrameLayout, and its subtree must hold every ID below with the matching view
   * type.
   */
  @NonNull
  public static ActivitySampleDetailBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress, so that after a break it names exactly the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return. Code after the
    // block therefore runs only when some lookup found nothing.
    missingId: {
      id = R.id.add_cart_btn;
      // findViewById checks this view and its descendants and returns the first match, or null.
      // Its generic result is cast when assigned, so an ID that exists but belongs to another view
      // type throws ClassCastException here rather than taking the null branch.
      TextView addCartBtn = rootView.findViewById(id);
      if (addCartBtn == null) {
        break missingId;
      }

      id = R.id.apply_cover_view;
      View applyCoverView = rootView.findViewById(id);
      if (applyCoverView == null) {
        break missingId;
      }

      id = R.id.apply_tj;
      TextView applyTj = rootView.findViewById(id);
      if (applyTj == null) {
        break missingId;
      }

      id = R.id.brand_authorize;
      TextView brandAuthorize = rootView.findViewById(id);
      if (brandAuthorize == null) {
        break missingId;
      }

      id = R.id.brand_country;
      TextView brandCountry = rootView.findViewById(id);
      if (brandCountry == null) {
        break missingId;
      }

      id = R.id.brand_country_img;
      ImageView brandCountryImg = rootView.findViewById(id);
      if (brandCountryImg == null) {
        break missingId;
      }

      id = R.id.brand_icon;
      ImageView brandIcon = rootView.findViewById(id);
      if (brandIcon == null) {
        break missingId;
      }

      id = R.id.brand_layout;
      ConstraintLayout brandLayout = rootView.findViewById(id);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.brand_name;
      TextView brandName = rootView.findViewById(id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.cart_number;
      TextView cartNumber = rootView.findViewById(id);
      if (cartNumber == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.collect;
      LinearLayout collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.collect_image;
      ImageView collectImage = rootView.findViewById(id);
      if (collectImage == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_text;
      TextView dayText = rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.detail_attr_arrow_right;
      ImageView detailAttrArrowRight = rootView.findViewById(id);
      if (detailAttrArrowRight == null) {
        break missingId;
      }

      id = R.id.detail_attr_click_layout;
      View detailAttrClickLayout = rootView.findViewById(id);
      if (detailAttrClickLayout == null) {
        break missingId;
      }

      id = R.id.detail_attr_title;
      TextView detailAttrTitle = rootView.findViewById(id);
      if (detailAttrTitle == null) {
        break missingId;
      }

      id = R.id.detail_attr_tv;
      TextView detailAttrTv = rootView.findViewById(id);
      if (detailAttrTv == null) {
        break missingId;
      }

      id = R.id.detail_bottom_layout;
      LinearLayout detailBottomLayout = rootView.findViewById(id);
      if (detailBottomLayout == null) {
        break missingId;
      }

      id = R.id.detail_cart;
      LinearLayout detailCart = rootView.findViewById(id);
      if (detailCart == null) {
        break missingId;
      }

      id = R.id.detail_mask_view;
      View detailMaskView = rootView.findViewById(id);
      if (detailMaskView == null) {
        break missingId;
      }

      id = R.id.detail_pic_viewpager;
      ViewPager detailPicViewpager = rootView.findViewById(id);
      if (detailPicViewpager == null) {
        break missingId;
      }

      id = R.id.detail_price;
      TextView detailPrice = rootView.findViewById(id);
      if (detailPrice == null) {
        break missingId;
      }

      id = R.id.detail_shadow;
      View detailShadow = rootView.findViewById(id);
      if (detailShadow == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = rootView.findViewById(id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.erweima;
      ImageView erweima = rootView.findViewById(id);
      if (erweima == null) {
        break missingId;
      }

      id = R.id.good_detail_tab;
      EnhanceTabLayout goodDetailTab = rootView.findViewById(id);
      if (goodDetailTab == null) {
        break missingId;
      }

      id = R.id.good_detail_tab2;
      EnhanceTabLayout goodDetailTab2 = rootView.findViewById(id);
      if (goodDetailTab2 == null) {
        break missingId;
      }

      id = R.id.head_lin;
      LinearLayout headLin = rootView.findViewById(id);
      if (headLin == null) {
        break missingId;
      }

      id = R.id.head_rel;
      RelativeLayout headRel = rootView.findViewById(id);
      if (headRel == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.hour_text;
      TextView hourText = rootView.findViewById(id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.indicator;
      WechatCirclePageIndicatorView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.min_text;
      TextView minText = rootView.findViewById(id);
      if (minText == null) {
        break missingId;
      }

      id = R.id.retail_tv;
      TextView retailTv = rootView.findViewById(id);
      if (retailTv == null) {
        break missingId;
      }

      // This is the inner RelativeLayout with ID R.id.rootview, not the rootView parameter being
      // searched.
      id = R.id.rootview;
      RelativeLayout rootview = rootView.findViewById(id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.sample_apply_num;
      TextView sampleApplyNum = rootView.findViewById(id);
      if (sampleApplyNum == null) {
        break missingId;
      }

      id = R.id.scrollview;
      IdeaScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = rootView.findViewById(id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.timer_cover_view;
      View timerCoverView = rootView.findViewById(id);
      if (timerCoverView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_behavior;
      RelativeLayout toolbarBehavior = rootView.findViewById(id);
      if (toolbarBehavior == null) {
        break missingId;
      }

      id = R.id.type_layout;
      RelativeLayout typeLayout = rootView.findViewById(id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.view_lin;
      LinearLayout viewLin = rootView.findViewById(id);
      if (viewLin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout, even
      // when every child was found. The argument order must match the constructor's parameter
      // order exactly.
      return new ActivitySampleDetailBinding((FrameLayout) rootView, addCartBtn, applyCoverView,
          applyTj, brandAuthorize, brandCountry, brandCountryImg, brandIcon, brandLayout, brandName,
          cartNumber, close, collect, collectImage, day, dayText, detailAttrArrowRight,
          detailAttrClickLayout, detailAttrTitle, detailAttrTv, detailBottomLayout, detailCart,
          detailMaskView, detailPicViewpager, detailPrice, detailShadow, detailTitle, erweima,
          goodDetailTab, goodDetailTab2, headLin, headRel, hour, hourText, indicator, minText,
          retailTv, rootview, sampleApplyNum, scrollview, temp, textView10, textView8,
          timerCoverView, title, toolbarBehavior, typeLayout, typeText, viewLin);
    }
    // getResourceName gives the full name in the form package:type/entry, for example
    // "com.talrania.app:id/add_cart_btn". It throws Resources.NotFoundException if the ID is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the layout lacks R.id.apply_tj, the first two lookups succeed, id is set to
    // apply_tj and the third lookup returns null. The break lands here and the message ends with
    // "com.talrania.app:id/apply_tj".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
