/*
 * Builds a home-screen activity block: a wide banner image and, when the activity has goods, a
 * horizontal row of HomeHorizontalGoodItemView cards. fillData stores the banner data that the
 * shared click listener of the banner and the more-goods view reads, so it must run before either
 * is tapped. The banner's height is set once from its measured width on the first global layout
 * pass.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talrania.app.R;
import com.talrania.app.bean.ActiveBannerVOList;
import com.talrania.app.bean.GoodItemVO;
import com.talrania.app.home.HomeFragment;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HomeActivityItemView extends LinearLayout {
	private final View rootView;
	private ImageView bigAdView;
	private View moreGoodView;
	private View horizontalScrollView;
	private LinearLayout containerLayout;
	private float sizeRate1 = 3.0991735F;	 // 宽/高
	/**
	 * Makes ajustViewHeight run only on the first global layout pass, so later width changes do
	 * not resize the banner.
	 */
	private boolean hasAjustedHeight = false;
	private ActiveBannerVOList itemData;
	private OnClickListener btnListener;
	
	public HomeActivityItemView(Context context) {
        this(context, null);
    }

    public HomeActivityItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeActivityItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.home_activity_item, this);
        rootView = findViewById(R.id.rootView);
        bigAdView = (ImageView) findViewById(R.id.home_activity_bigview);
        moreGoodView = findViewById(R.id.goods_more);
        horizontalScrollView = findViewById(R.id.horizontal_scroll);
        containerLayout = (LinearLayout) findViewById(R.id.activity_container);
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			
			@Override
			public void onGlobalLayout() {
				if (!hasAjustedHeight) {
					hasAjustedHeight = true;
					ajustViewHeight();
				}
			}
		});
        
        btnListener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String event = null;
				// The activity type picks an analytics event; any other type logs nothing but
				// still navigates.
				if ("TUAN".equals(itemData.activeType)) {
					event = "HOME_TUANGOU_PIC_CLICK";
				} else if ("HUAN".equals(itemData.activeType)) {
					event = "HOME_HUANGOU_PIC_CLICK";
				} else if ("FULL_REDUCE".equals(itemData.activeType)) {
					event = "首页_满减活动图_点击";
				}
				if (event != null) {
					MobclickAgent.onEvent(getContext(), event);
				}
				
				String type = itemData.typeEnum;
				String value = itemData.bannerUrl;
				// For ACTIVE_PAGE_ID the bannerUrl is a page id, so a bannerUrl of 12 becomes
				// wap/active-12.html?from=android before Utils.getRealUrl builds the jump target;
				// other types pass bannerUrl unchanged.
				if ("ACTIVE_PAGE_ID".equals(type)) {
					value = Utils.getRealUrl("wap/active-" + itemData.bannerUrl + ".html?from=android");
				}
				HomeFragment.jumpOnClick(getContext(), type, value);
			}
		};
		bigAdView.setOnClickListener(btnListener);
		moreGoodView.setOnClickListener(btnListener);
    }
    
    public void fillData(ActiveBannerVOList itemData) {
    	this.itemData = itemData;
    	ImageLoaderUtil.displayImage(itemData.picUrl, bigAdView, -1);
    	List<GoodItemVO> goodList = itemData.getItemList();
    	
    	int num = goodList.size();
    	// An empty item list hides the horizontal row instead of showing an empty strip.
    	if (num > 0) {
    		horizontalScrollView.setVisibility(View.VISIBLE);
    		for (int i=0;i<num;i++) {
    			GoodItemVO itemVO = goodList.get(i);
    			HomeHorizontalGoodItemView itemView = new HomeHorizontalGoodItemView(getContext());
    			itemView.fillData(itemVO);
    			// Only the first card sits flush; each later card gets 10dp of left padding as the
    			// gap between cards.
    			if (i == 0) {
    				itemView.setPadding(0, 0, 0, 0);
    			} else {
    				itemView.setPadding(Utils.dp2px(10), 0, 0, 0);
    			}
    			containerLayout.addView(itemView);
    		}
    	} else {
    		horizontalScrollView.setVisibility(View.GONE);
    	}
    }
    
    private void ajustViewHeight() {
    	LinearLayout.LayoutParams lpBig = (LinearLayout.LayoutParams) bigAdView.getLayoutParams();
    	// sizeRate1 is width over height, so a measured width of 1080 gives 1080 / 3.0991735 ≈
    	// 348.48, which the cast cuts down to a height of 348.
    	int bigHeight = (int) (bigAdView.getMeasuredWidth()/sizeRate1);
		lpBig.height = bigHeight;
		bigAdView.setLayoutParams(lpBig);
    }
    
	public void setPaddingBottom(int paddingBottom) {
		// Only the bottom padding of the inner root view changes; the other sides keep their
		// current values.
		rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(), rootView.getPaddingRight(), paddingBottom);
	}
	
	public void hidePriceOrNot() {
		int num = containerLayout.getChildCount();
		// Refreshes the price of each card child and skips children of any other type.
		for (int i=0;i<num;i++) {
			View itemView = containerLayout.getChildAt(i);
			if (itemView instanceof HomeHorizontalGoodItemView) {
				((HomeHorizontalGoodItemView)itemView).hidePriceOrNot();
			}
		}
	}
}
