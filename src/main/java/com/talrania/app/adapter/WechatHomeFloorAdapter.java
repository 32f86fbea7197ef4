/*
 * Binds GoodItemVO goods into wx_home_good_grid_item cells and sends a tap to
 * WechatHomeFragment.jumpOnClick with ITEM_ID and the item's numId. updateFloorData installs the
 * list and triggers a redraw; getView tags each cell with its position, and the shared listener
 * parses that tag to find the item. Each cell shows the minimum price, the minimum retail price
 * struck through, a description, a sell-out mark and a daren badge.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.bean.GoodItemVO;
import com.talrania.app.fragment.wechat.WechatHomeFragment;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.Utils;

import java.util.List;

public class WechatHomeFloorAdapter extends BaseAdapter {
	/**
	 * Held by reference; null until updateFloorData, which getCount treats as zero items.
	 */
	private List<GoodItemVO> goodVOList;
	private LayoutInflater inflater;
	/**
	 * One listener for every cell; it depends on the position tag set in getView.
	 */
	private OnClickListener btnListener;
	public WechatHomeFloorAdapter(final Context context) {
		inflater = LayoutInflater.from(context);
		btnListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tag holds the Integer position, e.g. tag 2 selects goodVOList.get(2).
				int index = Integer.parseInt(v.getTag().toString());
				GoodItemVO itemVO = goodVOList.get(index);
				String type = "ITEM_ID";
				String value = itemVO.numId;
				WechatHomeFragment.jumpOnClick(context, type, value);
			}
		};
	}

	@Override
	public int getCount() {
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
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.wx_home_good_grid_item, null);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.good_image);
		TextView titleTv = (TextView) convertView.findViewById(R.id.good_name);
		TextView priceTv = (TextView) convertView.findViewById(R.id.good_price);
		TextView desTv = (TextView) convertView.findViewById(R.id.good_des);
		TextView oldPriceTv = (TextView) convertView.findViewById(R.id.good_old_price);
		ImageView sellOutIv = (ImageView) convertView.findViewById(R.id.sell_out);
		// setFlags adds strike-through to the paint's existing flags, marking the retail price
		// as the old price.
		oldPriceTv.getPaint().setFlags(oldPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		View darenFlagView = convertView.findViewById(R.id.daren_flag);
		GoodItemVO data = goodVOList.get(position);
		ImageLoaderUtil.displayImage(data.mainPicUrl, imageView, -1);
		titleTv.setText(data.title);
		// Only the minimum price is shown, never a range, unlike HomeFloorAdapter.
		priceTv.setText(Utils.formatMoney(data.minPrice));
		oldPriceTv.setText("￥" + Utils.formatMoney(data.minRetailPrice));

		desTv.setText(data.description);
		// This tag is the index the shared listener reads back.
		convertView.setTag(Integer.valueOf(position));
		convertView.setOnClickListener(btnListener);

		int storageStatus = data.storageStatus;
		// Only status 0 shows the sell-out mark; this cell has no reserve flag.
		if (storageStatus == 0) {
			sellOutIv.setVisibility(View.VISIBLE);
		} else {
			sellOutIv.setVisibility(View.GONE);
		}

		// isVip "Y" shows the daren_top badge; any other value hides it, which also clears a badge
		// left on a recycled cell.
		if (data.isVip.equals("Y")) {
			darenFlagView.setBackgroundResource(R.drawable.daren_top);
			darenFlagView.setVisibility(View.VISIBLE);
		} else {
			darenFlagView.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * 类目商品数据更新
	 */
	public void updateFloorData(List<GoodItemVO> goodVOList) {
		// Keeps the caller's list itself, so later edits to it show only after another
		// notifyDataSetChanged.
		this.goodVOList = goodVOList;
		notifyDataSetChanged();
	}
}
