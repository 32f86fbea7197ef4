/*
 * Base for paged, pull-to-refresh lists. In onActivityCreated it gets the recycler view, adapter
 * and empty view from subclass hooks, so the subclass must create those views in onCreateView.
 * Pull-to-refresh resets mPage to 1, and next-page events increment it; both call netWorkRequest,
 * which sends "currentPage" with request code 0. callback then binds the JSON result, or rolls the
 * page back and shows the error. Load-more stays on only while the server's totalRecord exceeds
 * the adapter's item count. The empty view and the list swap visibility by whether the adapter
 * holds items.
 */
package com.talrania.app.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.adapter.BaseRecyclerAdapter;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.refresh.OnNextPageListener;
import com.talrania.app.refresh.RefreshRecyclerView;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.EmptyView;

import java.util.List;
import java.util.Objects;

/**
 * T is the item type that bindResultData builds from each JSON page.
 */
@Deprecated
public abstract class BaseRefreshFragment<T> extends BaseFragment implements View.OnClickListener {

    private RefreshRecyclerView mRefreshRecyclerView;
    private EmptyView mEmptyView;
    private BaseRecyclerAdapter mRefreshRecyclerAdapter;

    /**
     * The 1-based page number of the request in flight or last loaded.
     */
    protected int mPage;
    /**
     * Set by a pull gesture and cleared at the end of the code 0 callback, so repeated pulls while
     * a request is in flight are ignored.
     */
    protected boolean isPullRefresh = false;

    /**
     * Makes the first resume refresh even when the fragment is not visible and even if
     * isNeedRefresh returns false.
     */
    private boolean isFirstRefresh = true;
    private boolean isGoodEmpty = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fails fast with a named NullPointerException if a subclass hook returns null.
        mRefreshRecyclerView = Objects.requireNonNull(getRefreshRecyclerView(), "getRefreshRecyclerView can not return null");
        mRefreshRecyclerAdapter = Objects.requireNonNull(getRecyclerAdapter(), "mRecyclerAdapter can not return null");

        mEmptyView = getEmptyView();
        // Tapping the empty view goes to onClick, which either opens login or retries.
        if (mEmptyView != null) mEmptyView.setOnClickListener(this);

        if (canSetLayoutManager()) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            mRefreshRecyclerView.setLayoutManager(manager);
        }

        mRefreshRecyclerView.setAdapter(mRefreshRecyclerAdapter);
        mRefreshRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isPullRefresh) return;
                isPullRefresh = true;
                BaseRefreshFragment.this.onRefresh();
            }
        });
        mRefreshRecyclerView.setOnNextPageListener(new OnNextPageListener() {
            @Override
            public void onNextPage() {
                BaseRefreshFragment.this.onNextPage();
            }
        });

        // Starts off; bindResponseData turns it on only when more records remain.
        mRefreshRecyclerView.setLoadMoreEnable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first call, a resume refreshes only while the fragment is visible;
        // requestRefresh also clears isFirstRefresh.
        if (isVisible() || isFirstRefresh) {
            requestRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null check covers a hidden-state change that arrives before onActivityCreated has
        // set up the view.
        if (hidden || mRefreshRecyclerView == null) return;
        requestRefresh();
    }

    protected void requestRefresh() {
        // After the first refresh, each further refresh depends on isNeedRefresh, which is true by
        // default.
        if (isFirstRefresh || isNeedRefresh()) {
            startRefresh();
        }
        isFirstRefresh = false;
    }

    public void startRefresh() {
        // Only the spinner is posted to the view's queue; the request below starts at once.
        mRefreshRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRefreshRecyclerView.setRefreshing(true);
            }
        });
        BaseRefreshFragment.this.onRefresh();
    }

    protected void onRefresh() {
        mPage = 1;
        netWorkRequest();
    }

    protected void onNextPage() {
        // If this page fails, callback decrements mPage. For example, page 2 failing sets it back
        // to 1, so the next scroll requests page 2 again.
        mPage++;
        netWorkRequest();
    }

    @Override
    protected void netWorkRequest() {
        super.netWorkRequest();
        RequestParams params = new RequestParams();
        params.put("currentPage", ""+mPage);
        // Subclass parameters are added after currentPage, so a subclass could replace it.
        initListRequestParams(params);
        HttpRequestManager.sendRequestTask(getListAction(), params, 0, this);
    }


    @Override
    public void callback(ResponseData responseData, int requestCode) {
        if (getActivity() == null || getActivity().isFinishing()) return;

        super.callback(responseData, requestCode);

        // Only request code 0 is handled here; other codes reach subclasses through their own
        // callback after calling super.
        if (requestCode != 0) return;
        if (responseData.isErrorCaught()) {
            // Page 1 is never decremented, so a failed refresh leaves mPage at 1.
            if (mPage > 1) mPage--;
            if (responseData.getResultCode() == 3045) {
                // 未登录先清空列表
                mRefreshRecyclerAdapter.emptyList();
            }
            bindError(responseData.getErrorMessage());
        } else {
            bindResponseData(responseData.getJsonResult());
        }
        // Cleared on both success and error, so the next pull gesture can start a new request.
        isPullRefresh = false;
    }

    protected void bindResponseData(BaseJSONObject jsonObject) {
        bindList(jsonObject);
        int total = jsonObject.optInt("totalRecord");
        // Example: totalRecord 45 and 30 items loaded gives true, so paging continues; once 45
        // items are loaded it gives false, and load-more turns off.
        boolean isLoadMoreEnable = total > mRefreshRecyclerAdapter.getItemCount();
        mRefreshRecyclerView.setLoadMoreEnable(isLoadMoreEnable);
        // Runs on every success; the empty view is shown only if the adapter still has no items.
        bindEmpty();
    }

    protected void bindList(BaseJSONObject jsonObject) {
        List<T> collectCategoryBeans = bindResultData(jsonObject);
        // Page 1 replaces the list, and later pages append to it.
        if (mPage == 1) {
            mRefreshRecyclerAdapter.resetList(collectCategoryBeans);
        } else {
            mRefreshRecyclerAdapter.addList(collectCategoryBeans);
        }
    }

    protected void bindList(List<T> list) {
        if (mPage == 1) {
            mRefreshRecyclerAdapter.resetList(list);
        } else {
            mRefreshRecyclerAdapter.addList(list);
        }
    }

    protected void bindError(String error) {
        // The spinner stops even when there is no empty view.
        mRefreshRecyclerView.refreshComplete();
        if (mEmptyView == null) return;

        mEmptyView.bindError(error);
        // The error shows only when the list has no items; otherwise the existing rows stay
        // visible.
        mEmptyView.setVisibility(mRefreshRecyclerAdapter.isEmpty() ? View.VISIBLE : View.GONE);
        mRefreshRecyclerView.setVisibility(mRefreshRecyclerAdapter.isEmpty() ? View.GONE : View.VISIBLE);
    }

    protected void bindEmpty() {
        bindEmpty(getEmptyText());
    }

    protected void bindEmpty(String text) {
        // Records that an empty bind happened; isEmpty returns this flag, not the adapter's state.
        isGoodEmpty  = true;
        mRefreshRecyclerView.refreshComplete();
        if (mEmptyView == null) return;

        mEmptyView.setEmptyDrawable(getEmptyDrawable());
        mEmptyView.bindEmpty(text);
        mEmptyView.setVisibility(mRefreshRecyclerAdapter.isEmpty() ? View.VISIBLE : View.GONE);
        mRefreshRecyclerView.setVisibility(mRefreshRecyclerAdapter.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == mEmptyView) {
            // If the empty view shows the error_3045 text, login opens with CLEAR_TOP; any other
            // text shows a progress dialog and reloads from page 1.
            if (TextUtils.equals(Utils.getString(R.string.error_3045), mEmptyView.getText())) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
               startProgressDialog();
               onRefresh();
            }
        }
    }

    /**
     * subClass can set a special layoutManager
     */
    protected boolean canSetLayoutManager() {
        return true;
    }

    protected abstract BaseRecyclerAdapter getRecyclerAdapter();
    /**
     * Decides whether a resume or unhide after the first one reloads the list.
     */
    protected boolean isNeedRefresh() {
        return true;
    }
    protected abstract String getListAction();
    protected String getPreferenceSub() {
        return "";
    }
    protected abstract List<T> bindResultData(BaseJSONObject jsonObject);
    protected abstract void initListRequestParams(RequestParams params);
    protected abstract RefreshRecyclerView getRefreshRecyclerView();

    protected abstract EmptyView getEmptyView();
    protected String getEmptyText() {
        return Utils.getString(R.string.list_no_data);
    }
    /**
     * Later bindError and bindEmpty calls update this view instead of the one stored in
     * onActivityCreated.
     */
    public void setEmptyView(EmptyView emptyView) {
        this.mEmptyView = emptyView;
    }

    protected Drawable getEmptyDrawable() {
        return ContextCompat.getDrawable(getActivity(), R.drawable.img_no_data);
    }

    public boolean isEmpty() {
        return isGoodEmpty;
    }
}
