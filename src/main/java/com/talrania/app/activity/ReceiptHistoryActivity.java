/*
 * Lists invoice applications page by page. requestReceiptHistory posts the next 1-based page
 * number to "app/invoice/index". callback turns the "model" array into InvoiceHistoryEntity
 * objects in dataList, sets allLoaded once dataList reaches "totalRecord", advances currentPage
 * and redraws. The adapter asks for the next page when the last row is bound, guarded by allLoaded
 * and loading. Each row shows status-specific text, optional logistics details with a
 * copy-to-clipboard action, and a reused list of batch order numbers.
 */
package com.talrania.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.bean.InvoiceHistoryEntity;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReceiptHistoryActivity extends BaseActivity {
    /**
     * Number of pages loaded so far. It advances only after a successful response, so a failed
     * request asks for the same page next time.
     */
    private int currentPage = 0;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private List<InvoiceHistoryEntity> dataList = new ArrayList<>();
    /**
     * Set once dataList.size() reaches totalRecord. This class never resets it.
     */
    private boolean allLoaded = false;
    /**
     * True while a request is pending. It stops onBindViewHolder from sending a second request for
     * the same page.
     */
    private boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_history);
        initView();
        requestReceiptHistory();
    }


    private void requestReceiptHistory() {
        RequestParams rp = new RequestParams();
        // The server page is one past the loaded count. The first call sends "1"; after two
        // successful loads currentPage is 2 and "3" is sent.
        rp.put("currentPage", String.valueOf(currentPage + 1));
        loading = true;
        HttpRequestManager.sendRequestTask("app/invoice/index", rp, 1, this);
    }

    @Override
    public void callback(ResponseData data, int tag) {
        super.callback(data, tag);
        // loading is cleared before the error check, so a failed load does not block later
        // requests triggered by scrolling.
        loading = false;
        if (data.isErrorCaught()) {
            Utils.showToast(data.getErrorMessage());
        } else {
            JSONArray modelArray = data.getJsonResult().optJSONArray("model");
            // Only the first page clears the list; later pages append to it.
            if (currentPage == 0) {
                dataList.clear();
            }
            int len = modelArray.length();
            for (int i = 0; i < len; i++) {
                JSONObject itemObj = modelArray.optJSONObject(i);
                InvoiceHistoryEntity itemEntity = new InvoiceHistoryEntity(itemObj);
                dataList.add(itemEntity);
            }
            // optInt returns 0 when "totalRecord" is absent, so any response then marks allLoaded.
            // For example, with totalRecord 25, loading stops once dataList holds 25 or more
            // entries.
            int totalRecord = data.getJsonResult().optInt("totalRecord");
            if (dataList.size() >= totalRecord) {
                allLoaded = true;
            }
            currentPage++;
            // Redraws the whole list rather than notifying a range insert.
            adapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        recyclerView = findViewById(R.id.receipt_history_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void initAdapter() {
        final LayoutInflater inflater = LayoutInflater.from(this);
        adapter = new RecyclerView.Adapter() {

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                View itemView = inflater.inflate(R.layout.item_receipt_history, viewGroup, false);
                return new ReceiptHistoryViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
                ReceiptHistoryViewHolder castHolder = (ReceiptHistoryViewHolder) viewHolder;
                castHolder.bindPosition(position);
                // load the next page once the last item is shown
                if (!allLoaded && !loading && position == dataList.size() - 1) {
                    // For example, with 20 rows, binding position 19 sends this request. The
                    // loading flag prevents repeats until the response arrives, and allLoaded
                    // stops further requests after the final page.
                    requestReceiptHistory();
                }
            }

            @Override
            public int getItemCount() {
                return dataList.size();
            }
        };
    }

    /**
     * An inner, non-static class, so it reads the activity's dataList and uses the activity as its
     * Context.
     */
    class ReceiptHistoryViewHolder extends RecyclerView.ViewHolder {
        View headerPositionView;
        TextView textView1, textView2, textView3, textView5, textView6, textView7, textView8, textView9;
        LinearLayout orderContainerLayout;
        View logisticLayout;

        public ReceiptHistoryViewHolder(View itemView) {
            super(itemView);
            headerPositionView = itemView.findViewById(R.id.receipt_header_position);
            logisticLayout = itemView.findViewById(R.id.logistic_layout);
            textView1 = itemView.findViewById(R.id.textview1);
            textView2 = itemView.findViewById(R.id.textview2);
            textView3 = itemView.findViewById(R.id.textview3);
            textView5 = itemView.findViewById(R.id.textview5);
            textView6 = itemView.findViewById(R.id.textview6);
            textView7 = itemView.findViewById(R.id.textview7);
            textView8 = itemView.findViewById(R.id.textview8);
            textView9 = itemView.findViewById(R.id.textview9);

            orderContainerLayout = itemView.findViewById(R.id.order_container);

            // The listener is set once per holder and reads the view's tag at click time. The tag
            // is whatever bindPosition last stored, so it follows the row the holder currently
            // shows.
            textView9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is set only in the AGREE branch that has both a company name and a
                    // logistics code.
                    String logisticCode = v.getTag().toString();
                    ClipboardManager clipMgr = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipMgr.setText(logisticCode);
                    Utils.showToast("复制成功");
                }
            });
        }

        public void bindPosition(int position) {
            // The header spacer appears only above the first row. It is set for every position
            // because holders are reused.
            headerPositionView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            InvoiceHistoryEntity itemData = dataList.get(position);
            textView1.setText(itemData.getInvoceNum());
            textView2.setText(itemData.getCreateTime());
            textView5.setText("￥" + itemData.getApplyMoney());
            // Three branches: APPLYING, AGREE, and any other status, which is shown as a failure.
            // Each branch sets textView6 and logisticLayout explicitly, so a recycled holder does
            // not keep the previous row's visibility.
            if ("APPLYING".equals(itemData.getStatus())) {
                textView3.setText("申请中");
                textView3.setTextColor(ContextCompat.getColor(ReceiptHistoryActivity.this, R.color.colorGreen));
                textView6.setVisibility(View.GONE);
                logisticLayout.setVisibility(View.GONE);

            } else if ("AGREE".equals(itemData.getStatus())) {
                textView3.setText("申请成功");
                textView3.setTextColor(ContextCompat.getColor(ReceiptHistoryActivity.this, R.color.text_c8));
                // Logistics details appear only when both the company name and the logistics code
                // are non-empty.
                if (!TextUtils.isEmpty(itemData.getLogisticsCompanyName()) && !TextUtils.isEmpty(itemData.getLogisticCode())) {
                    textView7.setText("物流公司: " + itemData.getLogisticsCompanyName());
                    textView8.setText("物流单号: " + itemData.getLogisticCode());
                    textView9.setTag(itemData.getLogisticCode());
                    logisticLayout.setVisibility(View.VISIBLE);
                } else {
                    logisticLayout.setVisibility(View.GONE);
                }
                textView6.setVisibility(View.GONE);
            } else {
                textView3.setText("申请失败");
                textView3.setTextColor(ContextCompat.getColor(ReceiptHistoryActivity.this, R.color.text_c8));
                logisticLayout.setVisibility(View.GONE);
                // The refusal reason line is shown only when the reason is non-empty.
                if (TextUtils.isEmpty(itemData.getRefuseCause())) {
                    textView6.setVisibility(View.GONE);
                } else {
                    textView6.setVisibility(View.VISIBLE);
                    textView6.setText("失败原因：" + itemData.getRefuseCause());
                }
            }


            // reuse existing order rows, inflate missing ones and hide the surplus
            String[] subOrders = itemData.getBatchOrderNums().split(",");
            // For example, a holder that already has 3 rows and an item "A,B" reuses rows 0 and 1
            // and hides row 2. An item "A,B,C,D" reuses 3 rows and inflates one. An empty string
            // splits into one empty element, giving a single blank row.
            int childCount = orderContainerLayout.getChildCount();
            int dataLen = subOrders.length;
            LayoutInflater inflater = LayoutInflater.from(ReceiptHistoryActivity.this);
            for (int i = 0; i < dataLen; i++) {
                String itemOrderNum = subOrders[i];
                if (i < childCount) {
                    // Each child is expected to be a ConstraintLayout from receipt_order_item
                    // whose first child is the order-number TextView, as the inflate branch
                    // creates.
                    ConstraintLayout constraintLayout = (ConstraintLayout) orderContainerLayout.getChildAt(i);
                    // Needed because an earlier bind with fewer orders may have hidden this row.
                    constraintLayout.setVisibility(View.VISIBLE);
                    TextView orderTv = (TextView) constraintLayout.getChildAt(0);
                    orderTv.setText(itemOrderNum);
                } else {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflater.inflate(R.layout.receipt_order_item, null);
                    orderContainerLayout.addView(constraintLayout);
                    TextView orderTv = (TextView) constraintLayout.getChildAt(0);
                    orderTv.setText(itemOrderNum);
                }
            }
            // Rows beyond the current order count stay attached but hidden, so a later, longer
            // item can reuse them.
            if (childCount > dataLen) {
                for (int i = dataLen; i < childCount; i++) {
                    orderContainerLayout.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
    }
}
