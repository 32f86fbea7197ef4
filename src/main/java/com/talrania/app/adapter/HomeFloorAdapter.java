/*
 * Binds a list of GoodItemVO goods into grid cells and sends a tap on a cell to
 * HomeFragment.jumpOnClick with ITEM_ID and the item's numId. The caller supplies the list through
 * updateFloorData, which swaps the shared list and triggers a redraw; until then getCount reports
 * zero. getView stores each cell's position as its tag, and the one shared click listener reads
 * that tag back to find the item, so tags and list must stay in step. setType changes only which
 * analytics event a tap records.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.bean.GoodItemVO;
import com.talrania.app.home.HomeFragment;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HomeFloorAdapter extends BaseAdapter {
	/**
	 * Held by reference and not copied; null until updateFloorData runs, and read by both getView
	 * and the click listener.
	 */
	private List<GoodItemVO> goodVOList;
	private LayoutInflater inflater;
	/**
	 * One listener instance serves every cell and tells cells apart by the position tag set in
	 * getView.
	 */
	private OnClickListener btnListener;

	public static final int ADAPT_TYPE_FLOOR_GOODS = 0;
	public static final int ADAPT_TYPE_HOT_SALE_GOODS = 1;

	/**
	 * Read when a tap happens rather than at bind time, so a setType call also affects cells
	 * already on screen.
	 */
	private int type = ADAPT_TYPE_FLOOR_GOODS;

	public void setType(int type) {
		this.type = type;
	}

	public HomeFloorAdapter(final Context context) {
		inflater = LayoutInflater.from(context);
		btnListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (type == ADAPT_TYPE_HOT_SALE_GOODS) {
					MobclickAgent.onEvent(context, "HOME_DAKAREXIAO_CLICK");
				} else {
					MobclickAgent.onEvent(context, "首页_楼层商品_点击");
				}
				// The tag is the Integer position set in getView; toString and parseInt turn it
				// back into an index, e.g. tag 3 gives goodVOList.get(3).
				int index = Integer.parseInt(v.getTag().toString());
				GoodItemVO itemVO = goodVOList.get(index);
				String type = "ITEM_ID";
				String value = itemVO.numId;
				HomeFragment.jumpOnClick(context, type, value);
			}
		};
	}

	@Override
	public int getCount() {
		// Zero while no list has been supplied, so the widget asks for no cells before
		// updateFloorData.
		return goodVOList == null ? 0 : goodVOList.size();
	}

	@Override
	public Object getItem(int position) {
		return goodVOList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused when given; each flag and price row below is set both visible
		// and hidden in its branches, so state left from the cell's previous item is overwritten.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.home_good_grid_item, null);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.good_image);
		ImageView sellOut = (ImageView) convertView.findViewById(R.id.sell_out);
		TextView titleTv = (TextView) convertView.findViewById(R.id.good_name);
		TextView priceTv = (TextView) convertView.findViewById(R.id.good_price);
		TextView reserveFlag = (TextView) convertView.findViewById(R.id.reserve_flag);
		ImageView manjianFlagView = (ImageView) convertView.findViewById(R.id.manjian_flag);
		TextView retailTv = (TextView) convertView.findViewById(R.id.retail_tv);
		LinearLayout vipPriceLin = (LinearLayout) convertView.findViewById(R.id.vip_goods_price_lin);
		TextView vipPriceText = (TextView) convertView.findViewById(R.id.vip_good_price);
		GoodItemVO data = goodVOList.get(position);
		ImageLoaderUtil.displayImage(data.mainPicUrl, imageView, R.drawable.img_good_default);

		if (MzdkApplicationLike.getInstance().isWeiShang()) {
			titleTv.setText(data.title);
		} else {
			titleTv.setText(data.title);
		}
		// A range shows only when the max exceeds the min, e.g. min 19.9 and max 29.9 give a
		// range; equal prices show the max price alone.
		if (data.maxRetailPrice > data.minRetailPrice) {
			retailTv.setText("建议零售价￥" + data.minRetailPrice + "-￥" + data.maxRetailPrice);
		} else {
			retailTv.setText("建议零售价￥" + data.maxRetailPrice);
		}
		// Three cases: a VIP price range, a single positive VIP price, or no VIP price, which
		// hides the row (e.g. min 0 and max 0).
		if (data.maxVipPrice > data.minVipPrice) {
			vipPriceLin.setVisibility(View.VISIBLE);
			vipPriceText.setText(Utils.formatPrice(data.minVipPrice, data.maxVipPrice));
		} else if (data.minVipPrice > 0.00) {
			vipPriceLin.setVisibility(View.VISIBLE);
			vipPriceText.setText("¥" + Utils.formatMoney(data.minVipPrice));
		} else {
			vipPriceLin.setVisibility(View.GONE);
		}

		Utils.fillPriceText(priceTv, Utils.formatPrice(data.minPrice, data.maxPrice));
		// This position tag is what the shared click listener parses to find the item.
		convertView.setTag(Integer.valueOf(position));
		convertView.setOnClickListener(btnListener);
		// The activity type picks one of three corner badges; any other value, including null,
		// hides the badge.
		if ("FULL_REDUCE".equals(data.activityType)) {
			manjianFlagView.setBackgroundResource(R.drawable.manjian_top);
			manjianFlagView.setVisibility(View.VISIBLE);
		} else if ("TUAN".equals(data.activityType)) {
			manjianFlagView.setBackgroundResource(R.drawable.tuangou_top);
			manjianFlagView.setVisibility(View.VISIBLE);
		} else if ("HUAN_B".equals(data.activityType)) {
			manjianFlagView.setBackgroundResource(R.drawable.huangou_top);
			manjianFlagView.setVisibility(View.VISIBLE);
		} else {
			manjianFlagView.setVisibility(View.GONE);
		}

		// When isWeiShang is true this runs after the activity badge and overrides it on the same
		// view: daren_top for isVip "Y", hidden otherwise, so activity badges never show in that
		// mode.
		if (MzdkApplicationLike.getInstance().isWeiShang()) {
			if (data.isVip.equals("Y")) {
				manjianFlagView.setBackgroundResource(R.drawable.daren_top);
				manjianFlagView.setVisibility(View.VISIBLE);
			} else {
				manjianFlagView.setVisibility(View.GONE);
			}
		}

		int storageStatus = data.storageStatus;
		// storageStatus 0 shows the sell-out mark, 1 shows the reserve flag, and any other value
		// hides both.
		if (storageStatus == 0) {
			sellOut.setVisibility(View.VISIBLE);
			reserveFlag.setVisibility(View.GONE);
		} else if (storageStatus == 1) {
			reserveFlag.setVisibility(View.VISIBLE);
			sellOut.setVisibility(View.GONE);
		} else {
			sellOut.setVisibility(View.GONE);
			reserveFlag.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * 类目商品数据更新
	 */
	public void updateFloorData(List<GoodItemVO> goodVOList) {
		// Keeps the caller's list itself, so later edits to that list show only after another
		// notifyDataSetChanged.
		this.goodVOList = goodVOList;
		notifyDataSetChanged();
	}
}
