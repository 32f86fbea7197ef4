/*
 * Binds MenuVOItem entries into home menu grid cells that show an icon and a name, and handles
 * taps on them. updateMenuData supplies the list and triggers a redraw; getView tags each cell
 * with its position, and the shared click listener reads the tag back. A tap logs an analytics
 * event for the first four positions, then opens SearchListActivity for ITEM_GROUP entries or
 * hands typeEnum and content to HomeFragment.jumpOnClick.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.activity.SearchListActivity;
import com.talrania.app.bean.MenuVOItem;
import com.talrania.app.home.HomeFragment;
import com.talrania.app.util.ImageLoaderUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HomeMenuAdapter extends BaseAdapter {
	/**
	 * Null until updateMenuData runs; getCount guards against that, getItem and getView do not.
	 */
	private List<MenuVOItem> menuVOList;
	private Context context;
	private LayoutInflater inflater;
	private OnClickListener btnListener;

	public HomeMenuAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		btnListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				int index = Integer.parseInt(v.getTag().toString());
				// Positions 0 to 3 map to four fixed event names; any later position leaves this
				// empty and the length check below skips logging.
				String event = "";
				if (index == 0) {
					event = "首页_菜单1点击";
				} else if (index == 1) {
					event = "首页_菜单2点击";
				} else if (index == 2) {
					event = "首页_菜单3点击";
				} else if (index == 3) {
					event = "首页_菜单4点击";
				}

				if (event.length() > 0) {
					MobclickAgent.onEvent(context, event);
				}

				MenuVOItem data = menuVOList.get(index);
				// ITEM_GROUP entries open the search list with the entry's id and name as extras;
				// every other typeEnum goes through HomeFragment's jump routine.
				if ("ITEM_GROUP".equals(data.typeEnum)) {
					// 搜索
					Intent intent = new Intent(context, SearchListActivity.class);
					intent.putExtra("ITEM_GROUP", data.id);
					intent.putExtra("title", data.name);
					context.startActivity(intent);
				} else {
					HomeFragment.jumpOnClick(HomeMenuAdapter.this.context, data.typeEnum, data.content);
				}
			}
		};
	}

	public void updateMenuData(List<MenuVOItem> menuVOList) {
		this.menuVOList = menuVOList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return menuVOList == null ? 0 : menuVOList.size();
	}

	@Override
	public Object getItem(int position) {
		return menuVOList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.home_menu_grid_item, null);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.home_menu_image);
		TextView textView = (TextView) convertView.findViewById(R.id.home_menu_text);

		MenuVOItem data = menuVOList.get(position);
		ImageLoaderUtil.displayImage(data.picUrl, imageView, -1);
		textView.setText(data.name);

		// The tag must be the position, because onClick parses it to index menuVOList.
		convertView.setTag(Integer.valueOf(position));
		convertView.setOnClickListener(btnListener);
		return convertView;
	}
}
