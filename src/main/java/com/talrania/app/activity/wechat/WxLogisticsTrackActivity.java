/*
 * Shows shipment tracking for the ids passed in the "logisticsIds" extra, labelling every row with
 * the "logisticsCompanyName" extra. onCreate sends a "logistics/get" request with those ids and
 * shows the refresh spinner until the callback arrives. The callback turns each key of the
 * response's "model" object into one row built from that key's array. Pull-to-refresh clears the
 * rows and requests again, and isRequesting lets only one request run at a time.
 */
package com.talrania.app.activity.wechat;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.bean.LogisticsOrderData;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.WxLogisticsTrackView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WxLogisticsTrackActivity extends WxBaseActivity {

    private List<LogisticsOrderData> dataList = new ArrayList<>();

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    private String mLogisticsCompanyName;
    private String mLogisticsIds;

    private RecyclerView.Adapter adapter;

    /**
     * Stays true from sending until callback, so further calls to requestLogisticsData are ignored
     * meanwhile.
     */
    private boolean isRequesting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_logistics);

        mLogisticsCompanyName = getIntent().getStringExtra("logisticsCompanyName");
        mLogisticsIds = getIntent().getStringExtra("logisticsIds");

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.logistic_refresh);
        // Posted so the spinner is turned on after the layout has been attached. Setting it
        // directly in onCreate may not show it.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Old rows are cleared before the new request. If a request is already running, no
                // second one is sent, and the running one refills the list.
                dataList.clear();
                adapter.notifyDataSetChanged();
                requestLogisticsData();
            }
        });

        initAdapter();
        recyclerView = (RecyclerView) findViewById(R.id.logistic_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        requestLogisticsData();
    }

    private void requestLogisticsData() {
        if (!isRequesting) {
            isRequesting = true;
            RequestParams params = new RequestParams();
            params.put("ids", mLogisticsIds);
            // Request type 1 is passed to the callback. This class does not check it.
            HttpRequestManager.sendRequestTask("logistics/get", params, 1, this);
        }
    }

    @Override
    public void callback(ResponseData response, int requestType) {
        // The super call dismisses the progress dialog. The flag and spinner are reset whether the
        // request succeeded or failed.
        super.callback(response, requestType);
        isRequesting = false;
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
            }
        });
        if (response.isErrorCaught()) {
            Utils.showToast(response.getErrorMessage());
        } else {
            BaseJSONObject companyObject = response.getJsonResult().optBaseJSONObject("model");
            Iterator<String> idIterator = companyObject.keys();
            if (idIterator != null) {
                // Rows follow the key order of the JSON object and are appended to the list. For
                // example, model {"A1":[…],"B2":[…]} adds two rows with ids A1 and B2, both
                // labelled with the same company name.
                while (idIterator.hasNext()) {
                    String logisticsId = idIterator.next();

                    LogisticsOrderData logisticsOrderData = new LogisticsOrderData(mLogisticsCompanyName, logisticsId, companyObject.optBaseJSONArray(logisticsId));
                    dataList.add(logisticsOrderData);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void initAdapter() {
        adapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                WxLogisticsTrackView logisticsTrackView = new WxLogisticsTrackView(WxLogisticsTrackActivity.this);
                return new LogisticsViewHolder(logisticsTrackView);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                WxLogisticsTrackView logisticsTrackView = (WxLogisticsTrackView) holder.itemView;
                LogisticsOrderData logisticsOrderData = dataList.get(position);
                // Only the first row gets true for the second argument and is drawn without a top
                // divider. Every later row has the divider.
                logisticsTrackView.bindData(logisticsOrderData, position == 0);
                logisticsTrackView.showTopDivider(position != 0);
            }

            @Override
            public int getItemCount() {
                return dataList.size();
            }

        };
    }

    /**
     * Holds only the item view. Binding casts itemView back to WxLogisticsTrackView.
     */
    class LogisticsViewHolder extends RecyclerView.ViewHolder {

        public LogisticsViewHolder(View itemView) {
            super(itemView);
        }

    }
}
