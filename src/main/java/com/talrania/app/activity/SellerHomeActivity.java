/*
 * Shows a seller dashboard of seven counters and sends each tile tap to an order, reservation,
 * after-sale or bill screen. onCreate wires the click targets and caches the seven count views.
 * Each time the screen returns to the foreground, onResume sends one count request on request code
 * 1, and callback fills the counters from the "model" object of the reply. onClick builds at most
 * one Intent per tap and starts it after the switch, while the logout tile ends the seller session
 * instead of navigating.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.bean.Action;
import com.talrania.app.home.my.serv.BillListActivity;
import com.talrania.app.home.my.serv.OrderTuikuanActivity;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.PreferenceUtils;

public class SellerHomeActivity extends BaseActivity implements View.OnClickListener{

    /**
     * In order, tv1 to tv7 show today, yesterday, purchase unpaid, purchase paid, reserve unpaid,
     * reserve checked and reserve tail-check counts, as written by callback.
     */
    private TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_home);

        findViewById(R.id.seller_manage_today).setOnClickListener(this);
        findViewById(R.id.seller_manage_yesterday).setOnClickListener(this);
        findViewById(R.id.seller_manage_not_pay).setOnClickListener(this);
        findViewById(R.id.seller_manage_paid).setOnClickListener(this);

        findViewById(R.id.seller_unaudited).setOnClickListener(this);
        findViewById(R.id.seller_audited).setOnClickListener(this);
        findViewById(R.id.seller_end_pay).setOnClickListener(this);

        findViewById(R.id.seller_after_sale).setOnClickListener(this);
        findViewById(R.id.seller_trading_history).setOnClickListener(this);

        findViewById(R.id.action_logout).setOnClickListener(this);

        tv1 = (TextView) findViewById(R.id.seller_num1);
        tv2 = (TextView) findViewById(R.id.seller_num2);
        tv3 = (TextView) findViewById(R.id.seller_num3);
        tv4 = (TextView) findViewById(R.id.seller_num4);
        tv5 = (TextView) findViewById(R.id.seller_num5);
        tv6 = (TextView) findViewById(R.id.seller_num6);
        tv7 = (TextView) findViewById(R.id.seller_num7);
    }

    @Override
    public void onClick(View v) {
        // Stays null for the logout tile and for any unmatched id, so the guard after the switch
        // starts nothing in those cases.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.seller_manage_today:
                intent = new Intent(this, PlatformOrderListActivity.class);
                // platform_order_time tells the list which tile opened it: 2000 here and 3000 for
                // yesterday. The two purchase tiles share 1000 and use orderPage to pick the
                // starting tab, 0 or 1.
                intent.putExtra("platform_order_time", 2000);
                break;

            case R.id.seller_manage_yesterday:
                intent = new Intent(this, PlatformOrderListActivity.class);
                intent.putExtra("platform_order_time", 3000);
                break;

            case R.id.seller_manage_not_pay:
                intent = new Intent(this, PlatformOrderListActivity.class);
                intent.putExtra("platform_order_time", 1000);
                intent.putExtra("orderPage", 0);
                break;

            case R.id.seller_manage_paid:
                intent = new Intent(this, PlatformOrderListActivity.class);
                intent.putExtra("platform_order_time", 1000);
                intent.putExtra("orderPage", 1);
                break;

            case R.id.seller_unaudited:
                intent = new Intent(this, ReserveListActivity.class);
                // sellerEntrance marks that the reservation list was opened from this dashboard,
                // and currentPage 0, 1 or 2 selects its tab.
                intent.putExtra("sellerEntrance", true);
                intent.putExtra("currentPage", 0);
                break;

            case R.id.seller_audited:
                intent = new Intent(this, ReserveListActivity.class);
                intent.putExtra("sellerEntrance", true);
                intent.putExtra("currentPage", 1);
                break;

            case R.id.seller_end_pay:
                intent = new Intent(this, ReserveListActivity.class);
                intent.putExtra("sellerEntrance", true);
                intent.putExtra("currentPage", 2);
                break;

            case R.id.seller_after_sale:
                intent = new Intent(this, OrderTuikuanActivity.class);
                // Action.PLATFORM is passed to both the after-sale list and the bill list below.
                intent.putExtra("action", Action.PLATFORM);
                break;

            case R.id.seller_trading_history:
                intent = new Intent(this, BillListActivity.class);
                intent.putExtra("action", Action.PLATFORM);
                break;

            case R.id.action_logout:
                // Ends the app session, clears the seller flag that SellerLoginActivity set and
                // closes the dashboard, with no screen opened afterwards.
                MzdkApplicationLike.getInstance().doExit();
                PreferenceUtils.setIsSeller(false);
                finish();

                break;
        }

        if (null != intent) {
            startActivity(intent);
        }
    }

    @Override
    public void onResume(){
        super.onResume();

        // The count request carries no parameters. Because it runs on every resume, the counts
        // refresh after the user returns from any list screen. Request code 1 is the only code
        // this activity sends, so callback does not branch on it.
        RequestParams param = new RequestParams();
        HttpRequestManager.sendRequestTask("app/platform/purchase/saleDelegate/orderCount", param,
                1, this);
    }

    @Override
    public void callback(ResponseData data, int requestCode) {
        super.callback(data, requestCode);

        // Drops the reply once the activity is finishing, since the views it would fill are going
        // away.
        if (this == null || isFinishing()) {
            return;
        }

        // On an error reply the counters keep their previous text. optInt yields 0 for a missing
        // key, so an absent counter shows "0".
        if(!data.isErrorCaught()) {
            BaseJSONObject modelObj = data.getJsonResult().optBaseJSONObject("model");
            int todayCount = modelObj.optInt("todayCount");
            int yesterdayCount = modelObj.optInt("yesterdayCount");
            int purchaseUnpayedCount = modelObj.optInt("purchaseUnpayedCount");
            int purchasePayedCount = modelObj.optInt("purchasePayedCount");
            int reserveUnpayedCount = modelObj.optInt("reserveUnpayedCount");
            int reserveCheckedCount = modelObj.optInt("reserveCheckedCount");
            int reserveTailCheckCount = modelObj.optInt("reserveTailCheckCount");

            // Concatenating with "" turns the int into text, so 12 becomes "12". Passing the int
            // alone would make setText treat it as a string resource id.
            tv1.setText(""+todayCount);
            tv2.setText(""+yesterdayCount);
            tv3.setText(""+purchaseUnpayedCount);
            tv4.setText(""+purchasePayedCount);
            tv5.setText(""+reserveUnpayedCount);
            tv6.setText(""+reserveCheckedCount);
            tv7.setText(""+reserveTailCheckCount);
        }
    }
}
