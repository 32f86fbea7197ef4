/*
 * Lists refund records as OrderGoodData rows and opens a refund detail screen on tap. The Action
 * read from the fragment arguments in onAttach chooses between the platform refund endpoint and
 * the default one, and it is forwarded to the detail screen. BaseRefreshFragment drives loading
 * through getListAction and bindResultData, and the adapter shows each record.
 */
package com.talrania.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.TuikuanDetailActivity;
import com.talrania.app.adapter.BaseRecyclerAdapter;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.OrderGoodData;
import com.talrania.app.bean.OrderType;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.refresh.RefreshRecyclerView;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.EmptyView;
import com.talrania.app.widget.OrderItemView;

import java.util.ArrayList;
import java.util.List;

public class OrderTuikuanFragment extends BaseRefreshFragment<OrderGoodData> {

    private RefreshRecyclerView mRecyclerView;
    private EmptyView mEmpty;
    private BaseRecyclerAdapter<OrderGoodData, OrderViewHolder> mRecyclerAdapter;

    private Action mAction;

    public OrderTuikuanFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The arguments must contain a serializable Action under "action". It is read here, before
        // any view exists, so getListAction can rely on it.
        mAction = (Action) getArguments().getSerializable("action");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_tuikuan, null);
        mRecyclerView = (RefreshRecyclerView) view.findViewById(R.id.refresh);
        mEmpty = (EmptyView) view.findViewById(R.id.empty);
        return view;
    }

    @Override
    protected RefreshRecyclerView getRefreshRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        // Each call builds a new adapter and stores it in the field.
        mRecyclerAdapter = new BaseRecyclerAdapter<OrderGoodData, OrderViewHolder>(getActivity()) {

            @Override
            public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = mInflater.inflate(R.layout.item_order_tuikuan, null);
                return new OrderViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(OrderViewHolder holder, int position) {
                OrderGoodData orderGoodData = getDataSource().get(position);

                holder.orderItem.setTag(orderGoodData);
                holder.orderItem.setOnClickListener(OrderTuikuanFragment.this);
                // The shared OrderItemView draws the goods details in its refund mode; this
                // adapter only adds the refund time and number.
                holder.orderItemView.bindOrderData(orderGoodData, OrderType.TUIKUAN_ORDER);
                holder.orderTuikuanTime.setText(orderGoodData.getRefundApplyTime());
                holder.orderTuikuanNum.setText(orderGoodData.getRefundNum());
                // The first row's divider is made INVISIBLE, not GONE, so it keeps its layout
                // space. Both branches set the divider because holders are recycled.
                if (position == 0) {
                    holder.dividerView.setVisibility(View.INVISIBLE);
                } else {
                    holder.dividerView.setVisibility(View.VISIBLE);
                }
            }
        };

        return mRecyclerAdapter;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {

            case R.id.order_item:
                OrderGoodData data = (OrderGoodData) v.getTag();
                Intent intent = new Intent(getActivity(), TuikuanDetailActivity.class);
                // The refund number, not an order number, goes under the key orderNum. The Action
                // is forwarded so the detail screen uses the same mode.
                intent.putExtra("orderNum", data.getRefundNum());
                intent.putExtra("action", mAction);
                startActivity(intent);

                break;
            default:
                break;
        }
    }

    class OrderViewHolder extends RecyclerView.ViewHolder{

        View orderItem;
        View dividerView;
        OrderItemView orderItemView;
        TextView orderTuikuanTime;
        TextView orderTuikuanNum;

        public OrderViewHolder(View itemView) {
            super(itemView);
            orderItem = itemView.findViewById(R.id.order_item);
            dividerView = itemView.findViewById(R.id.order_divider);
            // This is the same view as orderItem, kept once as a plain View for click handling and
            // once cast to OrderItemView for binding.
            orderItemView = (OrderItemView) itemView.findViewById(R.id.order_item);
            orderTuikuanTime = (TextView) itemView.findViewById(R.id.order_tuikuan_time);
            orderTuikuanNum = (TextView) itemView.findViewById(R.id.order_tuikuan_num);
        }
    }

    @Override
    protected EmptyView getEmptyView() {
        return mEmpty;
    }

    @Override
    protected String getListAction() {
        // Action.PLATFORM selects the platform refund list. Any other value, including null, uses
        // the default list.
        return mAction == Action.PLATFORM ? "app/platform/purchase/refund/index" : "app/purchase/refund/index";
    }

    /**
     * Adds no query parameters, so the refund list is not filtered by status.
     */
    @Override
    protected void initListRequestParams(RequestParams params) {

    }

    @Override
    protected List<OrderGoodData> bindResultData(BaseJSONObject jsonResult) {
        List<OrderGoodData> orderGoodDataList = new ArrayList<OrderGoodData>();
        // A missing "model" array returns an empty list. Each element is parsed with the
        // constructor's boolean argument set to true.
        BaseJSONArray jsonArray = jsonResult.optBaseJSONArray("model");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                OrderGoodData orderGoodData = new OrderGoodData(jsonArray.getJSONObject(i), true);
                orderGoodDataList.add(orderGoodData);
            }
        }

        return orderGoodDataList;
    }

    @Override
    protected String getEmptyText() {
        return Utils.getString(R.string.order_no_data);
    }
}
