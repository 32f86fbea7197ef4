/*
 * Holds typed references to the views of the home screen layout, so callers reach each one through
 * a field instead of doing their own id lookups. inflate builds the view tree from
 * R.layout.fragment_home_root and hands its root to bind. bind resolves each required id under
 * that root in a fixed order and stops at the first lookup that finds nothing. Only when every
 * lookup succeeds does it pass the results to the private constructor. The root must be a
 * SmartRefreshLayout, and that one object is both getRoot's result and the refreshscrollview
 * field. Every field is final, so a binding stays tied to the one view tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.talrania.app.R;
import com.talrania.app.widget.CustomRoundAngleImageView;
import com.talrania.app.widget.ResizableImageView;
import com.talrania.app.widget.SensitiveHorizontalScrollView;
import com.talrania.app.widget.VerticalBannerView;
import com.talrania.app.widget.WechatCirclePageIndicatorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Satisfies ViewBinding by returning the stored root from getRoot. Instances come only from bind
 * because the constructor is private, so holding one means every field was resolved.
 */
public final class FragmentHomeRootBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the passed view
   * to SmartRefreshLayout, so a layout whose top element has another type fails at that cast with
   * ClassCastException.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Each public field below is non-null once construction finishes, because bind builds a binding
   * only after every lookup found a view; callers can use them without null checks.
   */
  @NonNull
  public final ResizableImageView activityCenterImg;

  @NonNull
  public final ConstraintLayout activityLayout;

  @NonNull
  public final RecyclerView brandRecycler;

  @NonNull
  public final ResizableImageView brandSpecialIv;

  @NonNull
  public final RecyclerView brandSpecialRecycler;

  @NonNull
  public final TextView consultTv;

  @NonNull
  public final LinearLayout floorTabBar;

  @NonNull
  public final LinearLayout floorTabContainer;

  @NonNull
  public final RecyclerView floorTabRecycler;

  /**
   * Bound from R.id.floor_tab_scroll. findViewById's result is assigned straight to this type, so
   * if the layout puts another view class under that id, bind throws ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final SensitiveHorizontalScrollView floorTabScroll;

  @NonNull
  public final LinearLayout homeAdvertisingLin1;

  @NonNull
  public final LinearLayout homeAdvertisingLin2;

  @NonNull
  public final LinearLayout homeAdvertisingLin3;

  @NonNull
  public final LinearLayout homeAdvertisingLin4;

  /**
   * The eight homeAdvertisingPosition fields share one type and ids that differ only in their
   * trailing digit. bind must therefore pass them in matching order; a swapped pair would compile
   * and silently bind the wrong image views.
   */
  @NonNull
  public final CustomRoundAngleImageView homeAdvertisingPosition1;

  @NonNull
  public final CustomRoundAngleImageView homeAdvertisingPosition2;

  @NonNull
  public final CustomRoundAngleImageView homeAdvertisingPosition3;

  @NonNull
  public final CustomRoundAngleImageView homeAdvertisingPosition4;

  @NonNull
  public final CustomRoundAngleImageView homeAdvertisingPosition5;

  @NonNull
  public final CustomRoundAngleImageView homeAdvertisingPosition6;

  @NonNull
  public final CustomRoundAngleImageView homeAdvertisingPosition7;

  @NonNull
  public final CustomRoundAngleImageView homeAdvertisingPosition8;

  @NonNull
  public final ConvenientBanner homeBanner;

  @NonNull
  public final ResizableImageView homeBg;

  @NonNull
  public final LinearLayout homeMarqueeLin;

  @NonNull
  public final RecyclerView homeOperateRecycler;

  /**
   * Declared as plain View, so any view class under R.id.home_position_view satisfies the lookup;
   * a caller needing a subtype must cast it.
   */
  @NonNull
  public final View homePositionView;

  /**
   * Like the other RecyclerView fields, this holds only the view: this class sets no adapter or
   * layout manager on it, so the caller must attach them.
   */
  @NonNull
  public final RecyclerView homeTabRecycler;

  @NonNull
  public final TextView homeText1;

  @NonNull
  public final TextView homeText2;

  @NonNull
  public final TextView homeText3;

  @NonNull
  public final TextView homeText4;

  @NonNull
  public final LinearLayout homeTextRel1;

  /**
   * The homeView fields run in the order homeView1, homeView10, homeView12, then homeView2 onward.
   * The constructor's parameters and bind's argument list follow that same order, so a change to
   * one of the three lists must be mirrored in the other two.
   */
  @NonNull
  public final View homeView1;

  @NonNull
  public final View homeView10;

  @NonNull
  public final View homeView12;

  @NonNull
  public final View homeView2;

  @NonNull
  public final View homeView3;

  @NonNull
  public final View homeView4;

  @NonNull
  public final View homeView5;

  @NonNull
  public final View homeView6;

  @NonNull
  public final View homeView7;

  @NonNull
  public final View homeView8;

  @NonNull
  public final View homeView9;

  @NonNull
  public final ImageView hotGoodsImg;

  @NonNull
  public final ConstraintLayout hotGoodsLayout;

  @NonNull
  public final RecyclerView hotGoodsRecycler;

  @NonNull
  public final TextView hotMore;

  @NonNull
  public final LinearLayout hotSaleTitle;

  @NonNull
  public final ResizableImageView nalaLogo;

  @NonNull
  public final ImageView newGoodsImg;

  @NonNull
  public final ConstraintLayout newGoodsLayout;

  @NonNull
  public final RecyclerView newGoodsRecycler;

  @NonNull
  public final TextView newGoodsText;

  @NonNull
  public final TextView newMore;

  @NonNull
  public final ConstraintLayout onlineConstraintlayout;

  @NonNull
  public final ConstraintLayout outlineConstraintlayout;

  @NonNull
  public final ConstraintLayout promotionConstraintlayout;

  @NonNull
  public final ConstraintLayout promotionConstraintlayout2;

  @NonNull
  public final ConstraintLayout promotionConstraintlayout3;

  @NonNull
  public final RecyclerView recommendRecycler;

  /**
   * Holds the same object as rootView. bind takes it from the root itself rather than by id, so
   * there is no missing-view check for it.
   */
  @NonNull
  public final SmartRefreshLayout refreshscrollview;

  @NonNull
  public final VerticalBannerView saleTextBanner;

  @NonNull
  public final WechatCirclePageIndicatorView sampleIndicator;

  @NonNull
  public final ConstraintLayout sampleView;

  @NonNull
  public final ViewPager sampleViewpager;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final ImageView textIcon1;

  @NonNull
  public final ImageView textIcon2;

  @NonNull
  public final ImageView textIcon3;

  @NonNull
  public final ImageView textIcon4;

  /**
   * Last field and last lookup in bind. A view added to this binding needs four matching edits: a
   * field, a constructor parameter with its assignment, a lookup inside bind's labeled block, and
   * an argument in bind's return.
   */
  @NonNull
  public final ConstraintLayout toolbarBehavior;

  /**
   * Private, so the only route to an instance runs through bind's checks. It does no validation of
   * its own and relies on its caller to pass non-null views in parameter order.
   */
  private FragmentHomeRootBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ResizableImageView activityCenterImg, @NonNull ConstraintLayout activityLayout,
      @NonNull RecyclerView brandRecycler, @NonNull ResizableImageView brandSpecialIv,
      @NonNull RecyclerView brandSpecialRecycler, @NonNull TextView consultTv,
      @NonNull LinearLayout floorTabBar, @NonNull LinearLayout floorTabContainer,
      @NonNull RecyclerView floorTabRecycler, @NonNull SensitiveHorizontalScrollView floorTabScroll,
      @NonNull LinearLayout homeAdvertisingLin1, @NonNull LinearLayout homeAdvertisingLin2,
      @NonNull LinearLayout homeAdvertisingLin3, @NonNull LinearLayout homeAdvertisingLin4,
      @NonNull CustomRoundAngleImageView homeAdvertisingPosition1,
      @NonNull CustomRoundAngleImageView homeAdvertisingPosition2,
      @NonNull CustomRoundAngleImageView homeAdvertisingPosition3,
      @NonNull CustomRoundAngleImageView homeAdvertisingPosition4,
      @NonNull CustomRoundAngleImageView homeAdvertisingPosition5,
      @NonNull CustomRoundAngleImageView homeAdvertisingPosition6,
      @NonNull CustomRoundAngleImageView homeAdvertisingPosition7,
      @NonNull CustomRoundAngleImageView homeAdvertisingPosition8,
      @NonNull ConvenientBanner homeBanner, @NonNull ResizableImageView homeBg,
      @NonNull LinearLayout homeMarqueeLin, @NonNull RecyclerView homeOperateRecycler,
      @NonNull View homePositionView, @NonNull RecyclerView homeTabRecycler,
      @NonNull TextView homeText1, @NonNull TextView homeText2, @NonNull TextView homeText3,
      @NonNull TextView homeText4, @NonNull LinearLayout homeTextRel1, @NonNull View homeView1,
      @NonNull View homeView10, @NonNull View homeView12, @NonNull View homeView2,
      @NonNull View homeView3, @NonNull View homeView4, @NonNull View homeView5,
      @NonNull View homeView6, @NonNull View homeView7, @NonNull View homeView8,
      @NonNull View homeView9, @NonNull ImageView hotGoodsImg,
      @NonNull ConstraintLayout hotGoodsLayout, @NonNull RecyclerView hotGoodsRecycler,
      @NonNull TextView hotMore, @NonNull LinearLayout hotSaleTitle,
      @NonNull ResizableImageView nalaLogo, @NonNull ImageView newGoodsImg,
      @NonNull ConstraintLayout newGoodsLayout, @NonNull RecyclerView newGoodsRecycler,
      @NonNull TextView newGoodsText, @NonNull TextView newMore,
      @NonNull ConstraintLayout onlineConstraintlayout,
      @NonNull ConstraintLayout outlineConstraintlayout,
      @NonNull ConstraintLayout promotionConstraintlayout,
      @NonNull ConstraintLayout promotionConstraintlayout2,
      @NonNull ConstraintLayout promotionConstraintlayout3,
      @NonNull RecyclerView recommendRecycler, @NonNull SmartRefreshLayout refreshscrollview,
      @NonNull VerticalBannerView saleTextBanner,
      @NonNull WechatCirclePageIndicatorView sampleIndicator,
      @NonNull ConstraintLayout sampleView, @NonNull ViewPager sampleViewpager,
      @NonNull NestedScrollView scrollview, @NonNull LinearLayout search,
      @NonNull ImageView textIcon1, @NonNull ImageView textIcon2, @NonNull ImageView textIcon3,
      @NonNull ImageView textIcon4, @NonNull ConstraintLayout toolbarBehavior) {
    // Plain reference assignments with no other work. The binding points into the live view tree
    // and is meaningful only while that tree is in use.
    this.rootView = rootView;
    this.activityCenterImg = activityCenterImg;
    this.activityLayout = activityLayout;
    this.brandRecycler = brandRecycler;
    this.brandSpecialIv = brandSpecialIv;
    this.brandSpecialRecycler = brandSpecialRecycler;
    this.consultTv = consultTv;
    this.floorTabBar = floorTabBar;
    this.floorTabContainer = floorTabContainer;
    this.floorTabRecycler = floorTabRecycler;
    this.floorTabScroll = floorTabScroll;
    this.homeAdvertisingLin1 = homeAdvertisingLin1;
    this.homeAdvertisingLin2 = homeAdvertisingLin2;
    this.homeAdvertisingLin3 = homeAdvertisingLin3;
    this.homeAdvertisingLin4 = homeAdvertisingLin4;
    this.homeAdvertisingPosition1 = homeAdvertisingPosition1;
    this.homeAdvertisingPosition2 = homeAdvertisingPosition2;
    this.homeAdvertisingPosition3 = homeAdvertisingPosition3;
    this.homeAdvertisingPosition4 = homeAdvertisingPosition4;
    this.homeAdvertisingPosition5 = homeAdvertisingPosition5;
    this.homeAdvertisingPosition6 = homeAdvertisingPosition6;
    this.homeAdvertisingPosition7 = homeAdvertisingPosition7;
    this.homeAdvertisingPosition8 = homeAdvertisingPosition8;
    this.homeBanner = homeBanner;
    this.homeBg = homeBg;
    this.homeMarqueeLin = homeMarqueeLin;
    this.homeOperateRecycler = homeOperateRecycler;
    this.homePositionView = homePositionView;
    this.homeTabRecycler = homeTabRecycler;
    this.homeText1 = homeText1;
    this.homeText2 = homeText2;
    this.homeText3 = homeText3;
    this.homeText4 = homeText4;
    this.homeTextRel1 = homeTextRel1;
    this.homeView1 = homeView1;
    this.homeView10 = homeView10;
    this.homeView12 = homeView12;
    this.homeView2 = homeView2;
    this.homeView3 = homeView3;
    this.homeView4 = homeView4;
    this.homeView5 = homeView5;
    this.homeView6 = homeView6;
    this.homeView7 = homeView7;
    this.homeView8 = homeView8;
    this.homeView9 = homeView9;
    this.hotGoodsImg = hotGoodsImg;
    this.hotGoodsLayout = hotGoodsLayout;
    this.hotGoodsRecycler = hotGoodsRecycler;
    this.hotMore = hotMore;
    this.hotSaleTitle = hotSaleTitle;
    this.nalaLogo = nalaLogo;
    this.newGoodsImg = newGoodsImg;
    this.newGoodsLayout = newGoodsLayout;
    this.newGoodsRecycler = newGoodsRecycler;
    this.newGoodsText = newGoodsText;
    this.newMore = newMore;
    this.onlineConstraintlayout = onlineConstraintlayout;
    this.outlineConstraintlayout = outlineConstraintlayout;
    this.promotionConstraintlayout = promotionConstraintlayout;
    this.promotionConstraintlayout2 = promotionConstraintlayout2;
    this.promotionConstraintlayout3 = promotionConstraintlayout3;
    this.recommendRecycler = recommendRecycler;
    this.refreshscrollview = refreshscrollview;
    this.saleTextBanner = saleTextBanner;
    this.sampleIndicator = sampleIndicator;
    this.sampleView = sampleView;
    this.sampleViewpager = sampleViewpager;
    this.scrollview = scrollview;
    this.search = search;
    this.textIcon1 = textIcon1;
    this.textIcon2 = textIcon2;
    this.textIcon3 = textIcon3;
    this.textIcon4 = textIcon4;
    this.toolbarBehavior = toolbarBehavior;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // Returns the tree root, the same object as refreshscrollview; a caller placing the screen in
    // a container adds this object.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no parent and no
   * layout params taken from a container; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentHomeRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView and a null parent throws NullPointerException there.
   */
  @NonNull
  public static FragmentHomeRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that LayoutInflater returns the layout root; with true it would
    // return the parent instead, and bind needs the layout root. A non-null parent is still used
    // to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_home_root, parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child, keeping the layout params set during
      // inflation.
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a required id is missing, the exception leaves
    // that root already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, including one inflated elsewhere. The view
   * must itself be a SmartRefreshLayout and must contain every required id among itself and its
   * descendants.
   */
  @NonNull
  public static FragmentHomeRootBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Labeled block: each failed lookup breaks out to the throw that follows it, while full
    // success returns from inside. The code after the block therefore runs only on failure.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id whose lookup
      // returned null.
      id = R.id.activity_center_img;
      // findViewById searches rootView and its descendants and returns the first match. If the
      // layout holds duplicate ids, the first one found in that traversal is bound.
      ResizableImageView activityCenterImg = rootView.findViewById(id);
      if (activityCenterImg == null) {
        break missingId;
      }

      id = R.id.activity_layout;
      ConstraintLayout activityLayout = rootView.findViewById(id);
      if (activityLayout == null) {
        break missingId;
      }

      // Example: if brand_recycler were absent, id would equal R.id.brand_recycler when the null
      // check breaks, and the exception message would name brand_recycler.
      id = R.id.brand_recycler;
      RecyclerView brandRecycler = rootView.findViewById(id);
      if (brandRecycler == null) {
        break missingId;
      }

      id = R.id.brand_special_iv;
      ResizableImageView brandSpecialIv = rootView.findViewById(id);
      if (brandSpecialIv == null) {
        break missingId;
      }

      id = R.id.brand_special_recycler;
      RecyclerView brandSpecialRecycler = rootView.findViewById(id);
      if (brandSpecialRecycler == null) {
        break missingId;
      }

      id = R.id.consult_tv;
      TextView consultTv = rootView.findViewById(id);
      if (consultTv == null) {
        break missingId;
      }

      id = R.id.floor_tab_bar;
      LinearLayout floorTabBar = rootView.findViewById(id);
      if (floorTabBar == null) {
        break missingId;
      }

      id = R.id.floor_tab_container;
      LinearLayout floorTabContainer = rootView.findViewById(id);
      if (floorTabContainer == null) {
        break missingId;
      }

      id = R.id.floor_tab_recycler;
      RecyclerView floorTabRecycler = rootView.findViewById(id);
      if (floorTabRecycler == null) {
        break missingId;
      }

      id = R.id.floor_tab_scroll;
      SensitiveHorizontalScrollView floorTabScroll = rootView.findViewById(id);
      if (floorTabScroll == null) {
        break missingId;
      }

      // Lookups stop at the first null, so when several ids are absent only the earliest in this
      // sequence is reported; after that one is corrected, a rerun may fail on the next.
      id = R.id.home_advertising_lin1;
      LinearLayout homeAdvertisingLin1 = rootView.findViewById(id);
      if (homeAdvertisingLin1 == null) {
        break missingId;
      }

      id = R.id.home_advertising_lin2;
      LinearLayout homeAdvertisingLin2 = rootView.findViewById(id);
      if (homeAdvertisingLin2 == null) {
        break missingId;
      }

      id = R.id.home_advertising_lin3;
      LinearLayout homeAdvertisingLin3 = rootView.findViewById(id);
      if (homeAdvertisingLin3 == null) {
        break missingId;
      }

      id = R.id.home_advertising_lin4;
      LinearLayout homeAdvertisingLin4 = rootView.findViewById(id);
      if (homeAdvertisingLin4 == null) {
        break missingId;
      }

      id = R.id.home_advertising_position1;
      CustomRoundAngleImageView homeAdvertisingPosition1 = rootView.findViewById(id);
      if (homeAdvertisingPosition1 == null) {
        break missingId;
      }

      id = R.id.home_advertising_position2;
      CustomRoundAngleImageView homeAdvertisingPosition2 = rootView.findViewById(id);
      if (homeAdvertisingPosition2 == null) {
        break missingId;
      }

      id = R.id.home_advertising_position3;
      CustomRoundAngleImageView homeAdvertisingPosition3 = rootView.findViewById(id);
      if (homeAdvertisingPosition3 == null) {
        break missingId;
      }

      id = R.id.home_advertising_position4;
      CustomRoundAngleImageView homeAdvertisingPosition4 = rootView.findViewById(id);
      if (homeAdvertisingPosition4 == null) {
        break missingId;
      }

      id = R.id.home_advertising_position5;
      CustomRoundAngleImageView homeAdvertisingPosition5 = rootView.findViewById(id);
      if (homeAdvertisingPosition5 == null) {
        break missingId;
      }

      id = R.id.home_advertising_position6;
      CustomRoundAngleImageView homeAdvertisingPosition6 = rootView.findViewById(id);
      if (homeAdvertisingPosition6 == null) {
        break missingId;
      }

      id = R.id.home_advertising_position7;
      CustomRoundAngleImageView homeAdvertisingPosition7 = rootView.findViewById(id);
      if (homeAdvertisingPosition7 == null) {
        break missingId;
      }

      id = R.id.home_advertising_position8;
      CustomRoundAngleImageView homeAdvertisingPosition8 = rootView.findViewById(id);
      if (homeAdvertisingPosition8 == null) {
        break missingId;
      }

      id = R.id.home_banner;
      ConvenientBanner homeBanner = rootView.findViewById(id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.home_bg;
      ResizableImageView homeBg = rootView.findViewById(id);
      if (homeBg == null) {
        break missingId;
      }

      id = R.id.home_marquee_lin;
      LinearLayout homeMarqueeLin = rootView.findViewById(id);
      if (homeMarqueeLin == null) {
        break missingId;
      }

      id = R.id.home_operate_recycler;
      RecyclerView homeOperateRecycler = rootView.findViewById(id);
      if (homeOperateRecycler == null) {
        break missingId;
      }

      // Looked up as plain View, so only the absence of this id, not its class, can fail here.
      id = R.id.home_position_view;
      View homePositionView = rootView.findViewById(id);
      if (homePositionView == null) {
        break missingId;
      }

      id = R.id.home_tab_recycler;
      RecyclerView homeTabRecycler = rootView.findViewById(id);
      if (homeTabRecycler == null) {
        break missingId;
      }

      id = R.id.home_text_1;
      TextView homeText1 = rootView.findViewById(id);
      if (homeText1 == null) {
        break missingId;
      }

      id = R.id.home_text_2;
      TextView homeText2 = rootView.findViewById(id);
      if (homeText2 == null) {
        break missingId;
      }

      id = R.id.home_text_3;
      TextView homeText3 = rootView.findViewById(id);
      if (homeText3 == null) {
        break missingId;
      }

      id = R.id.home_text_4;
      TextView homeText4 = rootView.findViewById(id);
      if (homeText4 == null) {
        break missingId;
      }

      id = R.id.home_text_rel1;
      LinearLayout homeTextRel1 = rootView.findViewById(id);
      if (homeTextRel1 == null) {
        break missingId;
      }

      id = R.id.home_view1;
      View homeView1 = rootView.findViewById(id);
      if (homeView1 == null) {
        break missingId;
      }

      id = R.id.home_view10;
      View homeView10 = rootView.findViewById(id);
      if (homeView10 == null) {
        break missingId;
      }

      id = R.id.home_view12;
      View homeView12 = rootView.findViewById(id);
      if (homeView12 == null) {
        break missingId;
      }

      id = R.id.home_view2;
      View homeView2 = rootView.findViewById(id);
      if (homeView2 == null) {
        break missingId;
      }

      id = R.id.home_view3;
      View homeView3 = rootView.findViewById(id);
      if (homeView3 == null) {
        break missingId;
      }

      id = R.id.home_view4;
      View homeView4 = rootView.findViewById(id);
      if (homeView4 == null) {
        break missingId;
      }

      id = R.id.home_view5;
      View homeView5 = rootView.findViewById(id);
      if (homeView5 == null) {
        break missingId;
      }

      id = R.id.home_view6;
      View homeView6 = rootView.findViewById(id);
      if (homeView6 == null) {
        break missingId;
      }

      id = R.id.home_view7;
      View homeView7 = rootView.findViewById(id);
      if (homeView7 == null) {
        break missingId;
      }

      id = R.id.home_view8;
      View homeView8 = rootView.findViewById(id);
      if (homeView8 == null) {
        break missingId;
      }

      id = R.id.home_view9;
      View homeView9 = rootView.findViewById(id);
      if (homeView9 == null) {
        break missingId;
      }

      id = R.id.hot_goods_img;
      ImageView hotGoodsImg = rootView.findViewById(id);
      if (hotGoodsImg == null) {
        break missingId;
      }

      id = R.id.hot_goods_layout;
      ConstraintLayout hotGoodsLayout = rootView.findViewById(id);
      if (hotGoodsLayout == null) {
        break missingId;
      }

      id = R.id.hot_goods_recycler;
      RecyclerView hotGoodsRecycler = rootView.findViewById(id);
      if (hotGoodsRecycler == null) {
        break missingId;
      }

      id = R.id.hot_more;
      TextView hotMore = rootView.findViewById(id);
      if (hotMore == null) {
        break missingId;
      }

      id = R.id.hot_sale_title;
      LinearLayout hotSaleTitle = rootView.findViewById(id);
      if (hotSaleTitle == null) {
        break missingId;
      }

      id = R.id.nala_logo;
      ResizableImageView nalaLogo = rootView.findViewById(id);
      if (nalaLogo == null) {
        break missingId;
      }

      id = R.id.new_goods_img;
      ImageView newGoodsImg = rootView.findViewById(id);
      if (newGoodsImg == null) {
        break missingId;
      }

      id = R.id.new_goods_layout;
      ConstraintLayout newGoodsLayout = rootView.findViewById(id);
      if (newGoodsLayout == null) {
        break missingId;
      }

      id = R.id.new_goods_recycler;
      RecyclerView newGoodsRecycler = rootView.findViewById(id);
      if (newGoodsRecycler == null) {
        break missingId;
      }

      id = R.id.new_goods_text;
      TextView newGoodsText = rootView.findViewById(id);
      if (newGoodsText == null) {
        break missingId;
      }

      id = R.id.new_more;
      TextView newMore = rootView.findViewById(id);
      if (newMore == null) {
        break missingId;
      }

      id = R.id.online_constraintlayout;
      ConstraintLayout onlineConstraintlayout = rootView.findViewById(id);
      if (onlineConstraintlayout == null) {
        break missingId;
      }

      id = R.id.outline_constraintlayout;
      ConstraintLayout outlineConstraintlayout = rootView.findViewById(id);
      if (outlineConstraintlayout == null) {
        break missingId;
      }

      id = R.id.promotion_constraintlayout;
      ConstraintLayout promotionConstraintlayout = rootView.findViewById(id);
      if (promotionConstraintlayout == null) {
        break missingId;
      }

      id = R.id.promotion_constraintlayout2;
      ConstraintLayout promotionConstraintlayout2 = rootView.findViewById(id);
      if (promotionConstraintlayout2 == null) {
        break missingId;
      }

      id = R.id.promotion_constraintlayout3;
      ConstraintLayout promotionConstraintlayout3 = rootView.findViewById(id);
      if (promotionConstraintlayout3 == null) {
        break missingId;
      }

      // A null here breaks out and leaves every view found so far unused, since nothing is built
      // until all lookups succeed.
      id = R.id.recommend_recycler;
      RecyclerView recommendRecycler = rootView.findViewById(id);
      if (recommendRecycler == null) {
        break missingId;
      }

      // The root fills this slot without a lookup, so no null check is needed. The cast throws
      // ClassCastException if the root is not a SmartRefreshLayout. It sits after the lookups up
      // to recommend_recycler, so a missing id earlier in the sequence is reported before a wrong
      // root type.
      SmartRefreshLayout refreshscrollview = (SmartRefreshLayout) rootView;

      id = R.id.sale_text_banner;
      VerticalBannerView saleTextBanner = rootView.findViewById(id);
      if (saleTextBanner == null) {
        break missingId;
      }

      id = R.id.sample_indicator;
      WechatCirclePageIndicatorView sampleIndicator = rootView.findViewById(id);
      if (sampleIndicator == null) {
        break missingId;
      }

      id = R.id.sample_view;
      ConstraintLayout sampleView = rootView.findViewById(id);
      if (sampleView == null) {
        break missingId;
      }

      id = R.id.sample_viewpager;
      ViewPager sampleViewpager = rootView.findViewById(id);
      if (sampleViewpager == null) {
        break missingId;
      }

      // Found among the root's descendants by id, unlike refreshscrollview, which is the root
      // itself.
      id = R.id.scrollview;
      NestedScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.text_icon1;
      ImageView textIcon1 = rootView.findViewById(id);
      if (textIcon1 == null) {
        break missingId;
      }

      id = R.id.text_icon2;
      ImageView textIcon2 = rootView.findViewById(id);
      if (textIcon2 == null) {
        break missingId;
      }

      id = R.id.text_icon3;
      ImageView textIcon3 = rootView.findViewById(id);
      if (textIcon3 == null) {
        break missingId;
      }

      id = R.id.text_icon4;
      ImageView textIcon4 = rootView.findViewById(id);
      if (textIcon4 == null) {
        break missingId;
      }

      // Reaching the return below means every required view was found and cast to its declared
      // type.
      id = R.id.toolbar_behavior;
      ConstraintLayout toolbarBehavior = rootView.findViewById(id);
      if (toolbarBehavior == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly. Many share a type, such as
      // the eleven homeView values and the four homeText values, so a misordering compiles but
      // binds fields to the wrong views. The root is cast again here, and this cannot fail once
      // the earlier cast has passed.
      return new FragmentHomeRootBinding((SmartRefreshLayout) rootView, activityCenterImg,
          activityLayout, brandRecycler, brandSpecialIv, brandSpecialRecycler, consultTv,
          floorTabBar, floorTabContainer, floorTabRecycler, floorTabScroll, homeAdvertisingLin1,
          homeAdvertisingLin2, homeAdvertisingLin3, homeAdvertisingLin4, homeAdvertisingPosition1,
          homeAdvertisingPosition2, homeAdvertisingPosition3, homeAdvertisingPosition4,
          homeAdvertisingPosition5, homeAdvertisingPosition6, homeAdvertisingPosition7,
          homeAdvertisingPosition8, homeBanner, homeBg, homeMarqueeLin, homeOperateRecycler,
          homePositionView, homeTabRecycler, homeText1, homeText2, homeText3, homeText4,
          homeTextRel1, homeView1, homeView10, homeView12, homeView2, homeView3, homeView4,
          homeView5, homeView6, homeView7, homeView8, homeView9, hotGoodsImg, hotGoodsLayout,
          hotGoodsRecycler, hotMore, hotSaleTitle, nalaLogo, newGoodsImg, newGoodsLayout,
          newGoodsRecycler, newGoodsText, newMore, onlineConstraintlayout, outlineConstraintlayout,
          promotionConstraintlayout, promotionConstraintlayout2, promotionConstraintlayout3,
          recommendRecycler, refreshscrollview, saleTextBanner, sampleIndicator, sampleView,
          sampleViewpager, scrollview, search, textIcon1, textIcon2, textIcon3, textIcon4,
          toolbarBehavior);
    }
    // Reached only by a break from the block, with id holding the failed lookup's id.
    // getResourceName turns that id into its package-qualified resource name for the message, and
    // it throws Resources.NotFoundException itself if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a mismatch between the layout and this class at bind time instead of at a field's
    // first use. String.concat appends the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
