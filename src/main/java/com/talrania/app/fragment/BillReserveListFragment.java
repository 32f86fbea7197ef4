/*
 * Shows a paged list of reserve bills in which tapping a bill row expands or collapses its sub
 * orders, and tapping a sub order opens its detail page. Fetched bills accumulate in billDataList,
 * while indexList maps each visible row to a bill or a sub order and is what the adapter actually
 * draws. netWorkRequest asks for the next page and callback appends the results, rebuilds
 * indexList and refreshes the adapter. The initial load, swipe-to-refresh and binding the last row
 * all trigger requests, and the loading flag keeps the last-row trigger from stacking them.
 */
package com.talrania.app.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.ReserveBillData;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.order.OrdersDetailActivity;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class BillReserveListFragment extends BaseFragment {
    private RecyclerView.Adapter adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * One entry per visible row, in display order. It is rebuilt from scratch by
     * constructViewIndex, so any expanded rows collapse whenever a page arrives.
     */
    private List<ViewIndex> indexList = new ArrayList<>();
    private ArrayList<ReserveBillData> billDataList = new ArrayList<>();
    /**
     * Count of pages already loaded. The request asks for currentPage + 1, so 0 means nothing has
     * been loaded yet and the first request asks for page 1.
     */
    private int currentPage = 0;
    /**
     * Cleared once billDataList holds at least totalRecord items, which stops the last-row trigger
     * from fetching further pages.
     */
    private boolean hasMore = true;
    private boolean loading = false;
    private EmptyView mEmpty;
    private Action mAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill_list, null);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.bill_swipe_refresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPink);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes the next response replace billDataList instead of appending
                // to it.
                currentPage = 0;
                netWorkRequest();
            }
        });

        recyclerView = (RecyclerView) view.findViewById(R.id.bill_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mEmpty = view.findViewById(R.id.emptyView);
        final LayoutInflater thisInflater = LayoutInflater.from(getActivity());

        // Expands or collapses the sub orders of a bill row
        final View.OnClickListener mainIndexClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewIndex viewIndex = (ViewIndex) v.getTag();
                int mainIndex = viewIndex.mainIndex;

                // indexOf compares by identity because ViewIndex does not override equals, so this
                // finds the exact row object stored in the clicked view's tag.
                int aimIndex = indexList.indexOf(viewIndex);
                if (aimIndex < 0) {
                    throw new RuntimeException("index错误");
                }

                if (viewIndex.open) {
                    viewIndex.open = false;
                    // i is never advanced because each remove shifts the next row into position i.
                    // The loop stops at the next bill row, whose mainIndex differs, or at the end
                    // of the list.
                    int i = aimIndex + 1;
                    while (i < indexList.size() && mainIndex == indexList.get(i).mainIndex) {
                        indexList.remove(i);
                    }
                } else {
                    viewIndex.open = true;
                    // For example, with aimIndex 2 and three sub orders, the new rows land at
                    // positions 3, 4 and 5 directly under the bill.
                    List<ReserveBillData.SubOrder> subOrderList = billDataList.get(mainIndex).getSubOrderList();
                    for (int i = 0; i < subOrderList.size(); i++) {
                        ViewIndex newIndex = new ViewIndex();
                        newIndex.mainIndex = mainIndex;
                        newIndex.subIndex = i;
                        // Each sub row is inserted below the one added before it, so the sub
                        // orders keep their order.
                        indexList.add(aimIndex + 1 + i, newIndex);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        };

        final View.OnClickListener subIndexClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewIndex viewIndex = (ViewIndex) v.getTag();
                Intent intent = new Intent(getActivity(), OrdersDetailActivity.class);
                ReserveBillData.SubOrder subOrder = billDataList.get(viewIndex.mainIndex).getSubOrderList().get(viewIndex.subIndex);

                // Keeps only the part of orderNum before its first "-". An order number with no
                // "-" is left unchanged.
                String orderNum = subOrder.orderNum;
                if (orderNum.contains("-")) {
                    orderNum = orderNum.substring(0, orderNum.indexOf("-"));
                }
                // The detail page is opened by batch order id
                intent.putExtra("orderNum", subOrder.batchOrderId);
                startActivity(intent);
            }
        };

        adapter = new RecyclerView.Adapter() {
            // getItemViewType returns these values, and onCreateViewHolder uses them to pick the
            // row layout and its click listener.
            static final int VIEW_TYPE_BILL = 0;
            static final int VIEW_TYPE_EXPAND = 1;

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == VIEW_TYPE_BILL) {
                    View inflate = thisInflater.inflate(R.layout.item_bill_list, parent, false);
                    inflate.setOnClickListener(mainIndexClickListener);
                    return new BillViewHolder(inflate);
                } else {
                    View inflate = thisInflater.inflate(R.layout.item_bill_expand, parent, false);
                    inflate.setOnClickListener(subIndexClickListener);
                    return new ExpandHolder(inflate);
                }
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ViewIndex index = indexList.get(position);
                // The tag carries the row's ViewIndex so that both click listeners can tell which
                // bill or sub order was tapped.
                holder.itemView.setTag(index);
                if (holder instanceof BillViewHolder) {
                    ReserveBillData data = billDataList.get(index.mainIndex);
                    BillViewHolder viewHolder = (BillViewHolder) holder;
                    viewHolder.num.setText("流水号：" + data.getDealNum());
                    viewHolder.time.setText(data.getCreateDate());
                    viewHolder.money.setText("¥" + data.getMoney());
                    // Shows one icon when the type equals the literal tested here and the other
                    // icon for every other type, including null.
                    viewHolder.typeTv.setImageDrawable("尾款".equals(data.getType())?getActivity().getResources().getDrawable(R.drawable.weikuan_icon):getActivity().getResources().getDrawable(R.drawable.dingjin_icon));
                    viewHolder.status.setText(data.getStatus());
                } else {
                    ExpandHolder viewHolder = (ExpandHolder) holder;
                    ReserveBillData.SubOrder subOrder = billDataList.get(index.mainIndex).getSubOrderList().get(index.subIndex);
                    viewHolder.orderNumTv.setText("订单号：" + subOrder.orderNum);
                    viewHolder.moneyTv.setText("¥" + subOrder.money);
                }
                // Load the next page when the last row is bound
                if (position == indexList.size() - 1 && hasMore && !loading) {
                    netWorkRequest();
                }
            }

            @Override
            public int getItemCount() {
                return indexList.size();
            }

            @Override
            public int getItemViewType(int position) {
                ViewIndex viewIndex = indexList.get(position);
                // Bill rows keep the default subIndex of -1, while sub order rows get an index of
                // 0 or more.
                if (viewIndex.subIndex < 0) {
                    return VIEW_TYPE_BILL;
                }
                return VIEW_TYPE_EXPAND;
            }
        };
        recyclerView.setAdapter(adapter);
        // This must run before the netWorkRequest below, because getListAction reads mAction to
        // choose the endpoint.
        mAction = (Action) getArguments().getSerializable("action");

        // Posted so that the refresh spinner is turned on after the view has been attached and
        // laid out.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

        netWorkRequest();
        return view;
    }

    @Override
    protected void netWorkRequest() {
        super.netWorkRequest();
        // Set before sending so that binding the last row cannot start a second request while this
        // one is pending.
        loading = true;
        RequestParams params = new RequestParams();
        params.put("currentPage", (currentPage + 1) + "");
        // Task type 100 is the value callback checks to recognise this list response.
        HttpRequestManager.sendRequestTask(getListAction(), params, 100, this);
    }

    @Override
    public void callback(ResponseData responseData, int tasktype) {
        super.callback(responseData, tasktype);
        // Cleared before the early returns, so a later request can still start even if this
        // response is ignored.
        loading = false;
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (responseData == null || responseData.getJsonResult() == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        if (tasktype == 100) {
            if (responseData.isErrorCaught()) {
                Utils.showToast(responseData.getErrorMessage());
                mEmpty.setVisibility(View.VISIBLE);
                mEmpty.bindError("网络错误，请稍后再试");
            } else {
                BaseJSONObject result = responseData.getJsonResult();
                BaseJSONArray jsonArray = result.optBaseJSONArray("model");
                int totalRecord = result.optInt("totalRecord");
                if (jsonArray != null && jsonArray.length() > 0) {
                    mEmpty.setVisibility(View.GONE);
                    // Page 0 means a fresh load or a refresh, so the old bills are dropped before
                    // the new page is added.
                    if (currentPage == 0) billDataList.clear();
                    int len = jsonArray.length();
                    for (int i = 0; i < len; i++) {
                        ReserveBillData data = new ReserveBillData(jsonArray.getJSONObject(i));
                        billDataList.add(data);
                    }
                    currentPage++;
                    // For example, with a totalRecord of 25 and pages of 10, hasMore stays true
                    // after 10 and 20 items and becomes false at 25.
                    hasMore = billDataList.size() < totalRecord;
                    // Rebuilding the index list collapses every bill, so the open flags from
                    // earlier pages are lost.
                    constructViewIndex(billDataList);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty later page is ignored, which keeps the loaded bills on screen. The
                    // empty state appears only when the first page is empty.
                    if(currentPage == 0){
                        mEmpty.setEmptyDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.img_no_data));
                        mEmpty.bindEmpty("暂时没有数据哦");
                        mEmpty.setVisibility(View.VISIBLE);
                        billDataList.clear();
                        constructViewIndex(billDataList);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * mainIndex is a position in billDataList, and subIndex is a position in that bill's sub order
     * list, or -1 for the bill row itself. The open flag is only set on bill rows.
     */
    public static class ViewIndex {
        int mainIndex = -1;
        int subIndex = -1;
        boolean open = false;
    }

    /**
     * Builds one collapsed bill row per item, so row i points at bill i and no sub order rows are
     * present.
     */
    private void constructViewIndex(List<ReserveBillData> list) {
        int size = list.size();
        indexList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ViewIndex viewIndex = new ViewIndex();
            viewIndex.mainIndex = i;
            indexList.add(viewIndex);
        }
    }

    /**
     * Uses the platform path only when mAction is PLATFORM. Any other value, including null,
     * selects the other path.
     */
    protected String getListAction() {
        if (mAction == Action.PLATFORM) {
            return "app/platform/purchase/reserveOrder/dealInfo";
        } else {
            return "app/purchase/reserveOrder/dealInfoV5";
        }
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public String getTitle() {
        return "订货单明细";
    }


    /**
     * Holds the views of a bill row. Those views are filled in by onBindViewHolder from the
     * ReserveBillData at the row's mainIndex.
     */
    class BillViewHolder extends RecyclerView.ViewHolder {
        TextView money, time, num, status;
        ImageView typeTv;

        public BillViewHolder(View itemView) {
            super(itemView);
            status = (TextView) itemView.findViewById(R.id.bill_status);
            money = (TextView) itemView.findViewById(R.id.bill_money);
            num = (TextView) itemView.findViewById(R.id.bill_num);
            time = (TextView) itemView.findViewById(R.id.bill_time);
            typeTv = (ImageView) itemView.findViewById(R.id.type);
        }
    }

    /**
     * Holds the views of an expanded sub order row. Only the order number and amount are shown.
     */
    class ExpandHolder extends RecyclerView.ViewHolder {
        TextView orderNumTv, moneyTv;

        public ExpandHolder(View itemView) {
            super(itemView);
            orderNumTv = (TextView) itemView.findViewById(R.id.orderNumTv);
            moneyTv = (TextView) itemView.findViewById(R.id.moneyTv);
        }
    }

}
