/*
 * Shows the user's fans as a paged, pull-to-refresh list fed by the "app/user/myFans" endpoint.
 * netWorkRequest sends at most one page request at a time, and callback merges the returned page
 * into dataList, advances currentPage and sets hasMore from the server's totalRecord. The adapter
 * asks for the next page when the last row is bound, while pull-to-refresh sets currentPage back
 * to 0 so the next successful page replaces the list instead of appending. The fields are state
 * shared by the refresh listener, the adapter and callback.
 */
package com.talrania.app.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.bean.FansListData;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.RoundedImageView;

import java.util.ArrayList;

/**
 * 粉丝列表界面
 */
public class FansListActivity extends BaseActivity {
    /**
     * Tag sent with every request and handed back to callback; this is the only tag this screen
     * uses.
     */
    public static final int HTTP_TAG_FANS_LIST = 100;

    private SwipeRefreshLayout swipRefreshLayout;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;

    /**
     * Zero-based count of pages already loaded; the server is sent currentPage + 1, so 0 asks for
     * page 1.
     */
    private int currentPage = 0;
    private boolean hasMore = true;//是否有更多数据
    private boolean isRequesting = false;//是否正在请求网络
    private int requestedPage = 0;//正在请求的页
    private ArrayList<FansListData> dataList = new ArrayList<>();

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_list);
        swipRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swip_refresh_fans_list);
        swipRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // If a request is in flight, netWorkRequest returns without sending, and callback
                // re-sends once it sees requestedPage differ from this reset value.
                currentPage = 0;
                netWorkRequest();
            }
        });
        // Posted to the view's message queue rather than set directly, so the spinner is turned on
        // after the view is attached and the first load shows as in progress.
        swipRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipRefreshLayout.setRefreshing(true);
            }
        });

        // The adapter must exist before setAdapter below, since initAdapter assigns the field.
        initAdapter();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_fans_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        netWorkRequest();
    }

    private void netWorkRequest() {
        if( !isRequesting ) {
            isRequesting = true;
            // Snapshot of the page being fetched, compared in callback to spot a refresh that
            // happened while this request was out.
            requestedPage = currentPage;
            RequestParams rp = new RequestParams();
            rp.put("currentPage", String.valueOf(currentPage + 1));
            HttpRequestManager.sendRequestTask("app/user/myFans", rp, HTTP_TAG_FANS_LIST, FansListActivity.this);
        }
    }

    @Override
    public void callback( ResponseData data, int tag ) {
        super.callback(data, tag);
        isRequesting = false;
        // A page asked for before a pull-to-refresh reset currentPage is dropped, and the refresh
        // that it held back is sent now.
        if( requestedPage != currentPage ) {
            netWorkRequest();
            return;
        }
        // Hides the spinner 200 ms later for both success and error, but only for a response that
        // matches the current page.
        swipRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipRefreshLayout.setRefreshing(false);
            }
        }, 200);

        // On error, dataList, currentPage and hasMore are left as they were, so the next scroll or
        // pull retries the same page.
        if( data.isErrorCaught() ) {
            Utils.showToast(data.getErrorMessage());
        } else {
            BaseJSONObject jsonResult = data.getJsonResult();
            BaseJSONArray jsonArray = jsonResult.optBaseJSONArray("model");
            int totalRecord = jsonResult.optInt("totalRecord");
            // A missing or empty "model" array changes nothing: even after a refresh the old list
            // is not cleared, and currentPage and hasMore keep their values.
            if( jsonArray != null && jsonArray.length() > 0 ) {
                // Page 0 means a first load or a refresh, so earlier rows are dropped before the
                // new page is appended.
                if( currentPage == 0 ) {
                    dataList.clear();
                }
                // 把网络请求回来的数据转换成 dataList
                for (int i = 0; i < jsonArray.length(); i++) {
                    FansListData fansListData = new FansListData(jsonArray.getJSONObject(i));
                    dataList.add(fansListData);
                }
                adapter.notifyDataSetChanged();
                // Advanced only after the rows are appended, so a failed or empty response leaves
                // the next request on the same page.
                currentPage++;

                // Example: totalRecord 25 with pages of 10 rows gives sizes 10, 20, 25; only after
                // the third page is size >= 25, so hasMore turns false and scrolling stops
                // loading.
                if( dataList.size() >= totalRecord ) {
                    hasMore = false;
                } else {
                    hasMore = true;
                }
            }
        }
    }

    private void initAdapter() {
        final LayoutInflater inflater = LayoutInflater.from(this);
        // The adapter reads dataList directly, so every change to the list must be followed by
        // notifyDataSetChanged.
        adapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
                View itemView = inflater.inflate(R.layout.item_fans_list, parent, false);
                return new FansViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder( RecyclerView.ViewHolder holder, int position ) {
                FansViewHolder viewHolder = (FansViewHolder) holder;
                viewHolder.bindPosition(position);
                // Binding the last row is the load-more trigger; if it is bound again while a page
                // is loading, isRequesting keeps a second request from going out.
                if( position == dataList.size() - 1 ) {
                    if( hasMore ) {
                        // 加载更多数据
                        netWorkRequest();
                    }
                }
            }

            @Override
            public int getItemCount() {
                return dataList.size();
            }
        };
    }

    /**
     * Inner class so that bindPosition can read the activity's dataList and resources.
     */
    private class FansViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView head_view;
        TextView actualProfitTv;
        TextView predictedProfitTv;
        TextView phoneTv;
        TextView timeTv;

        public FansViewHolder(View itemView) {
            super(itemView);
            actualProfitTv = (TextView) itemView.findViewById(R.id.fans_actual_profit);
            predictedProfitTv = (TextView) itemView.findViewById(R.id.fans_predicted_profit);
            phoneTv = (TextView) itemView.findViewById(R.id.fans_phone);
            timeTv = (TextView) itemView.findViewById(R.id.fans_time);
            head_view= (RoundedImageView) itemView.findViewById(R.id.fans_head_view);
            // Border and oval shape are set once when the holder is created, not on each bind.
            head_view.setBorderColor(Color.WHITE);
            head_view.setBorderWidth(4.0F);
            head_view.setOval(true);
        }

        public void bindPosition( int position ) {
            FansListData data = dataList.get(position);
            // An empty logo URL shows the default profile image; otherwise the same image is given
            // to the loader as its placeholder.
            if(!TextUtils.isEmpty(data.getLogoUrl())) {
                ImageLoaderUtil.displayImage(data.getLogoUrl(), head_view, R.drawable.img_profile_default);
            }else{
                head_view.setImageResource(R.drawable.img_profile_default);
            }
            actualProfitTv.setText(Html.fromHtml("已收益：<font color='#F74040'>\u00a5" + data.getFansActualProfit() + "</font>") );
            predictedProfitTv.setText("预估收益：\u00a5" + data.getFansPredictedProfit());
            phoneTv.setText(data.getUserName());
            // Keeps the first ten characters of the creation time; a string shorter than ten
            // characters makes substring throw.
            String formateTime=data.getCreateTime().substring(0,10);
            timeTv.setText(formateTime);
            // 按会员等级显示对应标签
            Drawable drawable=null;
            String memberLevel= data.getMemberLevel();
            // Only these three level strings get a tag icon; any other value, including null,
            // leaves drawable null.
            if("初创".equals(memberLevel)){
                drawable= getResources().getDrawable(R.drawable.icon_chuchuang_tag);
            }else if("大咖".equals(memberLevel)){
                drawable=getResources().getDrawable(R.drawable.icon_daca_tag);
            }else if("达人".equals(memberLevel)){
                drawable=getResources().getDrawable(R.drawable.icon_daren_tag);
            }
            if(drawable!=null){
                // setCompoundDrawables draws nothing for a drawable without bounds, so its
                // intrinsic minimum size is set here.
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            }
            // A null drawable clears any tag left on a recycled row from an earlier bind.
            timeTv.setCompoundDrawables(null,null,drawable, null);
        }
    }
}
