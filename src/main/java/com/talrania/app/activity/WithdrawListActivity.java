/*
 * Shows the member's withdrawal records as a paged list and opens a record's progress page when
 * its row is tapped. onCreate sets up pull-to-refresh and the adapter, then requests the first
 * page; networkRequest asks "app/member/withdrawalinfo/list" for page currentPage + 1, and
 * callback passes the result to bindData, which appends rows and advances currentPage. The adapter
 * asks for the next page when the last row is bound. The refresh listener, callback and adapter
 * coordinate through the shared currentPage, hasMore, loading and refreshPending fields.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.wechat.WxBaseActivity;
import com.talrania.app.bean.WithdrawData;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;

import java.util.ArrayList;

/**
 * 提现记录
 */

public class WithdrawListActivity extends WxBaseActivity {
    /**
     * Number of pages already bound. Zero means nothing is loaded yet or a refresh is running, so
     * the next non-empty response replaces dataList instead of appending to it.
     */
    private int                 currentPage = 0;
    /**
     * Set by bindData from the server's totalRecord, and checked by the adapter before it asks for
     * another page.
     */
    private boolean             hasMore     = true;
    /**
     * True from networkRequest until callback runs, so a refresh and a scroll-triggered load never
     * overlap.
     */
    private boolean             loading     = false;
    /**
     * Marks a pull-to-refresh that arrived while a request was in flight; callback then drops that
     * response and restarts from page one.
     */
    private boolean             refreshPending = false;
    private RecyclerView        recyclerView;
    private SwipeRefreshLayout  swipeRefreshLayout;
    private RecyclerView.Adapter adapter;
    private ArrayList<WithdrawData> dataList  = new ArrayList<WithdrawData>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_list);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.withdraw_swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(
            new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A refresh during a request is deferred rather than sent in parallel, so two
                    // responses never race to reset the list.
                    if (loading) {
                        refreshPending = true;
                        return;
                    }
                    // Resetting to zero makes bindData clear the old rows when page one returns.
                    currentPage = 0;
                    networkRequest();
                }
            }
        );

        // The adapter has to exist before setAdapter below.
        initAdapter();
        recyclerView = (RecyclerView) findViewById(R.id.withdraw_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        networkRequest();
    }

    private void networkRequest() {
        loading = true;
        startProgressDialog();
        RequestParams params = new RequestParams();
        // The server counts pages from 1, so after two pages are bound the request asks for page
        // 3. currentPage itself only moves in bindData, after a page that is not empty.
        int thisPage = currentPage + 1;
        params.put("currentPage", "" + thisPage);
        HttpRequestManager.sendRequestTask("app/member/withdrawalinfo/list", params, 0, this);
    }

    @Override
    public void callback(ResponseData data, int tag) {
        super.callback(data, tag);
        loading = false;
        // When a refresh was queued, the response that just arrived is discarded whether it
        // succeeded or failed. The spinner stays on until the restarted page-one request answers.
        if (refreshPending) {
            refreshPending = false;
            currentPage = 0;
            networkRequest();
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        // On error currentPage is unchanged, so the next load-more asks for the same page again.
        if (data.isErrorCaught()) {
            Utils.showToast(data.getErrorMessage());
        } else {
            bindData(data.getJsonResult());
        }
    }

    private void bindData(BaseJSONObject jsonResult) {
        // A missing or empty "model" array leaves dataList, currentPage and hasMore as they were,
        // so a refresh that returns no rows keeps the old rows on screen.
        BaseJSONArray jsonArray = jsonResult.optBaseJSONArray("model");
        int totalRecord = jsonResult.optInt("totalRecord");
        if (jsonArray != null && jsonArray.length() > 0) {
            int length = jsonArray.length();
            if (currentPage == 0) {
                dataList.clear();
            }
            for (int i = 0; i < length; i++) {
                WithdrawData data = new WithdrawData(jsonArray.getJSONObject(i));
                dataList.add(data);
            }
            currentPage++;
            // For example, with totalRecord 25 and pages of 10 rows, the size reaches 25 after the
            // third page and paging stops.
            if (dataList.size() >= totalRecord) {
                hasMore = false;
            } else {
                hasMore = true;
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The click listener is attached once per holder and reads the record number from the row tag
     * set in bindPosition, so it follows whichever record the row currently shows.
     */
    private class ListViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mItemLayout;
        private TextView    mWithdrawMoney;
        private TextView    mCreateTime;
        private TextView    mStatus;

        public ListViewHolder(View itemView) {
            super(itemView);
            mItemLayout = (LinearLayout) itemView.findViewById(R.id.withdraw_list_layout);
            mWithdrawMoney = (TextView) itemView.findViewById(R.id.withdraw_list_money);
            mCreateTime = (TextView) itemView.findViewById(R.id.withdraw_list_time);
            mStatus = (TextView) itemView.findViewById(R.id.withdraw_list_status);

            mItemLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String withdrawalNum = v.getTag().toString();
                        Intent intent = new Intent(WithdrawListActivity.this, WithdrawScheduleActivity.class);
                        intent.putExtra(WithdrawScheduleActivity.WITHDRAW_NUM, withdrawalNum);
                        startActivity(intent);
                    }
                }
            );
        }

        public void bindPosition(int position) {
            WithdrawData historyData = dataList.get(position);

            mItemLayout.setTag(historyData.getWithdrawalNum());
            // The money string must be a whole number, because Long.parseLong throws otherwise;
            // Utils.convertToYuan formats it for display.
            mWithdrawMoney.setText(Utils.convertToYuan(Long.parseLong(historyData.getMoney())));
            mCreateTime.setText(historyData.getCreateTime());
            // Each known status code maps to a Chinese label; any other value leaves the label
            // text unchanged.
            String status = historyData.getStatus();
            if ("NEW".equals(status)) {
                mStatus.setText("待审核");
            } else if ("APPROVED".equals(status)) {
                mStatus.setText("审核通过");
            } else if ("REJECTED".equals(status)) {
                mStatus.setText("已驳回");
            } else if ("TRADE_SUCCESS".equals(status)) {
                mStatus.setText("提现成功");
            } else if ("TRADE_FAIL".equals(status)) {
                mStatus.setText("提现失败");
            }
        }
    }

    private void initAdapter() {
        final LayoutInflater inflater = LayoutInflater.from(this);
        adapter = new RecyclerView.Adapter() {

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = inflater.inflate(R.layout.item_withdraw_list, parent, false);
                return new ListViewHolder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ListViewHolder viewHolder = (ListViewHolder) holder;
                // The last-row test compares against dataList.size() - 1, so an empty list never
                // triggers load-more. Pages then come only from onCreate or a refresh.
                viewHolder.bindPosition(position);
                // 滑到最后一项时加载下一页
                if (position == dataList.size() - 1 && hasMore && !loading) {
                    // This fires each time the last row is bound while hasMore is true and no request is pending.
                    networkRequest();
                }
            }

            @Override
            public int getItemCount() {
                return dataList.size();
            }
        };
    }

}
