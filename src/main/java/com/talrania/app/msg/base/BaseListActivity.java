/*
 * Paged list screen with two separate setups. initRecyclerViews binds a SwipeRefreshLayout and
 * SwipeRecyclerView for showSuccessView and showErrorView. initRecyclerViews2 and
 * initRecyclerViewsWithEmptyView bind a SmartRefreshLayout for showSuccessView2 and
 * showErrorView2. In both, pull-to-refresh calls refresh() and load-more calls loadMore(), which
 * subclasses implement and end by calling the matching success or error method. list holds the
 * rows behind adapter: a refresh or first page replaces it, later pages append, and empty or error
 * states go through setEmptyOrErrorView.
 */
package com.talrania.app.msg.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity<T, K extends BaseQuickAdapter> extends BaseActivity {
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    protected K adapter;
    protected int pageNum = 1;
    /**
     * Also sets when the SmartRefreshLayout setups allow load-more and when a page counts as the
     * last one.
     */
    protected int pageSize = 10;
    protected List<T> list = new ArrayList<>();
    protected abstract void refresh();
    protected abstract void loadMore();
    protected View emptyView;
    protected View headView;
    protected SwipeRecyclerView baseRecyclerView;
    protected SwipeRefreshLayout baseRefreshLayout;
    /**
     * The one-argument form uses pageNum to choose the mode: pageNum 1 replaces the rows, any
     * other value appends.
     */
    protected void showSuccessView(List<T> result) {
        baseRefreshLayout.setRefreshing(false);
        if (result == null || result.size() == 0) {
            if (pageNum == 1) {
                // loadMoreFinish(dataEmpty, hasMore): an empty first page is reported as empty
                // with nothing more to load.
                baseRecyclerView.loadMoreFinish(true, false);
                list.clear();
                adapter.notifyDataSetChanged();
                setEmptyOrErrorView(emptyView, noMoreData, true, false);
            } else {
                // An empty later page steps pageNum back by one, e.g. 3 becomes 2, so a loadMore
                // that bumps pageNum before fetching asks for the same page again next time.
                pageNum -= 1;
                baseRecyclerView.loadMoreFinish(false, false);
            }
        } else {
            if (pageNum == 1) {
                list.clear();
            }
            // A non-empty page always reports more to load, so the end is only found when a later
            // page comes back empty.
            baseRecyclerView.loadMoreFinish(false, true);
            list.addAll(result);

            adapter.notifyDataSetChanged();
        }
    }
    /**
     * This form takes the mode from isRefresh and never changes pageNum.
     */
    protected void showSuccessView(boolean isRefresh,List<T> result){
        if(isRefresh){
            baseRefreshLayout.setRefreshing(false);
            list.clear();
            if (result==null||result.size()==0) {
                adapter.notifyDataSetChanged();
                setEmptyOrErrorView(emptyView, noMoreData, true, false);
            } else {
                list.addAll(result);
                adapter.notifyDataSetChanged();
                baseRecyclerView.loadMoreFinish(false, true);
                setEmptyOrErrorView(emptyView, "", false, false);
            }
        }
        else {
            if (result==null||result.size()==0) {
                // An empty load-more page reports nothing more to load; the refresh spinner is not
                // touched on this path.
                baseRecyclerView.loadMoreFinish(false, false);
            }
            else {
                baseRecyclerView.loadMoreFinish(false, true);
                list.addAll(result);
                adapter.notifyDataSetChanged();
            }

        }
    }

    protected void showErrorView(boolean isRefresh) {
        if (isRefresh) {
            // A refresh failure stops the spinner and shows netWorkError as a failure toast; a
            // load-more failure reports nothing more to load.
            baseRefreshLayout.setRefreshing(false);
            setEmptyOrErrorView(emptyView, netWorkError, true, true);
        } else {
            baseRecyclerView.loadMoreFinish(false, false);
        }
    }

    protected void showErrorView( ) {
        baseRefreshLayout.setRefreshing(false);
        // Page 1 shows the error only while list is empty, so a failed re-refresh keeps the shown
        // rows without a toast; later pages step pageNum back by one.
        if (pageNum == 1) {
            baseRecyclerView.loadMoreFinish(true, false);
            if (list.size() == 0) {
                setEmptyOrErrorView(emptyView, netWorkError, true, true);
            }
        } else {
            pageNum -= 1;
            baseRecyclerView.loadMoreFinish(false, false);
        }
    }

    protected void initRecyclerViews(View emptyView) {
        // Stored for later setEmptyOrErrorView calls; base_refresh_layout and base_recycler_view
        // must be in the layout, and adapter must be set before this call.
        this.emptyView = emptyView;
        baseRefreshLayout = findViewById(R.id.base_refresh_layout);
        baseRecyclerView = findViewById(R.id.base_recycler_view);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(mContext);
        }
        baseRecyclerView.setLayoutManager(layoutManager);
        baseRecyclerView.setAdapter(adapter);
        initRecyclerListener();
    }

    private void initRecyclerListener() {
        baseRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        baseRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }
    protected SmartRefreshLayout smartRefreshLayout;
    /**
     * headView, adapter and any custom layoutManager must be assigned before this call.
     */
    protected void initRecyclerViews2(View emptyView) {
        this.emptyView = emptyView;
        recyclerView = findViewById(R.id.recyclerView);
        smartRefreshLayout=findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setNestedScrollingEnabled(false);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(mContext);
        }
        recyclerView.setLayoutManager(layoutManager);
        if (headView!=null){
            adapter.addHeaderView(headView);
        }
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
                // Load-more only runs once list holds at least a full page: with pageSize 10 and 6
                // rows, the footer goes straight to no-more-data without calling loadMore.
                if(list.size()>=pageSize){
                loadMore();

                }
                else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }
    /**
     * Same as initRecyclerViews2, plus the addItemDecoration hook and an empty view shown by the
     * adapter.
     */
    protected void initRecyclerViewsWithEmptyView(View emptyView,String emptyViewMsg) {
        this.emptyView = emptyView;
        recyclerView = findViewById(R.id.recyclerView);
        smartRefreshLayout=findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setNestedScrollingEnabled(false);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(mContext);
        }
        recyclerView.setLayoutManager(layoutManager);
        addItemDecoration();
        if (headView!=null){
            adapter.addHeaderView(headView);
        }
        // Set explicitly because inflating with a null parent drops the layout's own root size,
        // and MATCH_PARENT makes the empty view fill the list area.
        ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // The parameter is reassigned to a newly inflated view; this.emptyView keeps the view
        // passed in, while the adapter shows the inflated one with emptyViewMsg when it has no
        // rows.
        emptyView= LayoutInflater.from(this).inflate(R.layout.common_layout_cart_empty_error,null);
        emptyView.setLayoutParams(layoutParams);
        TextView tv_empty_msg = emptyView.findViewById(R.id.tv_empty_msg);
        tv_empty_msg.setText(emptyViewMsg);
        adapter.setEmptyView(emptyView);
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
                if(list.size()>=pageSize){
                    loadMore();
                }
                else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }



    /**
     * @param action 是否是 刷新操作
     */
    protected void showErrorView2(boolean action){
        if(!NetworkUtils.isNetworkConnected(mContext)){
            XUtils.showToast(XUtils.getString(R.string.error_no_network));
        }

        if(action){
            smartRefreshLayout.finishRefresh();
        // A refresh failure also goes through setEmptyOrErrorView, which shows netWorkError as a
        // failure toast.
        setEmptyOrErrorView(emptyView, netWorkError, true, true);

        }
        else {
            // A failed load-more leaves the footer in no-more-data until the next showSuccessView2
            // refresh resets it.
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
            // Reset first, so a footer left in no-more-data by an earlier short page or failed
            // load-more accepts load-more again after this refresh.
            smartRefreshLayout.resetNoMoreData();
            smartRefreshLayout.finishRefresh();
            list.clear();
            if (result==null||result.size()==0) {
                adapter.notifyDataSetChanged();
                setEmptyOrErrorView(emptyView, noMoreData, true, false);
            } else {
                smartRefreshLayout.setVisibility(View.VISIBLE);
                list.addAll(result);
                adapter.notifyDataSetChanged();
                setEmptyOrErrorView(emptyView, "", false, false);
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
                // With pageSize 10, a page of 4 rows sets no-more-data, while a full 10 leaves
                // load-more enabled.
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
    /**
     * Empty by default and called only from initRecyclerViewsWithEmptyView, after the layout
     * manager is set and before the adapter is attached; subclasses override it to decorate
     * recyclerView.
     */
    protected void addItemDecoration() {

    }

}
