/*
 * Shows the goods history stored on the device rather than a list fetched from the server. The
 * network hook is overridden to read every row from the GoodHistory content provider, newest
 * first, and then hand the list to the base list after a short delay. Long-pressing an item opens
 * a confirm dialog; confirming deletes that row by id, shows a toast and calls onRefresh. The
 * HTTP-related overrides return empty values because no request is ever built from them.
 */
package com.talrania.app.home.my.commodity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.adapter.BaseRecyclerAdapter;
import com.talrania.app.bean.BaseGoodData;
import com.talrania.app.fragment.BaseGoodListFragment;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.provider.DatabaseConstants;
import com.talrania.app.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class GoodHistoryFragment extends BaseGoodListFragment<BaseGoodData> 
							implements BaseRecyclerAdapter.OnItemLongClickListener<BaseGoodData> {
	
	/**
	 * Used only to delay the UI update in netWorkRequest.
	 */
	private Handler mHandler = new Handler();

	@Override
	protected String getListAction() {
		//没有网络请求
		return "";
	}

	@Override
	protected void initListRequestParams(RequestParams params) {
		
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		//设置了长按事件
		getRecyclerAdapter().setOnItemLongClickListener(this);
	}
	
	@Override
	protected void netWorkRequest() {
		//覆盖并模拟一个网络请求，实现从数据库查询并显示的效果
		final List<BaseGoodData> goodDataList = bindResultData(null);
		// The database read has already run synchronously above; only the UI update is postponed
		// by 500 ms.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				stopProgressDialog();
				bindList(goodDataList);
				bindEmpty();
			}
		}, 500);
	}

	@Override
	protected List<BaseGoodData> bindHotResultData(BaseJSONObject response) {
		//do nothing
		return new ArrayList<BaseGoodData>();
	}

	@Override
	protected List<BaseGoodData> bindResultData(BaseJSONObject response) {
		// The response argument is ignored, so passing null from netWorkRequest is fine.
		List<BaseGoodData> list = new ArrayList<BaseGoodData>();
		Cursor cursor = null;
		try {
			// A null projection returns all columns, which the BaseGoodData cursor constructor
			// reads; "time desc" puts the most recently stored entries first.
			cursor = getActivity().getContentResolver().query(
				DatabaseConstants.GoodHistory.CONTENT_URI, 
				null, null, null, 
				"time desc");
			// moveToFirst is false on an empty cursor, so an empty history yields an empty list
			// instead of reading a row that isn't there.
			if (cursor != null && cursor.moveToFirst()) {
				do {
					BaseGoodData good = new BaseGoodData(cursor);
					// The active price range is filled from the stored min and max prices, because
					// history rows only carry the base prices.
					good.setActieMaxPrice(good.getMaxPrice());
					good.setActiveMinPrice(good.getMinPrice());
					good.setStorageStatus(2);
					list.add(good);
				} while (cursor.moveToNext());
			}
		} finally {
			// The cursor is closed in finally so it is released even if building a BaseGoodData
			// throws.
			if (cursor != null) {
				cursor.close();
			}
		}
		
		return list;
	}
	
	@Override
	protected Drawable getEmptyDrawable() {
		return ContextCompat.getDrawable(getContext(), R.drawable.img_history_no_data);
	}
	
	@Override
	protected String getEmptyText() {
		return getResources().getString(R.string.history_no_data);
	}
	
	@Override
	public void onItemLongClick(final BaseGoodData data) {
		// The negative button has no listener, so Cancel only dismisses the dialog; the item is
		// removed only through the confirm button.
		Dialog dialog = new AlertDialog.Builder(getActivity())
							.setTitle(R.string.history_delete_confirm)
							.setIcon(android.R.drawable.stat_sys_warning)
							.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									doDeleteHistory(data);
								}
							})
							.setNegativeButton(R.string.cancel, null)
							.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
	private void doDeleteHistory(BaseGoodData data) {
		// The delete matches on the id column with the item's id. The toast and refresh below run
		// even if no row matched.
		getActivity().getContentResolver().delete(
				DatabaseConstants.GoodHistory.CONTENT_URI,
				"id = ?",
				new String[] { data.getId() });
		Utils.showToast(R.string.history_delete_success);
		//重新刷新数据
		onRefresh();
	}
	
}
