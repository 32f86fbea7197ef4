/*
 * Renders one goods card for the home activity row: an image, a title, a price range and an
 * activity corner flag. A tap logs an analytics event and jumps to the item through
 * HomeFragment.jumpOnClick with type ITEM_ID and the item's numId. fillData stores the item that
 * the click listener and hidePriceOrNot read later, so it must be called before either. Goods
 * whose deliveryType is HK show a tag image and get the first line of their title indented.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.bean.GoodItemVO;
import com.talrania.app.home.HomeFragment;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.Utils;
import com.umeng.analytics.MobclickAgent;

public class HomeHorizontalGoodItemView extends FrameLayout {
	private ImageView imageView;
	private ImageView tagImage;
	private TextView titleTv;
	private TextView priceTv;
	private View manjianFlagView;
	private OnClickListener btnListener;
	private GoodItemVO itemVO;

	public HomeHorizontalGoodItemView(Context context) {
        this(context, null);
    }

    public HomeHorizontalGoodItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeHorizontalGoodItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.home_horizontal_good_item, this);
        btnListener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(getContext(), "首页_满减活动商品_点击");
				
				String type = "ITEM_ID";
				String value = itemVO.numId;
				HomeFragment.jumpOnClick(getContext(), type, value);
			}
		};
		
        imageView = (ImageView) findViewById(R.id.good_image);
        tagImage = (ImageView) findViewById(R.id.good_tag);
        titleTv = (TextView) findViewById(R.id.good_name);
        priceTv = (TextView) findViewById(R.id.good_price);
        manjianFlagView = findViewById(R.id.manjian_flag);
    }
    
    public void fillData(GoodItemVO itemVO) {
    	this.itemVO = itemVO;
    	ImageLoaderUtil.displayImage(itemVO.mainPicUrl, imageView, -1);
    	// The listener is attached here and not in the constructor, so a card is not clickable
    	// until it has data.
    	this.setOnClickListener(btnListener);
    	setGoodsName(itemVO, titleTv, tagImage);
    	// The price text is built from both minPrice and maxPrice; hidePriceOrNot repeats this
    	// same call.
    	Utils.fillPriceText(priceTv, Utils.formatPrice(itemVO.minPrice, itemVO.maxPrice));
    	// TUAN, FULL_REDUCE and HUAN_B each pick their own flag background; any other activity
    	// type, or a null one, hides the flag.
    	if ("TUAN".equals(itemVO.activityType)) {
			manjianFlagView.setBackgroundResource(R.drawable.tuangou_top);
			manjianFlagView.setVisibility(View.VISIBLE);
		} else if ("FULL_REDUCE".equals(itemVO.activityType)) {
			manjianFlagView.setBackgroundResource(R.drawable.manjian_top);
			manjianFlagView.setVisibility(View.VISIBLE);
		} else if ("HUAN_B".equals(itemVO.activityType)) {
			manjianFlagView.setBackgroundResource(R.drawable.huangou_top);
			manjianFlagView.setVisibility(View.VISIBLE);
		} else {
			manjianFlagView.setVisibility(View.GONE);
		}
    }
    
    // 设置商品的名字、标签
  	private void setGoodsName(GoodItemVO data, TextView titleTv, ImageView tagTv) {
  		if ("HK".equals(data.deliveryType)) {
  			tagTv.setVisibility(View.VISIBLE);
  			SpannableString spanStr = new SpannableString(data.title);
  			// The 17dp margin applies only to the first line, because getLeadingMarginLineCount
  			// returns 1 and getLeadingMargin returns 0 for later lines. drawLeadingMargin draws
  			// nothing, so the margin stays blank.
  			final int firstLinePaddingLeft = Utils.dp2px(17);
  			spanStr.setSpan(new LeadingMarginSpan.LeadingMarginSpan2() {
  				
  				@Override
  				public int getLeadingMargin(boolean first) {
  					return first?firstLinePaddingLeft:0;
  				}
  				
  				@Override
  				public int getLeadingMarginLineCount() {
  					return 1;
  				}
  				
  				@Override
  				public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
  						int top, int baseline, int bottom, CharSequence text,
  						int start, int end, boolean first, Layout layout) {
  				}
  			}, 0, spanStr.length(), 0);
  			titleTv.setText(spanStr);
  		} else {
  			// Setting plain text here replaces any indented span set by an earlier HK call.
  			tagTv.setVisibility(View.GONE);
  			titleTv.setText(data.title);
  		}
  		
  	}
  	
  	public void hidePriceOrNot() {
  		// Needs a prior fillData call, which sets itemVO.
  		Utils.fillPriceText(priceTv, Utils.formatPrice(itemVO.minPrice, itemVO.maxPrice));
  	}
}
