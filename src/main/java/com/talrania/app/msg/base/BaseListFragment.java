/*
 * Backs paged list screens: it wires a RecyclerView, its adapter and a refresh/load-more
 * container, then turns each load result into list contents and control states. initRecyclerViews
 * binds baseRefreshLayout and baseRecyclerView and pairs with showErrorView and showSuccessView.
 * initRecyclerViews2 and initRecyclerViewsWithEmptyView bind smartRefreshLayout and recyclerView
 * and pair with the methods ending in 2. Gestures call the abstract refresh or loadMore, and the
 * subclass reports back through the matching show method. mView and adapter must be set before any
 * init method runs.
 */
package com.talrania.app.msg.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.boredream.bdvideoplayer.utils.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrania.app.R;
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

/**
 * T is the row type held in list; K is the adapter type, which subclasses assign to adapter before
 * calling an init method.
 */
public abstract class BaseListFragment<T, K extends BaseQuickAdapter> extends BaseFragment {
    protected K adapter;
    protected View headView;
    protected SwipeRecyclerView baseRecyclerView;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout smartRefreshLayout;
    protected SwipeRefreshLayout baseRefreshLayout;
    protected RecyclerView.LayoutManager layoutManager;
    protected List<T> list = new ArrayList<>();
    /**
     * pageNum starts at 1 and is not advanced here; pageSize is the page length used to judge
     * whether more data can exist.
     */
    protected int pageNum = 1;
    protected int pageSize = 10;

    private View emptyView;

    protected void initRecyclerViews2(View emptyView) {
        this.emptyView = emptyView;
        recyclerView = mView.findViewById(R.id.recyclerView);
        smartRefreshLayout = mView.findViewById(R.id.smartRefreshLayout);
        // A subclass may preset layoutManager before init; otherwise a vertical linear one is
        // used.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(mContext);
        }
        recyclerView.setLayoutManager(layoutManager);
        // headView is added only here, so it must be assigned before this call.
        if (headView != null) {
            adapter.addHeaderView(headView);
        }
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Compares the whole accumulated list to pageSize: with pageSize 10 and 7 rows
                // held, the footer closes as no-more-data and loadMore is never called.
                if (list.size() >= pageSize) {
                    loadMore();
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }


    /**
     * Same wiring as initRecyclerViews2, but nested scrolling is disabled and a full-size view
     * from common_layout_cart_empty_error, showing emptyMsg, is installed as the adapter's empty
     * view.
     */
    protected void initRecyclerViewsWithEmptyView(View emptyView, String emptyMsg) {
        this.emptyView = emptyView;
        recyclerView = mView.findViewById(R.id.recyclerView);
        smartRefreshLayout = mView.findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setNestedScrollingEnabled(false);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(mContext);
        }
        recyclerView.setLayoutManager(layoutManager);
        if (headView != null) {
            adapter.addHeaderView(headView);
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View v = LayoutInflater.from(mContext).inflate(R.layout.common_layout_cart_empty_error, null);
        v.setLayoutParams(layoutParams);
        TextView tvEmptyMsg = v.findViewById(R.id.tv_empty_msg);
        tvEmptyMsg.setText(emptyMsg);
        adapter.setEmptyView(v);

        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (list.size() >= pageSize) {
                    loadMore();
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * In this setup load-more comes from the recycler's default footer, no header view is added,
     * and no page-size check gates loadMore.
     */
    protected void initRecyclerViews(View emptyView) {
        this.emptyView = emptyView;

        baseRefreshLayout = mView.findViewById(R.id.base_refresh_layout);
        baseRecyclerView = mView.findViewById(R.id.base_recycler_view);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(mContext);
        }
        baseRecyclerView.setLayoutManager(layoutManager);
        baseRecyclerView.setAdapter(adapter);
        baseRecyclerView.useDefaultLoadMore();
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

    /**
     * A failed refresh stops the spinner and passes emptyView with netWorkError to
     * setEmptyOrErrorView; a failed page only closes the footer as having no more data, keeping
     * existing rows.
     */
    protected void showErrorView(boolean isRefresh) {
        if (isRefresh) {
            baseRefreshLayout.setRefreshing(false);
            setEmptyOrErrorView(emptyView, netWorkError, true, true);
        } else {
            baseRecyclerView.loadMoreFinish(false, false);
        }
    }

    /**
     * The list parameter shadows the field, so this.list is the stored data. A refresh replaces it
     * and, when the result is non-empty, re-enables paging with loadMoreFinish(false, true). A
     * load-more result is only appended, and an empty one ends paging.
     */
    protected void showSuccessView(boolean isRefresh, List<T> list) {
        if (isRefresh) {
            baseRefreshLayout.setRefreshing(false);
            this.list.clear();
            if (list == null || list.size() == 0) {
                adapter.notifyDataSetChanged();
                setEmptyOrErrorView(emptyView, noMoreData, true, false);
            } else {
                this.list.addAll(list);
                adapter.notifyDataSetChanged();
                baseRecyclerView.loadMoreFinish(false, true);
                setEmptyOrErrorView(emptyView, "", false, false);
            }
        } else {
            if (list == null || list.size() == 0) {
                baseRecyclerView.loadMoreFinish(false, false);
            } else {
                baseRecyclerView.loadMoreFinish(false, true);
                this.list.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The toast appears only when no connection is reported; the handling below runs either way.
     */
    protected void showErrorView2(boolean isRefresh) {
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            XUtils.showToast(XUtils.getString(R.string.error_no_network));
        }
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
            setEmptyOrErrorView(emptyView, netWorkError, true, true);
        } else {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * On load-more, 4 rows with pageSize 10 end paging, 10 rows keep it open, and 0 rows call
     * finishLoadMore(100, true, true), a successful finish after 100 ms that also marks no more
     * data.
     */
    protected void showSuccessView2(boolean isRefresh, List<T> list) {
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
            this.list.clear();
            if (list == null || list.size() == 0) {
                adapter.notifyDataSetChanged();
                setEmptyOrErrorView(emptyView, noMoreData, true, false);
            } else {
                smartRefreshLayout.setVisibility(View.VISIBLE);
                this.list.addAll(list);
                adapter.notifyDataSetChanged();
                setEmptyOrErrorView(emptyView, "", false, false);
            }
        } else {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            if (list == null || list.size() == 0) {
                smartRefreshLayout.finishLoadMore(100, true, true);
            } else {
                if (list.size() < pageSize) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
                this.list.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Called on pull-down; report through the matching show method with isRefresh true so the list
     * is replaced.
     */
    protected abstract void refresh();

    /**
     * Called when the footer asks for another page; report with isRefresh false so rows are
     * appended.
     */
    protected abstract void loadMore();
}
