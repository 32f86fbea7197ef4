/*
 * Lists platform purchase orders, picking the endpoint from a time filter read in onAttach and the
 * "status" parameter from the inherited type. Tapping an order opens the platform detail screen
 * with its id and type; other clicks go to the parent handler.
 */
package com.talrania.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.PlatformOrderDetailActivity;
import com.talrania.app.bean.OrderData;
import com.umeng.analytics.MobclickAgent;

public class PlatformOrderListFragment extends OrderListFragment {

	private int mTime;

    // 时间
    public static final int ALL = 1000;
    public static final int TODAY = 2000;
    public static final int YESTERDAY = 3000;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mTime = getArguments().getInt("platform_order_time", ALL);
	}

	@Override
	protected String getListAction() {
		// TODAY and YESTERDAY use suffixed paths; ALL and any other value use the base path.
		return mTime == TODAY ? "app/platform/purchase/order/saleDelegateBatchIndex/today" : mTime == YESTERDAY ?
				"app/platform/purchase/order/saleDelegateBatchIndex/yesterday" : "app/platform/purchase/order/saleDelegateBatchIndex";
	}
	@Override
	protected void initListRequestParams(RequestParams params) {
		// Any type other than the two cases below keeps "ALL".
		String status = "ALL";
		switch (type) {
			case PLATFORM_DAIFU:
				status = "UNPAYED";
				break;
			case PLATFORM_YIFU:
				status = "YFK";
				break;
			default:
				break;
		}
		params.put("status", status);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
            case R.id.order_item:
                MobclickAgent.onEvent(getActivity(),"订单列表_订单详情按钮");
				OrderData orderData1 = (OrderData) v.getTag();
				Intent intent = new Intent(getActivity(), PlatformOrderDetailActivity.class);
				intent.putExtra("orderNum", orderData1.getId());
				intent.putExtra("user_type", type);
				startActivity(intent);
				break;
			// Consumed with no action, so super.onClick never sees this click.
			case R.id.action_fukuan:
				break;
			default:
				super.onClick(v);
				break;
		}
	}

	@Override
	protected String getPreferenceSub() {
		// Appends the time filter, e.g. 2000 for TODAY, so each filter gets its own key.
		return super.getPreferenceSub() + mTime;
	}
}
