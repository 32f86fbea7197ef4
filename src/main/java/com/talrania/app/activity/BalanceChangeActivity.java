/*
 * Lists balance change records fetched page by page from "app/memberAccount/record/list" into a
 * RecyclerView with pull-to-refresh. currentPage counts the pages already bound;
 * requestHistoryData asks for currentPage + 1, and bindData appends the rows and advances the
 * counter. Pull-to-refresh resets the counter to 0 so the next reply replaces the list. Binding
 * the last row fetches the next page when hasMore is set and no request is in flight. An empty
 * first page shows the empty view instead of rows.
 */
package com.talrania.app.activity;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.bean.BalanceData;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.EmptyView;

import java.util.ArrayList;

public class BalanceChangeActivity extends BaseActivity {

    /**
     * Tag that callback matches to recognise the record-list reply.
     */
    private static final int HTTP_TAG_RECORD = 102;
    private EmptyView mEmpty;
    private RecyclerView.Adapter adapter;
    private RecyclerView recyclerview;
    private ArrayList<BalanceData> dataList = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Number of pages already bound. A value of 0 means the next reply replaces the list instead
     * of appending to it.
     */
    private int currentPage = 0;
    private boolean hasMore = true;
    /**
     * Set when a request starts and cleared when its reply arrives, so binding the last row cannot
     * start a second request for the same page.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_change);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.balance_swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes requestHistoryData ask for page 1 and makes bindData clear
                // the old rows.
                currentPage = 0;
                requestHistoryData();
            }
        });

        // The adapter is built before it is attached below, and the first request is sent last, so
        // any reply finds the adapter in place.
        initAdapter();
        recyclerview = (RecyclerView) findViewById(R.id.balance_recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mEmpty = (EmptyView) findViewById(R.id.empty);
        recyclerview.setAdapter(adapter);
        requestHistoryData();
    }

    private void requestHistoryData(){
        isLoading = true;
        startProgressDialog();
        RequestParams rp = new RequestParams();
        // Server pages start at 1. For example, with two pages bound (currentPage 2), this asks
        // for page 3.
        int thisPage = currentPage + 1;
        rp.put("currentPage", "" + thisPage);
        HttpRequestManager.sendRequestTask("app/memberAccount/record/list", rp, HTTP_TAG_RECORD, this);
    }

    @Override
    public void callback(ResponseData responseData, int tag) {
        // The refresh spinner stops on every reply, whether it succeeded or failed.
        super.callback(responseData, tag);
        swipeRefreshLayout.setRefreshing(false);
        switch (tag) {
            case HTTP_TAG_RECORD:
                // Also cleared on error, with currentPage unchanged, so a later bind of the last
                // row requests the same page again.
                isLoading = false;
                if(responseData.isErrorCaught()){
                    stopProgressDialog();
                    Utils.showToast(responseData.getErrorMessage());
                }
                else{
                    bindData(responseData.getJsonResult());
                }
                break;
        }

    }

    private void bindData(BaseJSONObject jsonResult) {
        BaseJSONArray jsonArray = jsonResult.optBaseJSONArray("model");
        // optInt gives 0 when totalRecord is missing, which sets hasMore to false after the first
        // non-empty page.
        int totalRecord = jsonResult.optInt("totalRecord");
        if (jsonArray != null && jsonArray.length() > 0) {
            if (currentPage == 0) {
                dataList.clear();
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                BalanceData balanceData = new BalanceData(jsonArray.getJSONObject(i));
                dataList.add(balanceData);
            }
            currentPage ++;
            // Example: with totalRecord 25, a list of 20 rows keeps hasMore true, and a list of 25
            // rows sets it false.
            if(dataList.size() >= totalRecord){
                hasMore = false;
            }
            else{
                hasMore = true;
            }
            adapter.notifyDataSetChanged();
            mEmpty.setVisibility(View.GONE);
        } else {
            // An empty reply for a later page leaves the rows and hasMore as they are. Only an
            // empty first page clears the list and shows the empty view.
            if (currentPage == 0) {
                dataList.clear();
                adapter.notifyDataSetChanged();
                mEmpty.setEmptyDrawable(ContextCompat.getDrawable(this, R.drawable.balance_no_data));
                mEmpty.bindEmpty("还没有任何明细哦~");
                mEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initAdapter() {
        final LayoutInflater inflater = LayoutInflater.from(this);
        adapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = inflater.inflate(R.layout.item_balance, parent, false);
                BalanceViewHolder holder = new BalanceViewHolder(itemView);
                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                BalanceViewHolder viewHolder = (BalanceViewHolder) holder;
                viewHolder.bindPosition(position);
                // Load the next page once the last item is shown
                if(position == dataList.size() - 1 && hasMore && !isLoading){
                    requestHistoryData();
                }
            }

            @Override
            public int getItemCount() {
                return dataList.size();
            }
        };
    }


    private class BalanceViewHolder extends RecyclerView.ViewHolder {

        TextView recodeTypeTv;
        TextView createTimeTv;
        TextView changeMoneyTv;

        public BalanceViewHolder(View itemView) {
            super(itemView);
            recodeTypeTv = (TextView) itemView.findViewById(R.id.balance_record_type);
            createTimeTv = (TextView) itemView.findViewById(R.id.balance_change_time);
            changeMoneyTv = (TextView) itemView.findViewById(R.id.balance_change_money);
        }

        public void bindPosition(int position) {
            BalanceData balanceData = dataList.get(position);
            String recordType = balanceData.getRecordType();
            bindType(recordType);
            createTimeTv.setText(balanceData.getCreateTime());
            String preStr = "";
            String operateType = balanceData.getOperateType();
            // INCREASE gets a plus sign, and every other operate type is shown with a minus sign.
            // For example, INCREASE with an update of 50.00 shows "+50.00".
            if(operateType.equals("INCREASE")){
                preStr = "+";
            }
            else{
                preStr = "-";
            }
            changeMoneyTv.setText(preStr + balanceData.getBalanceUpdate());

        }

        private void bindType(String recordType){
            // Maps the four known record types to their labels. Other types clear the label.
            if("RECHARGE".equals(recordType)){
                recodeTypeTv.setText("钱包充值");
            }
            else if("WITHDRAW".equals(recordType)){
                recodeTypeTv.setText("钱包退款");
            }
            else if("PURCHASE".equals(recordType)){
                recodeTypeTv.setText("支付订单");
            }
            else if("REFUND".equals(recordType)){
                recodeTypeTv.setText("订单退款");
            }
            else{
                recodeTypeTv.setText("");
            }
        }
    }
}
