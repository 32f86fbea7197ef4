/*
 * Renders one goods card from a HuanBItem, with an image, a title, a price and an activity corner
 * flag. fillData stores the item that the price refresh and the click handler read, then fills the
 * views. A tap opens WxGoodsDetailActivity with the item's numId.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.goods.WxGoodsDetailActivity;
import com.talrania.app.bean.HuanBItem;
import com.talrania.app.home.HomeFragment;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.Utils;
import com.umeng.analytics.MobclickAgent;

public class HuanBItemView extends FrameLayout {
	private ImageView imageView;
	private TextView titleTv;
	private TextView priceTv;
	private View manjianFlagView;
	private OnClickListener btnListener;
	private HuanBItem huanBItem;

	public HuanBItemView(Context context) {
        this(context, null);
    }

    public HuanBItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HuanBItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.detail_huan_b_item, this);
        btnListener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(getContext(), "首页_满减活动商品_点击");
				
				String type = "ITEM_ID";
				String value = huanBItem.numId;
				HomeFragment.jumpOnClick(getContext(), type, value);
			}
		};
		
        imageView = (ImageView) findViewById(R.id.good_image);
        titleTv = (TextView) findViewById(R.id.good_name);
        priceTv = (TextView) findViewById(R.id.good_price);
        manjianFlagView = findViewById(R.id.manjian_flag);
    }
    
    public void fillData(HuanBItem huanBItem) {
    	this.huanBItem = huanBItem;
    	ImageLoaderUtil.displayImage(huanBItem.mainPicUrl, imageView, -1);
    	this.setOnClickListener(btnListener);
    	titleTv.setText(huanBItem.title);
    	// The price is written through hidePriceOrNot, which reads the huanBItem field set just
    	// above, so that assignment must come first.
    	hidePriceOrNot();
    	// This uses the same mapping as the home card: TUAN, FULL_REDUCE and HUAN_B pick a flag
    	// background, and any other type hides it.
    	if ("TUAN".equals(huanBItem.activityType)) {
			manjianFlagView.setBackgroundResource(R.drawable.tuangou_top);
			manjianFlagView.setVisibility(View.VISIBLE);
		} else if ("FULL_REDUCE".equals(huanBItem.activityType)) {
			manjianFlagView.setBackgroundResource(R.drawable.manjian_top);
			manjianFlagView.setVisibility(View.VISIBLE);
		} else if ("HUAN_B".equals(huanBItem.activityType)) {
			manjianFlagView.setBackgroundResource(R.drawable.huangou_top);
			manjianFlagView.setVisibility(View.VISIBLE);
		} else {
			manjianFlagView.setVisibility(View.GONE);
		}
    	
    	// A view holds one click listener, so this one replaces the btnListener set a few lines
    	// earlier, and a tap opens the detail screen.
    	this.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				gotoDetailActivity();
			}
		});
    }
    
    private void gotoDetailActivity() {
		Intent intent = new Intent(getContext(), WxGoodsDetailActivity.class);
		intent.putExtra("GOODS_ITEM_NUM_ID", huanBItem.numId);
		// FLAG_ACTIVITY_NEW_TASK lets the activity start even when the view's context is not an
		// Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getContext().startActivity(intent);
	}
    
	public void hidePriceOrNot() {
        // Reads huanBItem, so it needs a prior fillData call.
        Utils.fillPriceText(priceTv, Utils.formatPrice(huanBItem.minPrice, huanBItem.maxPrice));
  	}
}
