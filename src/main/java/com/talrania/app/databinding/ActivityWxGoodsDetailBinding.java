/*
 * Holds typed references to the 65 views of one layout, so callers can use each widget without
 * doing their own id lookups. Instances come only from bind, either called directly on a view tree
 * that is already inflated or reached through the two inflate methods, which inflate the layout
 * and pass its root to bind. bind looks up every required view by id in a fixed order and casts
 * each one to its field's type. It throws a NullPointerException naming the first id it cannot
 * find, so every binding object has all of its fields set. getRoot returns the top-level
 * FrameLayout that bind was given.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrania.app.R;
import com.talrania.app.widget.EnhanceTabLayout;
import com.talrania.app.widget.FlowLayout;
import com.talrania.app.widget.IdeaScrollView;
import com.talrania.app.widget.WechatCirclePageIndicatorView;

/**
 * The class is final and its constructor is private, so outside code gets instances only from bind
 * or inflate. Every field is final and set once, so the view references never change for the life
 * of the binding.
 */
public final class ActivityWxGoodsDetailBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to FrameLayout, and it is what getRoot returns. It is a
   * different object from the public rootview field further down, which is a descendant found by
   * id.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below holds the view found under rootView by the id whose name matches the
   * field name with underscores, for example activity_info_list for activityInfoList. Ids such as
   * couponInfo1 keep their own spelling. bind never stores null in any of them.
   */
  @NonNull
  public final RecyclerView activityInfoList;

  @NonNull
  public final ConstraintLayout activityInfoView;

  @NonNull
  public final Button addCartBtn;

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
  public final FlowLayout brightSpoGrid;

  @NonNull
  public final RecyclerView buyGiftRecyclerView;

  /**
   * This field is typed as a plain View, so bind stores it without a cast and accepts any view
   * class at this id. The same holds for detailAttrClickLayout, detailMaskView and detailShadow.
   */
  @NonNull
  public final View buyGiftView;

  @NonNull
  public final TextView cartNumber;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout collect;

  @NonNull
  public final ImageView collectImage;

  @NonNull
  public final TextView couponInfo1;

  @NonNull
  public final TextView couponInfo2;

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
  public final ImageView detailCouponArrowRight;

  @NonNull
  public final ConstraintLayout detailCouponLayout;

  @NonNull
  public final TextView detailCouponTitle;

  @NonNull
  public final LinearLayout detailKefu;

  @NonNull
  public final View detailMaskView;

  @NonNull
  public final TextView detailMinimumTv;

  @NonNull
  public final ImageView detailMixIv;

  @NonNull
  public final TextView detailMixTv;

  @NonNull
  public final ViewPager detailPicViewpager;

  @NonNull
  public final TextView detailPrice;

  @NonNull
  public final TextView detailPrice2;

  @NonNull
  public final View detailShadow;

  @NonNull
  public final TextView detailStorageTv;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final TextView gainTv;

  /**
   * bind casts the view found at this id to EnhanceTabLayout, so the layout must declare that
   * class or a subclass there, or the cast throws ClassCastException. goodDetailTab2 and the
   * WechatCirclePageIndicatorView fields follow the same rule with their own types.
   */
  @NonNull
  public final EnhanceTabLayout goodDetailTab;

  @NonNull
  public final EnhanceTabLayout goodDetailTab2;

  @NonNull
  public final IdeaScrollView goodScrollview;

  @NonNull
  public final ImageView goodsShareIv;

  @NonNull
  public final LinearLayout headLin;

  @NonNull
  public final RelativeLayout headRel;

  @NonNull
  public final WechatCirclePageIndicatorView indicator;

  @NonNull
  public final ImageView kefuImage;

  @NonNull
  public final LinearLayout packageLin;

  @NonNull
  public final RecyclerView packageRecycler;

  @NonNull
  public final TextView profitRateTv;

  @NonNull
  public final TextView retailTv;

  /**
   * This is a RelativeLayout found by the id rootview inside the root. It is not the same object
   * as rootView or getRoot(), even though the two names differ only in capitalisation.
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final WechatCirclePageIndicatorView sampleIndicator;

  @NonNull
  public final LinearLayout sampleLin;

  @NonNull
  public final ConstraintLayout sampleView;

  @NonNull
  public final ViewPager sampleViewpager;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final RelativeLayout toolbarBehavior;

  @NonNull
  public final TextView tvBrand1;

  @NonNull
  public final LinearLayout viewLin;

  @NonNull
  public final TextView vipDetailPrice;

  @NonNull
  public final LinearLayout vipGoodsPriceLin;

  @NonNull
  public final ImageView vipPriceLabel;

  /**
   * The constructor is called only from bind, once every lookup has succeeded. The argument list
   * at that call must keep this exact parameter order, because many neighbouring parameters share
   * a type, such as the many TextViews, and a swapped pair would still compile.
   */
  private ActivityWxGoodsDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView activityInfoList, @NonNull ConstraintLayout activityInfoView,
      @NonNull Button addCartBtn, @NonNull TextView brandAuthorize, @NonNull TextView brandCountry,
      @NonNull ImageView brandCountryImg, @NonNull ImageView brandIcon,
      @NonNull ConstraintLayout brandLayout, @NonNull TextView brandName,
      @NonNull FlowLayout brightSpoGrid, @NonNull RecyclerView buyGiftRecyclerView,
      @NonNull View buyGiftView, @NonNull TextView cartNumber, @NonNull ImageView close,
      @NonNull LinearLayout collect, @NonNull ImageView collectImage,
      @NonNull TextView couponInfo1, @NonNull TextView couponInfo2,
      @NonNull ImageView detailAttrArrowRight, @NonNull View detailAttrClickLayout,
      @NonNull TextView detailAttrTitle, @NonNull TextView detailAttrTv,
      @NonNull LinearLayout detailBottomLayout, @NonNull LinearLayout detailCart,
      @NonNull ImageView detailCouponArrowRight, @NonNull ConstraintLayout detailCouponLayout,
      @NonNull TextView detailCouponTitle, @NonNull LinearLayout detailKefu,
      @NonNull View detailMaskView, @NonNull TextView detailMinimumTv,
      @NonNull ImageView detailMixIv, @NonNull TextView detailMixTv,
      @NonNull ViewPager detailPicViewpager, @NonNull TextView detailPrice,
      @NonNull TextView detailPrice2, @NonNull View detailShadow,
      @NonNull TextView detailStorageTv, @NonNull TextView detailTitle, @NonNull TextView gainTv,
      @NonNull EnhanceTabLayout goodDetailTab, @NonNull EnhanceTabLayout goodDetailTab2,
      @NonNull IdeaScrollView goodScrollview, @NonNull ImageView goodsShareIv,
      @NonNull LinearLayout headLin, @NonNull RelativeLayout headRel,
      @NonNull WechatCirclePageIndicatorView indicator, @NonNull ImageView kefuImage,
      @NonNull LinearLayout packageLin, @NonNull RecyclerView packageRecycler,
      @NonNull TextView profitRateTv, @NonNull TextView retailTv, @NonNull RelativeLayout rootview,
      @NonNull WechatCirclePageIndicatorView sampleIndicator, @NonNull LinearLayout sampleLin,
      @NonNull ConstraintLayout sampleView, @NonNull ViewPager sampleViewpager,
      @NonNull TextView temp, @NonNull TextView title, @NonNull ImageView titleIcon,
      @NonNull RelativeLayout toolbarBehavior, @NonNull TextView tvBrand1,
      @NonNull LinearLayout viewLin, @NonNull TextView vipDetailPrice,
      @NonNull LinearLayout vipGoodsPriceLin, @NonNull ImageView vipPriceLabel) {
    // Each reference is stored as given, with no further lookup or check. The guarantee that no
    // field is null therefore comes entirely from bind.
    this.rootView = rootView;
    this.activityInfoList = activityInfoList;
    this.activityInfoView = activityInfoView;
    this.addCartBtn = addCartBtn;
    this.brandAuthorize = brandAuthorize;
    this.brandCountry = brandCountry;
    this.brandCountryImg = brandCountryImg;
    this.brandIcon = brandIcon;
    this.brandLayout = brandLayout;
    this.brandName = brandName;
    this.brightSpoGrid = brightSpoGrid;
    this.buyGiftRecyclerView = buyGiftRecyclerView;
    this.buyGiftView = buyGiftView;
    this.cartNumber = cartNumber;
    this.close = close;
    this.collect = collect;
    this.collectImage = collectImage;
    this.couponInfo1 = couponInfo1;
    this.couponInfo2 = couponInfo2;
    this.detailAttrArrowRight = detailAttrArrowRight;
    this.detailAttrClickLayout = detailAttrClickLayout;
    this.detailAttrTitle = detailAttrTitle;
    this.detailAttrTv = detailAttrTv;
    this.detailBottomLayout = detailBottomLayout;
    this.detailCart = detailCart;
    this.detailCouponArrowRight = detailCouponArrowRight;
    this.detailCouponLayout = detailCouponLayout;
    this.detailCouponTitle = detailCouponTitle;
    this.detailKefu = detailKefu;
    this.detailMaskView = detailMaskView;
    this.detailMinimumTv = detailMinimumTv;
    this.detailMixIv = detailMixIv;
    this.detailMixTv = detailMixTv;
    this.detailPicViewpager = detailPicViewpager;
    this.detailPrice = detailPrice;
    this.detailPrice2 = detailPrice2;
    this.detailShadow = detailShadow;
    this.detailStorageTv = detailStorageTv;
    this.detailTitle = detailTitle;
    this.gainTv = gainTv;
    this.goodDetailTab = goodDetailTab;
    this.goodDetailTab2 = goodDetailTab2;
    this.goodScrollview = goodScrollview;
    this.goodsShareIv = goodsShareIv;
    this.headLin = headLin;
    this.headRel = headRel;
    this.indicator = indicator;
    this.kefuImage = kefuImage;
    this.packageLin = packageLin;
    this.packageRecycler = packageRecycler;
    this.profitRateTv = profitRateTv;
    this.retailTv = retailTv;
    this.rootview = rootview;
    this.sampleIndicator = sampleIndicator;
    this.sampleLin = sampleLin;
    this.sampleView = sampleView;
    this.sampleViewpager = sampleViewpager;
    this.temp = temp;
    this.title = title;
    this.titleIcon = titleIcon;
    this.toolbarBehavior = toolbarBehavior;
    this.tvBrand1 = tvBrand1;
    this.viewLin = viewLin;
    this.vipDetailPrice = vipDetailPrice;
    this.vipGoodsPriceLin = vipGoodsPriceLin;
    this.vipPriceLabel = vipPriceLabel;
  }

  /**
   * Satisfies ViewBinding, with the return type narrowed to FrameLayout so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the layout's root element are not
    // turned into LayoutParams. The returned root is left unattached, and the caller must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach. Passing parent
    // still lets the inflater build LayoutParams for the root from parent, while attaching by hand
    // below keeps the return value as the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_wx_goods_detail, parent, false);
    // Adds the new root as the last child of parent only when asked. bind runs on the new root
    // either way, so lookups search this layout and never parent's other children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns whatever bind produces, so a layout lacking any required id makes inflate throw
    // NullPointerException. When attachToParent was true, the root has already been added to
    // parent by that point.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a FrameLayout holding all 65 ids, whether it came from
   * inflate or from somewhere else. Each lookup calls findViewById on rootView, which searches
   * rootView itself and its descendants.
   */
  @NonNull
  public static ActivityWxGoodsDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A labeled block. Every failed check jumps to the end of the block and skips the return, so
    // the code after the block runs only after a miss. Because id is assigned before each lookup,
    // it then holds exactly the id that missed.
    missingId: {
      // Lookups run in the order written here, not in layout order, and stop at the first null.
      // For example, if both activity_info_view and close were absent, only activity_info_view is
      // reported, because it is checked first.
      id = R.id.activity_info_list;
      // Each cast assumes the view at that id has the declared type. A view of another class makes
      // the cast throw ClassCastException instead of reaching the NullPointerException below.
      RecyclerView activityInfoList = (RecyclerView) rootView.findViewById(id);
      if (activityInfoList == null) {
        break missingId;
      }

      id = R.id.activity_info_view;
      ConstraintLayout activityInfoView = (ConstraintLayout) rootView.findViewById(id);
      if (activityInfoView == null) {
        break missingId;
      }

      id = R.id.add_cart_btn;
      Button addCartBtn = (Button) rootView.findViewById(id);
      if (addCartBtn == null) {
        break missingId;
      }

      id = R.id.brand_authorize;
      TextView brandAuthorize = (TextView) rootView.findViewById(id);
      if (brandAuthorize == null) {
        break missingId;
      }

      id = R.id.brand_country;
      TextView brandCountry = (TextView) rootView.findViewById(id);
      if (brandCountry == null) {
        break missingId;
      }

      id = R.id.brand_country_img;
      ImageView brandCountryImg = (ImageView) rootView.findViewById(id);
      if (brandCountryImg == null) {
        break missingId;
      }

      id = R.id.brand_icon;
      ImageView brandIcon = (ImageView) rootView.findViewById(id);
      if (brandIcon == null) {
        break missingId;
      }

      id = R.id.brand_layout;
      ConstraintLayout brandLayout = (ConstraintLayout) rootView.findViewById(id);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.brand_name;
      TextView brandName = (TextView) rootView.findViewById(id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.bright_spo_grid;
      FlowLayout brightSpoGrid = (FlowLayout) rootView.findViewById(id);
      if (brightSpoGrid == null) {
        break missingId;
      }

      id = R.id.buy_gift_recycler_view;
      RecyclerView buyGiftRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (buyGiftRecyclerView == null) {
        break missingId;
      }

      id = R.id.buy_gift_view;
      // No cast here because the field is a plain View, so this step only checks that the view is
      // present.
      View buyGiftView = rootView.findViewById(id);
      if (buyGiftView == null) {
        break missingId;
      }

      id = R.id.cart_number;
      TextView cartNumber = (TextView) rootView.findViewById(id);
      if (cartNumber == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.collect;
      LinearLayout collect = (LinearLayout) rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.collect_image;
      ImageView collectImage = (ImageView) rootView.findViewById(id);
      if (collectImage == null) {
        break missingId;
      }

      id = R.id.couponInfo1;
      TextView couponInfo1 = (TextView) rootView.findViewById(id);
      if (couponInfo1 == null) {
        break missingId;
      }

      id = R.id.couponInfo2;
      TextView couponInfo2 = (TextView) rootView.findViewById(id);
      if (couponInfo2 == null) {
        break missingId;
      }

      id = R.id.detail_attr_arrow_right;
      ImageView detailAttrArrowRight = (ImageView) rootView.findViewById(id);
      if (detailAttrArrowRight == null) {
        break missingId;
      }

      id = R.id.detail_attr_click_layout;
      View detailAttrClickLayout = rootView.findViewById(id);
      if (detailAttrClickLayout == null) {
        break missingId;
      }

      id = R.id.detail_attr_title;
      TextView detailAttrTitle = (TextView) rootView.findViewById(id);
      if (detailAttrTitle == null) {
        break missingId;
      }

      id = R.id.detail_attr_tv;
      TextView detailAttrTv = (TextView) rootView.findViewById(id);
      if (detailAttrTv == null) {
        break missingId;
      }

      id = R.id.detail_bottom_layout;
      LinearLayout detailBottomLayout = (LinearLayout) rootView.findViewById(id);
      if (detailBottomLayout == null) {
        break missingId;
      }

      id = R.id.detail_cart;
      LinearLayout detailCart = (LinearLayout) rootView.findViewById(id);
      if (detailCart == null) {
        break missingId;
      }

      id = R.id.detail_coupon_arrow_right;
      ImageView detailCouponArrowRight = (ImageView) rootView.findViewById(id);
      if (detailCouponArrowRight == null) {
        break missingId;
      }

      id = R.id.detail_coupon_layout;
      ConstraintLayout detailCouponLayout = (ConstraintLayout) rootView.findViewById(id);
      if (detailCouponLayout == null) {
        break missingId;
      }

      id = R.id.detail_coupon_title;
      TextView detailCouponTitle = (TextView) rootView.findViewById(id);
      if (detailCouponTitle == null) {
        break missingId;
      }

      id = R.id.detail_kefu;
      LinearLayout detailKefu = (LinearLayout) rootView.findViewById(id);
      if (detailKefu == null) {
        break missingId;
      }

      id = R.id.detail_mask_view;
      View detailMaskView = rootView.findViewById(id);
      if (detailMaskView == null) {
        break missingId;
      }

      id = R.id.detail_minimum_tv;
      TextView detailMinimumTv = (TextView) rootView.findViewById(id);
      if (detailMinimumTv == null) {
        break missingId;
      }

      id = R.id.detail_mix_iv;
      ImageView detailMixIv = (ImageView) rootView.findViewById(id);
      if (detailMixIv == null) {
        break missingId;
      }

      id = R.id.detail_mix_tv;
      TextView detailMixTv = (TextView) rootView.findViewById(id);
      if (detailMixTv == null) {
        break missingId;
      }

      id = R.id.detail_pic_viewpager;
      ViewPager detailPicViewpager = (ViewPager) rootView.findViewById(id);
      if (detailPicViewpager == null) {
        break missingId;
      }

      id = R.id.detail_price;
      TextView detailPrice = (TextView) rootView.findViewById(id);
      if (detailPrice == null) {
        break missingId;
      }

      // The id detail_price_2 becomes the field detailPrice2: underscores are dropped, the next
      // letter is capitalised and a digit is kept as it is. good_detail_tab_2 and tv_brand1 follow
      // the same pattern.
      id = R.id.detail_price_2;
      TextView detailPrice2 = (TextView) rootView.findViewById(id);
      if (detailPrice2 == null) {
        break missingId;
      }

      id = R.id.detail_shadow;
      View detailShadow = rootView.findViewById(id);
      if (detailShadow == null) {
        break missingId;
      }

      id = R.id.detail_storage_tv;
      TextView detailStorageTv = (TextView) rootView.findViewById(id);
      if (detailStorageTv == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = (TextView) rootView.findViewById(id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.gain_tv;
      TextView gainTv = (TextView) rootView.findViewById(id);
      if (gainTv == null) {
        break missingId;
      }

      id = R.id.good_detail_tab;
      EnhanceTabLayout goodDetailTab = (EnhanceTabLayout) rootView.findViewById(id);
      if (goodDetailTab == null) {
        break missingId;
      }

      id = R.id.good_detail_tab_2;
      EnhanceTabLayout goodDetailTab2 = (EnhanceTabLayout) rootView.findViewById(id);
      if (goodDetailTab2 == null) {
        break missingId;
      }

      id = R.id.good_scrollview;
      IdeaScrollView goodScrollview = (IdeaScrollView) rootView.findViewById(id);
      if (goodScrollview == null) {
        break missingId;
      }

      id = R.id.goods_share_iv;
      ImageView goodsShareIv = (ImageView) rootView.findViewById(id);
      if (goodsShareIv == null) {
        break missingId;
      }

      id = R.id.head_lin;
      LinearLayout headLin = (LinearLayout) rootView.findViewById(id);
      if (headLin == null) {
        break missingId;
      }

      id = R.id.head_rel;
      RelativeLayout headRel = (RelativeLayout) rootView.findViewById(id);
      if (headRel == null) {
        break missingId;
      }

      id = R.id.indicator;
      WechatCirclePageIndicatorView indicator = (WechatCirclePageIndicatorView) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.kefu_image;
      ImageView kefuImage = (ImageView) rootView.findViewById(id);
      if (kefuImage == null) {
        break missingId;
      }

      id = R.id.package_lin;
      LinearLayout packageLin = (LinearLayout) rootView.findViewById(id);
      if (packageLin == null) {
        break missingId;
      }

      id = R.id.package_recycler;
      RecyclerView packageRecycler = (RecyclerView) rootView.findViewById(id);
      if (packageRecycler == null) {
        break missingId;
      }

      id = R.id.profit_rate_tv;
      TextView profitRateTv = (TextView) rootView.findViewById(id);
      if (profitRateTv == null) {
        break missingId;
      }

      id = R.id.retail_tv;
      TextView retailTv = (TextView) rootView.findViewById(id);
      if (retailTv == null) {
        break missingId;
      }

      // Looks up a child whose id is rootview. This is separate from the method's rootView
      // parameter, which is the root itself and is only cast at the end.
      id = R.id.rootview;
      RelativeLayout rootview = (RelativeLayout) rootView.findViewById(id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.sample_indicator;
      WechatCirclePageIndicatorView sampleIndicator = (WechatCirclePageIndicatorView) rootView.findViewById(id);
      if (sampleIndicator == null) {
        break missingId;
      }

      id = R.id.sample_lin;
      LinearLayout sampleLin = (LinearLayout) rootView.findViewById(id);
      if (sampleLin == null) {
        break missingId;
      }

      id = R.id.sample_view;
      ConstraintLayout sampleView = (ConstraintLayout) rootView.findViewById(id);
      if (sampleView == null) {
        break missingId;
      }

      id = R.id.sample_viewpager;
      ViewPager sampleViewpager = (ViewPager) rootView.findViewById(id);
      if (sampleViewpager == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = (TextView) rootView.findViewById(id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = (ImageView) rootView.findViewById(id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_behavior;
      RelativeLayout toolbarBehavior = (RelativeLayout) rootView.findViewById(id);
      if (toolbarBehavior == null) {
        break missingId;
      }

      id = R.id.tv_brand1;
      TextView tvBrand1 = (TextView) rootView.findViewById(id);
      if (tvBrand1 == null) {
        break missingId;
      }

      id = R.id.view_lin;
      LinearLayout viewLin = (LinearLayout) rootView.findViewById(id);
      if (viewLin == null) {
        break missingId;
      }

      id = R.id.vip_detail_price;
      TextView vipDetailPrice = (TextView) rootView.findViewById(id);
      if (vipDetailPrice == null) {
        break missingId;
      }

      id = R.id.vip_goods_price_lin;
      LinearLayout vipGoodsPriceLin = (LinearLayout) rootView.findViewById(id);
      if (vipGoodsPriceLin == null) {
        break missingId;
      }

      // This is the last check. After it passes, every local here is non-null, so the constructor
      // call below receives all 65 views.
      id = R.id.vip_price_label;
      ImageView vipPriceLabel = (ImageView) rootView.findViewById(id);
      if (vipPriceLabel == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after all lookups succeed. A root of another class
      // with every id present therefore throws ClassCastException here, while a missing id is
      // reported first whatever the root's type.
      return new ActivityWxGoodsDetailBinding((FrameLayout) rootView, activityInfoList,
          activityInfoView, addCartBtn, brandAuthorize, brandCountry, brandCountryImg, brandIcon,
          brandLayout, brandName, brightSpoGrid, buyGiftRecyclerView, buyGiftView, cartNumber,
          close, collect, collectImage, couponInfo1, couponInfo2, detailAttrArrowRight,
          detailAttrClickLayout, detailAttrTitle, detailAttrTv, detailBottomLayout, detailCart,
          detailCouponArrowRight, detailCouponLayout, detailCouponTitle, detailKefu, detailMaskView,
          detailMinimumTv, detailMixIv, detailMixTv, detailPicViewpager, detailPrice, detailPrice2,
          detailShadow, detailStorageTv, detailTitle, gainTv, goodDetailTab, goodDetailTab2,
          goodScrollview, goodsShareIv, headLin, headRel, indicator, kefuImage, packageLin,
          packageRecycler, profitRateTv, retailTv, rootview, sampleIndicator, sampleLin,
          sampleView, sampleViewpager, temp, title, titleIcon, toolbarBehavior, tvBrand1, viewLin,
          vipDetailPrice, vipGoodsPriceLin, vipPriceLabel);
    }
    // Turns the int id back into its resource name, which has the form package:type/entry. For
    // example, the message ends in id/detail_title when that lookup is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers never receive a partly bound
    // object. The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
