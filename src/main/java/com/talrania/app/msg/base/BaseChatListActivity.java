/*
 * Paged list screen on a SmartRefreshLayout. initRecyclerViews2 wires pull-to-refresh to refresh()
 * and pull-up to loadMore(), which subclasses implement and end by calling showSuccessView2 or
 * showErrorView2 with the matching refresh flag. list holds the loaded rows: a refresh clears and
 * refills it, a load-more appends, each followed by notifyDataSetChanged. pageNum is kept for
 * subclasses, and pageSize sets the end-of-data test.
 */
package com.talrania.app.msg.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrania.app.R;
import com.talrania.app.msg.util.NetworkUtils;
import com.talrania.app.msg.util.XUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseChatListActivity<T, K extends BaseQuickAdapter> extends XBaseActivity{
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    protected SmartRefreshLayout smartRefreshLayout;
    protected K adapter;
    protected int pageNum = 1;
    protected int pageSize = 20;
    protected List<T> list=new ArrayList<>();
    protected abstract void refresh();
    protected abstract void loadMore();


    protected void initRecyclerViews2(){
        recyclerView = findViewById(R.id.recyclerView);
        smartRefreshLayout=findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setNestedScrollingEnabled(false);
        // A layoutManager set by the subclass before this call is kept; otherwise a vertical
        // LinearLayoutManager is used.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(mContext);
        }
        recyclerView.setLayoutManager(layoutManager);
        // adapter must be assigned before this call, since this is the only place it is attached.
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });

    }

    /**
     * @param action 是否是 刷新操作
     */
    protected void showErrorView2(boolean action){
        // The no-network toast is extra; the refresh or load-more animation below is stopped
        // whether or not the network is up.
        if(!NetworkUtils.isNetworkConnected(mContext)){
            XUtils.showToast(XUtils.getString(R.string.error_no_network));
        }

        if(action){
            smartRefreshLayout.finishRefresh();
        }
        else {
            // A failed load-more leaves the footer in its no-more-data state.
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     *
     * @param action 是否刷新 操作
     * @param result 返回结果
     */
    protected void showSuccessView2(boolean action,List<T> result){
        if(action){
            smartRefreshLayout.finishRefresh();
            list.clear();
            if (result==null||result.size()==0) {
                adapter.notifyDataSetChanged();
            } else {
                smartRefreshLayout.setVisibility(View.VISIBLE);
                list.addAll(result);
                adapter.notifyDataSetChanged();
            }
        }
        else {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            if (result==null||result.size()==0) {
                // An empty page ends load-more as successful after a 100 ms delay and sets
                // no-more-data.
                smartRefreshLayout.finishLoadMore(100,true,true);
            }
            else {
                // A short page is the last one: with pageSize 20, a page of 7 rows sets
                // no-more-data, while a full 20 leaves load-more enabled.
                if(result.size()<pageSize){
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                else {
                    smartRefreshLayout.finishLoadMore();
                }
                list.addAll(result);
                adapter.notifyDataSetChanged();
            }
        }
    }


}
