/*
 * Shows tracking entries for a set of shipment ids as a refreshable list. The company name and ids
 * come from the fragment arguments; the recycler view, empty view, adapter, request action and
 * request params are handed to BaseRefreshFragment through its overrides. bindResultData turns
 * each key of the response's "model" object into one LogisticsOrderData row, and the adapter reads
 * those rows back through getDataSource().
 */
package com.talrania.app.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.adapter.BaseRecyclerAdapter;
import com.talrania.app.bean.LogisticsOrderData;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.refresh.RefreshRecyclerView;
import com.talrania.app.widget.EmptyView;
import com.talrania.app.widget.LogisticsTrackView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LogisticsTrackFragment extends BaseRefreshFragment<LogisticsOrderData> {

    private RefreshRecyclerView mRecyclerView;
    private EmptyView mEmpty;

    private String mLogisticsCompanyName;
    private String mLogisticsIds;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Arguments must be set before the fragment attaches; both values are read once here and
        // reused for every request and row.
        mLogisticsCompanyName = getArguments().getString("logisticsCompanyName");
        mLogisticsIds = getArguments().getString("logisticsIds");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logistics_track, null);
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
        return new BaseRecyclerAdapter<LogisticsOrderData, LogisticsViewHolder>(getActivity()) {
            @Override
            public LogisticsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Rows are built in code as LogisticsTrackView instances, with no item layout
                // file, so the holder only wraps the view.
                return new LogisticsViewHolder(new LogisticsTrackView(LogisticsTrackFragment.this.getActivity()));
            }

            @Override
            public void onBindViewHolder(LogisticsViewHolder holder, int position) {
                LogisticsTrackView logisticsTrackView = (LogisticsTrackView) holder.itemView;
                LogisticsOrderData logisticsOrderData = getDataSource().get(position);
                // Only the first row gets true here, marking it apart from the rest.
                logisticsTrackView.bindData(logisticsOrderData, position == 0);
                // A divider is drawn above every row except the first, so with three rows it
                // appears above rows 1 and 2 only.
                logisticsTrackView.showTopDivider(position != 0);
            }
        };
    }

    @Override
    protected EmptyView getEmptyView() {
        return mEmpty;
    }

    @Override
    protected String getListAction() {
        return "logistics/get";
    }

    @Override
    protected void initListRequestParams(RequestParams params) {
        // The ids string from the arguments is sent unchanged as the single "ids" parameter.
        params.put("ids", mLogisticsIds);
    }

    @Override
    protected List<LogisticsOrderData> bindResultData(BaseJSONObject jsonResult) {
        BaseJSONObject jsonObject = jsonResult.optBaseJSONObject("model");
        List<LogisticsOrderData> list = new ArrayList<>();
        // Each key of "model" becomes one row holding the array stored under that key, in the key
        // iteration order; an empty object yields an empty list.
        Iterator<String> keys = jsonObject.keys();
        if (keys != null) {
            while (keys.hasNext()) {
                String key = keys.next();
                // All rows share the same company name from the arguments.
                LogisticsOrderData data = new LogisticsOrderData(mLogisticsCompanyName, key,
                        jsonObject.optBaseJSONArray(key));
                list.add(data);
            }
        }
        return list;
    }

    /**
     * Binding casts itemView directly, so this holder keeps no view references of its own.
     */
    class LogisticsViewHolder extends RecyclerView.ViewHolder {
        public LogisticsViewHolder(View itemView) {
            super(itemView);
        }
    }
}
