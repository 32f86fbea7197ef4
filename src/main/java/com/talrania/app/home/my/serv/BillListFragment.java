/*
 * Shows a paged list of bills, and each bill can be expanded in place to show its sub-orders. The
 * fetched bills live in billDataList. indexList holds one ViewIndex per visible row, which points
 * into that list by mainIndex and, for sub-order rows, by subIndex. The adapter reads only
 * indexList for row count and row type. netWorkRequest runs on create, on pull-to-refresh and when
 * the last row is bound; callback then appends the page, rebuilds indexList and redraws. The
 * loading flag keeps a second page request from starting while one is pending.
 */
package com.talrania.app.home.my.serv;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.BillData;
import com.talrania.app.fragment.BaseFragment;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.order.OrdersDetailActivity;
import com.talrania.app.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class BillListFragment extends BaseFragment{

    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Rows in display order. constructViewIndex rebuilds this list from scratch whenever a page
     * arrives, so any expanded bills close again at that point.
     */
    private List<ViewIndex> indexList = new ArrayList<>();
    private ArrayList<BillData> billDataList = new ArrayList<BillData>();
    private int currentPage = 0;//作为参数发给服务器，都是从第1页开始
    /**
     * Turns false once the loaded bill count reaches the server's totalRecord, and then
     * onBindViewHolder stops asking for more pages.
     */
    private boolean hasMore = true;
    private boolean loading = false;
    private Action mAction;
    private EmptyView mEmpty;

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bill_list, null);
        swipeRefreshLayout = v.findViewById(R.id.bill_swipe_refresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPink);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes callback clear the old bills before it adds the first page
                // again, instead of appending to them.
                currentPage = 0;
                netWorkRequest();
            }
        });
        recyclerView = v.findViewById(R.id.bill_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mEmpty = v.findViewById(R.id.common_empty_view);

        final LayoutInflater thisInflater = LayoutInflater.from(getActivity());
        //bill表头点击事件
        final View.OnClickListener mainIndexClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBindViewHolder set this tag, so it is the ViewIndex of the row's current
                // position.
                ViewIndex viewIndex = (ViewIndex) v.getTag();
                int mainIndex = viewIndex.mainIndex;
                // ViewIndex keeps Object's identity equals, so this finds this exact row object
                // and not just one with equal fields.
                int startPos = indexList.indexOf(viewIndex);
                if (startPos < 0) {
                    throw new RuntimeException("index错误");
                }
                if (viewIndex.open) {//要关闭
                    viewIndex.open = false;
                    // Sub-order rows sit right after their bill and share its mainIndex, so
                    // removing at the same position until a different mainIndex appears drops
                    // exactly those rows. For rows [b0, b1, b1s0, b1s1, b2], closing b1 removes
                    // position 2 twice and stops at b2.
                    int pos = startPos + 1;
                    while (pos < indexList.size()) {
                        if (indexList.get(pos).mainIndex == mainIndex) {
                            indexList.remove(pos);
                        } else {
                            break;
                        }
                    }
                } else {
                    viewIndex.open = true;
                    // A bill row's mainIndex equals its position in billDataList, as set in
                    // constructViewIndex.
                    BillData billData = billDataList.get(mainIndex);
                    List<BillData.SubOrder> subOrderList = billData.getSubOrderList();
                    ViewIndex expand;
                    // Each row goes after the previous one, so the sub-orders keep their order.
                    for (int i = 0; i < subOrderList.size(); i++) {//子订单展开
                        expand = new ViewIndex();
                        expand.mainIndex = mainIndex;
                        expand.subIndex = i;
                        indexList.add(startPos + 1 + i, expand);
                    }
                }
                // The whole set is redrawn because rows were inserted or removed at varying
                // positions.
                adapter.notifyDataSetChanged();
            }
        };
        final View.OnClickListener subIndexClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewIndex idx = (ViewIndex) v.getTag();
                Intent intent = new Intent(getActivity(), OrdersDetailActivity.class);
                // The detail screen receives batchOrderId under the "orderNum" extra, not the
                // orderNum shown on the row.
                String orderNum = billDataList.get(idx.mainIndex).getSubOrderList().get(idx.subIndex).batchOrderId;
                intent.putExtra("orderNum", orderNum);
                startActivity(intent);
            }
        };
        adapter = new RecyclerView.Adapter() {
            static final int VIEW_TYPE_BILL = 0;
            static final int VIEW_TYPE_EXPAND = 1;

            @Override
            public int getItemViewType(int position) {
                ViewIndex viewIndex = indexList.get(position);
                // Bill rows keep the default subIndex of -1. Only rows added on expand carry a
                // sub-order index of 0 or more.
                if (viewIndex.subIndex < 0) {
                    return VIEW_TYPE_BILL;
                }
                return VIEW_TYPE_EXPAND;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each row type gets its own click listener when created, and both listeners rely
                // on the tag set at bind time.
                if (viewType == VIEW_TYPE_BILL) {
                    View billItem = thisInflater.inflate(R.layout.item_bill_list, parent, false);
                    billItem.setOnClickListener(mainIndexClickListener);
                    return new BillViewHolder(billItem);
                } else {
                    View billItem = thisInflater.inflate(R.layout.item_bill_expand, parent, false);
                    billItem.setOnClickListener(subIndexClickListener);
                    return new ExpandHolder(billItem);
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ViewIndex idx = indexList.get(position);
                // The tag is set on every bind because recycled views move between positions.
                holder.itemView.setTag(idx);
                if (holder instanceof BillViewHolder) {
                    BillData billData = billDataList.get(idx.mainIndex);
                    BillViewHolder vh = (BillViewHolder) holder;
                    vh.num.setText("流水号：" + billData.getDealNum());
                    vh.time.setText(billData.getTradeTime());
                    vh.money.setText("¥" + billData.getPayPrice());
                    vh.status.setText(billData.getTradeStatus());
                } else {
                    ExpandHolder vh = (ExpandHolder) holder;
                    BillData billData = billDataList.get(idx.mainIndex);
                    BillData.SubOrder subOrder = billData.getSubOrderList().get(idx.subIndex);
                    vh.orderNumTv.setText("订单号：" + subOrder.orderNum);
                    vh.moneyTv.setText("¥" + subOrder.money);
                }
                // Binding the last row triggers the next page. hasMore and loading keep it from
                // firing when the list is complete or a request is already pending.
                if (position == indexList.size() - 1 && hasMore && !loading) {
                    netWorkRequest();
                }
            }

            @Override
            public int getItemCount() {
                return indexList.size();
            }
        };
        recyclerView.setAdapter(adapter);
        // The fragment expects an "action" argument. getListAction uses it to pick the endpoint,
        // so it must be read before the first request.
        mAction = (Action) getArguments().getSerializable("action");
        netWorkRequest();
        return v;
    }

    @Override
    public String getTitle() {
        return "现货单明细";
    }

    @Override
    protected void netWorkRequest() {
        super.netWorkRequest();
        // Set before sending and cleared in callback, whether or not the response is usable.
        loading = true;
        RequestParams params = new RequestParams();
        // Example: after two pages have loaded, currentPage is 2, so this asks for page 3.
        params.put("currentPage", "" + (currentPage + 1));
        // callback switches on tag 100 to recognise this response.
        HttpRequestManager.sendRequestTask(getListAction(), params, 100, this);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void callback(ResponseData responseData, int tag) {
        super.callback(responseData, tag);
        // Cleared first, so a response that arrives after the screen has gone, or that carries no
        // data, still lets later requests start.
        loading = false;
        if(getActivity()==null||getActivity().isFinishing()){
            return;
        }
        // Stops the refresh spinner for every response that gets this far, including failed ones.
        swipeRefreshLayout.setRefreshing(false);
        if (responseData == null || responseData.getJsonResult() == null) {
            return;
        }
        switch (tag) {
            case 100:
                final BaseJSONObject jsonResult = responseData.getJsonResult();
                BaseJSONArray baseJSONArray = jsonResult.optBaseJSONArray("model");
                final int totalRecord = jsonResult.optInt("totalRecord");
                if (baseJSONArray != null && baseJSONArray.length() > 0) {
                    mEmpty.setVisibility(View.GONE);
                    // A page-0 response replaces the list (first load or refresh), while later
                    // pages append to it.
                    if (currentPage == 0) {
                        billDataList.clear();
                    }
                    int length = baseJSONArray.length();
                    for (int i = 0; i < length; i++) {
                        BillData billData = new BillData(baseJSONArray.getJSONObject(i));
                        billDataList.add(billData);
                    }
                    currentPage++;
                    // Example: with totalRecord 25 and pages of 10, hasMore stays true at 10 and
                    // 20 bills and turns false at 25.
                    hasMore = billDataList.size() < totalRecord;
                    // The rebuild gives one closed bill row per loaded bill, with mainIndex 0 to
                    // n-1.
                    constructViewIndex(billDataList);
                    adapter.notifyDataSetChanged();
                }else {
                    // An empty first page means there is no data at all, so the list is emptied
                    // and the empty view shown. An empty later page leaves the current rows as
                    // they are.
                    if (currentPage == 0){
                        mEmpty.setEmptyDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.img_no_data));
                        mEmpty.bindEmpty("暂时没有数据哦");
                        mEmpty.setVisibility(View.VISIBLE);
                        billDataList.clear();
                        constructViewIndex(billDataList);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    class BillViewHolder extends RecyclerView.ViewHolder {

        TextView num, time, money, status;

        public BillViewHolder(@NonNull View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.bill_status);
            money = itemView.findViewById(R.id.bill_money);
            num = itemView.findViewById(R.id.bill_num);
            time = itemView.findViewById(R.id.bill_time);
        }
    }

    class ExpandHolder extends RecyclerView.ViewHolder{

        TextView orderNumTv,moneyTv;

        public ExpandHolder(@NonNull View itemView) {
            super(itemView);
            orderNumTv = itemView.findViewById(R.id.orderNumTv);
            moneyTv = itemView.findViewById(R.id.moneyTv);
        }
    }

    /**
     * Action.PLATFORM selects the platform endpoint. Any other action, including null, gets the
     * other path.
     */
    protected String getListAction() {
        if (mAction == Action.PLATFORM) {
            return "app/platform/purchase/dealInfo/index";
        } else {
            return "app/purchase/dealInfo/indexV5";
        }
    }

    /**
     * Produces bill rows only, all closed, each with mainIndex equal to its position in data.
     */
    private void constructViewIndex(List<BillData> data) {
        int length = data.size();
        indexList = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            ViewIndex viewIndex = new ViewIndex();
            viewIndex.mainIndex = i;
            indexList.add(viewIndex);
        }
    }


    public static class ViewIndex {
        int mainIndex = -1;//当前View对应的流水号索引。初始化为负数说明没有对应的流水号
        /**
         * -1 marks a bill row. Sub-order rows hold their position in that bill's sub-order list.
         */
        int subIndex = -1;
        boolean open = false;//true表示展开
    }
}
