/*
 * Shows one goods line on an order confirmation screen. bindConfirmData fills the image, name,
 * spec, price and count from the data object and keeps that object, so a tap on the item container
 * can open the goods detail screen with its item number. setGoodsName then rewrites the name: it
 * shows an oversea or VIP tag icon and uses setTagSpan to indent the first line so the text clears
 * the icon.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.content.Intent;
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
import com.talrania.app.goods.WxGoodsDetailActivity;
import com.talrania.app.bean.WxOrderConfirmData;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.Utils;

public class WxOrderConfirmItemView extends FrameLayout implements
		View.OnClickListener {

	private ImageView mGoodImage;
	private TextView mGoodName;
	private TextView mGoodSpec;
	private TextView mGoodPrice;
	private TextView mGoodCount;

	private ImageView mTagView;
	/**
	 * Saved by bindConfirmData. onClick reads its item number, so a tap before the first bind has
	 * no data to use.
	 */
	private WxOrderConfirmData mConfirmData;

	public WxOrderConfirmItemView(Context context) {
		this(context, null);
	}

	public WxOrderConfirmItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WxOrderConfirmItemView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		inflate(context, R.layout.wx_item_confirm_order, this);
		mGoodImage = (ImageView) findViewById(R.id.item_good_image);
		mGoodName = (TextView) findViewById(R.id.item_good_name);
		mGoodSpec = (TextView) findViewById(R.id.item_good_spec);
		mGoodPrice = (TextView) findViewById(R.id.item_good_price);
		mGoodCount = (TextView) findViewById(R.id.item_good_count);
		mTagView = (ImageView)findViewById(R.id.item_good_tag);
		findViewById(R.id.item_good_container).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.item_good_container:
			String itemId = mConfirmData.getItemNum();
			Intent intent = new Intent(getContext(), WxGoodsDetailActivity.class);
            intent.putExtra("GOODS_ITEM_NUM_ID", itemId);
            getContext().startActivity(intent);
			break;

		default:
			break;
		}
	}

	public void bindConfirmData(WxOrderConfirmData orderData) {
		mConfirmData = orderData;
		ImageLoaderUtil.displayImage(orderData.getPicUrl(), mGoodImage, -1);
		mGoodName.setText(orderData.getTitle());
		mGoodSpec.setText(orderData.getSpecification());
		// For example, a price of 39.9 and a count of 2 show as ¥ 39.9 and x2.
		mGoodPrice.setText("¥ " + orderData.getPrice());
		mGoodCount.setText("x" + orderData.getSkuCount());
		
		// Runs after the plain setText above and replaces it, either with an indented span or with
		// the same plain title.
		setGoodsName(orderData.getTitle(), orderData.getIsDirectMail(), orderData.IsVip());
	}

	private void setGoodsName(String goodsName, String isDirectMail, String isVip) {
		// Direct mail is checked first, so an item flagged both ways gets only the oversea tag.
		// Both flags must be non-null because equals is called on them.
		if (isDirectMail.equals("Y")) {
			mTagView.setVisibility(VISIBLE);
			mTagView.setImageResource(R.drawable.icon_tag_oversea);
			SpannableString spanStr = setTagSpan(goodsName);
			mGoodName.setText(spanStr);
		} else if (isVip.equals("Y")) {
			mTagView.setVisibility(VISIBLE);
			mTagView.setImageResource(R.drawable.icon_tag_vip);
			SpannableString spanStr = setTagSpan(goodsName);
			mGoodName.setText(spanStr);
		} else {
			mTagView.setVisibility(GONE);
			mGoodName.setText(goodsName);
		}
	}

	// Indents the first line of the name to leave room for the tag icon
	public SpannableString setTagSpan(String goodsName) {
		SpannableString spanStr = new SpannableString(goodsName);
		final int firstLinePaddingLeft = Utils.dp2px(52.0F);
		// The span covers the whole string, but a getLeadingMarginLineCount of 1 limits the 52 dp
		// margin to the first line, and later lines start at the left edge. drawLeadingMargin
		// draws nothing, so the gap stays blank for the separate tag ImageView.
		spanStr.setSpan(new LeadingMarginSpan.LeadingMarginSpan2() {
			@Override
			public int getLeadingMargin(boolean first) {
				return first ? firstLinePaddingLeft : 0;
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
		return spanStr;
	}
}
