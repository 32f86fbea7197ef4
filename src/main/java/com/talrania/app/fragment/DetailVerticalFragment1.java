/*
 * Builds the upper part of a product detail screen: an image pager with page dots, title, price,
 * stock, minimum order, a two-column property grid, an activity description and a row of exchange
 * items. setData must run before the view is created, because onCreateView calls fillData at once
 * and fillData reads itemVO and its lists. Price and stock text depend on login state. Logged-out
 * users see a prompt whose wording depends on whether a tempToken is stored, and tapping the price
 * opens the matching screen. onResume renders price, stock and exchange item prices again, so a
 * login finished elsewhere shows up on return.
 */
package com.talrania.app.fragment;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.activity.VerifyAccountActivity;
import com.talrania.app.bean.DetailItemVO;
import com.talrania.app.bean.DetailPropertyMap;
import com.talrania.app.bean.HuanBItem;
import com.talrania.app.bean.SuppliersData;
import com.talrania.app.home.HomeFragment;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.CirclePageIndicatorView;
import com.talrania.app.widget.GoodsLineItemView;
import com.talrania.app.widget.HuanBItemView;

import java.util.ArrayList;
import java.util.List;

public class DetailVerticalFragment1 extends Fragment {
	private ViewPager picViewPager;
	private CirclePageIndicatorView indicatorView;
	private TextView titleTv;
	private ImageView activityIv;
	private ImageView supportMixIv;
	private LinearLayout huangouContainer;
	private View huangouLayout;
	private TextView huangouDescripTv;
	private TextView priceTv,oldPriceTv;
	private LinearLayout goodsIntroLayout;
	private View fullReduceLayout;
	private TextView fullReduceTv1;
	private TextView fullReduceTv2;
	private TextView fullReduceTv3;
	private TextView storageTv;
	private TextView mininum;
	
	/**
	 * Set only through setData; fillData and onResume read it without a null check.
	 */
	private DetailItemVO itemVO;
	private List<DetailPropertyMap> propertyList;
	private SuppliersData suppliers;
	
	private List<HuanBItem> huanBItemList;
	
	@Nullable
    @Override
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Lookup and filling happen in one pass, so every field that setData fills must already be
		// set here.
		View rootView = inflater.inflate(R.layout.detail_vertical1,null);
		initView(rootView);
		fillData();
		return rootView;
	}
	
	private void initView(View rootView){
		picViewPager = (ViewPager) rootView.findViewById(R.id.detail_pic_viewpager);
		indicatorView = (CirclePageIndicatorView) rootView.findViewById(R.id.indicator);
		titleTv = (TextView) rootView.findViewById(R.id.detail_title_tv);
		activityIv = (ImageView) rootView.findViewById(R.id.detail_activity_image);
		supportMixIv = (ImageView) rootView.findViewById(R.id.support_mix_iv);
		huangouContainer = (LinearLayout) rootView.findViewById(R.id.detail_huangou_container);
		huangouLayout = rootView.findViewById(R.id.detail_huangou_layout);
		huangouDescripTv = (TextView) rootView.findViewById(R.id.detail_huangou_descrip);
		priceTv = (TextView) rootView.findViewById(R.id.price_tv);
		oldPriceTv = (TextView) rootView.findViewById(R.id.old_price_tv);
		goodsIntroLayout = (LinearLayout) rootView.findViewById(R.id.goods_intro_layout);
		fullReduceLayout = rootView.findViewById(R.id.full_reduce_layout);
		fullReduceTv1 = (TextView) rootView.findViewById(R.id.full_reduce_tv1);
		fullReduceTv2 = (TextView) rootView.findViewById(R.id.full_reduce_tv2);
		fullReduceTv3 = (TextView) rootView.findViewById(R.id.full_reduce_tv3);
		storageTv = (TextView) rootView.findViewById(R.id.detial_storage);
		mininum = (TextView) rootView.findViewById(R.id.detial_mininum);
		
		// In isWeiShang mode the view with id detial_qipi_layout is hidden, so the minimum-order
		// text set later is not visible.
		if (MzdkApplicationLike.getInstance().isWeiShang()) {
			rootView.findViewById(R.id.detial_qipi_layout).setVisibility(View.GONE);
		}
		
		// Acts only while logged out. With no stored tempToken it opens LoginActivity, otherwise
		// VerifyAccountActivity, matching the two prompts in fillPriceText.
		priceTv.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
            	if (!MzdkApplicationLike.getInstance().isLogin()) {
            		Intent intent;
            		if (TextUtils.isEmpty(PreferenceUtils.getString("tempToken", ""))) {
						intent = new Intent(getActivity(), LoginActivity.class);
					} else {
						intent = new Intent(getActivity(), VerifyAccountActivity.class);
					}
            		getActivity().startActivity(intent);
				}
            }
        });
	}

	/**
	 * Only stores the references; nothing is drawn until onCreateView runs fillData.
	 */
	public void setData(DetailItemVO itemVO,List<HuanBItem> huanBItemList,SuppliersData suppliers){
		this.itemVO = itemVO;
		this.huanBItemList = huanBItemList;
		this.suppliers = suppliers;
	}
	
	private void fillData(){
		
		fillPicViewPager();
		
		titleTv.setText(itemVO.title);
		//活动icon
		activityIv.setVisibility(View.GONE);
		//价格
		fillPrice();
		mininum.setText(itemVO.mininum + "件起批");
		// Stock is masked as a dash for logged-out users; onResume applies the same rule again.
		if (!MzdkApplicationLike.getInstance().isLogin()) {
			storageTv.setText("库存: -");
		} else {
			storageTv.setText("库存: " + itemVO.storage  + "件");
		}
		// INVISIBLE rather than GONE keeps the icon's space in the layout.
		if (itemVO.mix) {
			supportMixIv.setImageResource(R.drawable.icon_mix);
		} else {
			supportMixIv.setVisibility(View.INVISIBLE);
		}
		
		propertyList = itemVO.propertiesList;
		//商品属性
		int num = propertyList.size();
		// Rounds up so an odd count gets a final half row, e.g. 5 properties give (5+1)/2 = 3
		// rows: (0,1), (2,3), (4,null). An empty list adds no rows.
		int lines = (num + 1) / 2;// 计算总行数
		for (int i = 0; i < lines; i++) {
			DetailPropertyMap propertyItem1 = propertyList.get(i * 2);
			DetailPropertyMap propertyItem2 = null;
			// The second slot stays null on the last row when the count is odd.
			if (i * 2 + 1 < propertyList.size()) {
				propertyItem2 = propertyList.get(i * 2 + 1);
			}
			GoodsLineItemView lineItemView = new GoodsLineItemView(getActivity());
			lineItemView.fillLineData(propertyItem1, propertyItem2);
			goodsIntroLayout.addView(lineItemView);
		}
		
		//参加活动信息
		if ("HUAN_A".equals(itemVO.activityType) || "HUAN_B".equals(itemVO.activityType)) {
			huangouDescripTv.setVisibility(View.VISIBLE);
			huangouDescripTv.setText(itemVO.activeDesc);
			huangouDescripTv.setOnClickListener(new View.OnClickListener() {
				
				@Override
                public void onClick(View v) {
					String jumpUrl = "wap/active-" + itemVO.activePageId + ".html?from=android";
					jumpUrl = Utils.getRealUrl(jumpUrl);
					HomeFragment.jumpOnClick(getActivity(), "WAP_PAGE", jumpUrl);
                }
			});
		} else {
			huangouDescripTv.setVisibility(View.GONE);
		}
		
		//换购信息
		if (huanBItemList == null || huanBItemList.size() <= 0 || !"HUAN_A".equals(itemVO.activityType)) {
			huangouLayout.setVisibility(View.GONE);
		} else {
			huangouContainer.setVisibility(View.VISIBLE);
			int huangouSize = huanBItemList.size();
			for (int i = 0;i < huangouSize; i++) {
				HuanBItem huanBItem = huanBItemList.get(i);
				HuanBItemView itemView = new HuanBItemView(getContext());
				itemView.fillData(huanBItem);
				// The first item sits flush left and each later one gets a 12dp left gap, spacing
				// the items evenly.
				if (i == 0) {
					itemView.setPadding(0, 0, 0, 0);
				} else {
					itemView.setPadding(Utils.dp2px(12), 0, 0, 0);
				}
				huangouContainer.addView(itemView);
			}
		}
	}
	
	private void fillPrice(){
		// TUAN shows the activity price and strikes through the regular maximum price; every other
		// type shows the regular price.
		boolean isTuanGou = "TUAN".equals(itemVO.activityType);
		if (isTuanGou) {//团购显示活动价
			oldPriceTv.setVisibility(View.VISIBLE);
			// OR-ing in the strike flag keeps the paint's existing flags.
			oldPriceTv.getPaint().setFlags(oldPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			// A range is shown only when max exceeds min, e.g. 12 and 15 go through formatPrice.
			// With equal values a single ¥ amount from formatMoney is shown.
			if (itemVO.activeMaxPrice > itemVO.activeMinPrice) {
				fillPriceText(priceTv, Html.fromHtml("团购价：" + "<font color='#ef2635'>" + Utils.formatPrice(itemVO.activeMinPrice,itemVO.activeMaxPrice) + "</font>"));
			} else {
				fillPriceText(priceTv, Html.fromHtml("团购价：" + "<font color='#ef2635'>¥" + Utils.formatMoney(itemVO.activeMinPrice) + "</font>"));
			}
			// While logged out the old price is INVISIBLE, hiding it but keeping its space.
			if (MzdkApplicationLike.getInstance().isLogin()) {
				oldPriceTv.setText(Utils.formatMoney(itemVO.maxPrice));
				// This listener is removed only in the TUAN branch. In the other branches it
				// stays, but its click does nothing once logged in.
				priceTv.setOnClickListener(null);//已登录就取消跳转登录的点击事件
			} else {
				oldPriceTv.setVisibility(View.INVISIBLE);
			}
		} else {
			if (itemVO.maxPrice > itemVO.minPrice) {
				// isWeiShang mode drops the 批发价 label and shows the bare amount.
				if (MzdkApplicationLike.getInstance().isWeiShang()) {
					fillPriceText(priceTv, Html.fromHtml("<font color='#ef2635'>" + Utils.formatPrice(itemVO.minPrice, itemVO.maxPrice) + "</font>"));
				} else {
					fillPriceText(priceTv, Html.fromHtml("批发价：" + "<font color='#ef2635'>" + Utils.formatPrice(itemVO.minPrice,itemVO.maxPrice) + "</font>"));
				}
			} else {
				if (MzdkApplicationLike.getInstance().isWeiShang()) {
					fillPriceText(priceTv, Html.fromHtml("<font color='#ef2635'>¥" + Utils.formatMoney(itemVO.minPrice) + "</font>"));
				} else {
					fillPriceText(priceTv, Html.fromHtml("批发价：" + "<font color='#ef2635'>¥" + Utils.formatMoney(itemVO.minPrice) + "</font>"));
				}
			}
		}
		
		//满减信息显示
		if ("FULL_REDUCE".equals(itemVO.activityType) && MzdkApplicationLike.getInstance().isLogin()) {
			fullReduceLayout.setVisibility(View.VISIBLE);
			if (itemVO.full1 > 0) {
				fullReduceTv1.setVisibility(View.VISIBLE);
				fullReduceTv1.setText("满" + itemVO.full1 + "减" + itemVO.reduce1);
			}
			if (itemVO.full2 > 0) {
				fullReduceTv2.setVisibility(View.VISIBLE);
				fullReduceTv2.setText("满" + itemVO.full2 + "减" + itemVO.reduce2);
			}
			if (itemVO.full3 > 0) {
				fullReduceTv3.setVisibility(View.VISIBLE);
				fullReduceTv3.setText("满" + itemVO.full3 + "减" + itemVO.reduce3);
			}
		}
	}
	
	/**
	 * While logged out the price argument is ignored and the prompt always carries the 批发价 label,
	 * even for TUAN or isWeiShang prices.
	 */
	private void fillPriceText(TextView textView,Spanned price) {
		if (!MzdkApplicationLike.getInstance().isLogin()) {// 没登录
			String tempToken = PreferenceUtils.getString("tempToken","");
			if (TextUtils.isEmpty(tempToken)) {
				textView.setText(Html.fromHtml("批发价：" + "<font color='#bc1f2d'>" + "登录可见价格"));
			} else {
				textView.setText(Html.fromHtml("批发价：" + "<font color='#bc1f2d'>" + "认证可见价格"));
			}
		} else {
			textView.setText(price);
		}
	}
	
	/**
	 * One ImageView per URL is built up front. The indicator is bound after setAdapter so it reads
	 * the adapter's final page count.
	 */
	private void fillPicViewPager(){
		List<View> viewList = new ArrayList<>();
		List<String> urlList = itemVO.picUrlList;
		int num = urlList.size();
		for (int i = 0; i < num; i++) {
			ImageView imageView = new ImageView(getActivity());
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			ImageLoaderUtil.displayImage(urlList.get(i), imageView,  -1);
			viewList.add(imageView);
		}
		PicViewPagerAdapter pagerAdapter = new PicViewPagerAdapter(viewList);
		picViewPager.setAdapter(pagerAdapter);
		indicatorView.setViewPager(picViewPager);
	}
	
	/**
	 * Each page is its prebuilt view, so the page object and the view are the same instance.
	 */
	class PicViewPagerAdapter extends PagerAdapter {
		private List<View> list;

		public PicViewPagerAdapter(List<View> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			// A null or empty list gives zero pages.
			return list != null && list.size() > 0 ? list.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Identity comparison works because instantiateItem returns the view itself.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position,
				Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The same view is added again on each instantiate. destroyItem removes it first, so
			// it has at most one parent at a time.
			container.addView(list.get(position));
			return list.get(position);
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager drop and rebuild every page when the adapter is
			// notified of a change.
			return POSITION_NONE;
		}
	}

	/**
	 * The first line is indented by 28dp and later lines start at zero, leaving blank space before
	 * the text.
	 */
	public SpannableString setTagSpan(String goodsName) {
    	SpannableString spanStr = new SpannableString(goodsName);
        // 计算出向右悬挂缩进的像素值
    	final int firstLinePaddingLeft = Utils.dp2px(28);
        // 设置悬挂缩进
        spanStr.setSpan(new LeadingMarginSpan.LeadingMarginSpan2() {
            @Override
            public int getLeadingMargin(boolean first) {
                if (first) {
                    return firstLinePaddingLeft;
                } else {
                    return 0;
                }
            }
            @Override
            public int getLeadingMarginLineCount() {
                // A count of one means only the paragraph's first line receives the first-line
                // margin.
                return 1;
            }
			
			// Draws nothing, so the margin is empty space.
			@Override
			public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
					int top, int baseline, int bottom, CharSequence text,
					int start, int end, boolean first, Layout layout) {
				
			}
        }, 0, spanStr.length(), 0);
        return spanStr;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs the login-dependent rendering again, so prices and the click behavior follow a
		// login finished while this screen was away.
		fillPrice();
		if (!MzdkApplicationLike.getInstance().isLogin()) {
			storageTv.setText("库存: -");
		} else {
			storageTv.setText("库存: " + itemVO.storage  + "件");
		}
		// Each exchange item view decides again whether to hide its price; other children are
		// skipped.
		int num = huangouContainer.getChildCount();
		for (int i = 0; i < num; i++) {
			View itemView = huangouContainer.getChildAt(i);
			if (itemView instanceof HuanBItemView) {
				HuanBItemView huanbItemView = (HuanBItemView) itemView;
				huanbItemView.hidePriceOrNot();
			}
		}
	}
}
