/*
 * Fetches the signed-in user's membership purchase records and lists them on screen. onCreate
 * sends one request tagged 1, and the shared callback hands the JSON result to a VipBuyHistory
 * bean. Its model list backs the inner Adapter, which fills one inflated row per record with the
 * level heading, fee, validity period, pay time and record number.
 */
package com.talrania.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.bean.VipBuyHistory;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.StringUtils;

import java.util.List;

import org.json.JSONObject;

public class VipBuyHistoryActivity extends BaseActivity {

    private VipBuyHistory vipBuyHistory;
    private ListView listView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_buy_history);
        // The login type from the application singleton is the only parameter, and this activity
        // itself receives the reply.
        RequestParams params = new RequestParams();
        params.put("loginType", MzdkApplicationLike.getInstance().getLoginType());
        HttpRequestManager.sendRequestTask("app/user/recharge/list", params, 1, this);
    }

    @Override
    public void callback(ResponseData data, int tag) {
        // The whole JSON result is wrapped, so the list comes from the bean's parsing of the model
        // data.
        JSONObject modelObj = data.getJsonResult();
        vipBuyHistory = new VipBuyHistory(modelObj);
        if (vipBuyHistory != null) {
            Adapter adapter = new Adapter(VipBuyHistoryActivity.this, R.layout.item_vip_history, vipBuyHistory.getModel());
            // The list view is looked up only here, so it gets an adapter only after a response
            // has arrived.
            listView = (ListView) findViewById(R.id.vip_buy_history_list_view);
            listView.setAdapter(adapter);
        }
    }

    /**
     * Row adapter over VipBuyHistory.ModelBean items, keeping the row layout id so getView can
     * inflate it.
     */
    class Adapter extends ArrayAdapter {

        private final int resourceId;

        public Adapter(Context context, int resource, List<VipBuyHistory.ModelBean> objects) {
            super(context, resource, objects);
            resourceId = resource;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            VipBuyHistory.ModelBean modelBean = (VipBuyHistory.ModelBean) getItem(position);

            // The row is inflated from resourceId with no parent, so every call builds a new row
            // view.
            View view = LayoutInflater.from(getContext()).inflate(resourceId, null);

            TextView head_text = (TextView) view.findViewById(R.id.head_text);
            TextView recordNum = (TextView) view.findViewById(R.id.recordNum);
            TextView payTime = (TextView) view.findViewById(R.id.payTime);
            TextView startTime = (TextView) view.findViewById(R.id.startTime);
            TextView rechargeFee = (TextView) view.findViewById(R.id.rechargeFee);

            // Only the level types GOLD and DIAMOND pick a heading; any other value leaves the
            // layout's default text.
            if ("GOLD".equals(modelBean.getLevelType())) {
                head_text.setText("黄金会员一年年费");
            } else if ("DIAMOND".equals(modelBean.getLevelType())) {
                head_text.setText("钻石会员一年年费");
            }
            // The fee is divided by 100 before StringUtils.formatDouble formats it behind the
            // currency sign.
            rechargeFee.setText("¥ " + StringUtils.formatDouble(modelBean.getRechargeFee() / 100));
            // Both times must be longer than ten characters; the first ten of each are then joined
            // by the separator, otherwise the start-time view keeps its layout text.
            if(modelBean.getStartTime().length()>10 && modelBean.getEndTime().length() > 10){
                startTime.setText(modelBean.getStartTime().substring(0,10) + "至" + modelBean.getEndTime().substring(0,10));
            }
            payTime.setText(modelBean.getPayTime());

            recordNum.setText(modelBean.getRecordNum());


            return view;
        }
    }
}
