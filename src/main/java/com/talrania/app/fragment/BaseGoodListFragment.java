/*
 * Base for goods screens: a two-column main grid paged by BaseRefreshFragment, plus a "hot
 * recommend" grid that stays hidden until showHotRecyclerView requests it with request code 1. One
 * callback serves both requests: the superclass binds code 0 into the main grid, and this class
 * fills the hot grid for code 1. Two empty views take turns as the base class's empty view: empty1
 * when the network is available, empty2 when it is offline or the hot request fails. Taps in
 * either grid go through one login and account-status check before the goods detail screen opens.
 */
package com.talrania.app.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.account.AccountVerifyActivity;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.activity.UserUnpassActivity;
import com.talrania.app.adapter.BaseRecyclerAdapter;
import com.talrania.app.adapter.GoodListAdapter;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.BaseGoodData;
import com.talrania.app.goods.WxGoodsDetailActivity;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.refresh.RefreshRecyclerView;
import com.talrania.app.refresh.ScrollViewGridLayoutManager;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.DividerGridItemDecoration;
import com.talrania.app.widget.EmptyView;

import java.util.List;

/**
 * Subclasses supply bindHotResultData and the list hooks of BaseRefreshFragment; this class
 * supplies the views, the adapter and the item click handling.
 */
public abstract class BaseGoodListFragment<T extends BaseGoodData> extends BaseRefreshFragment<T> implements BaseRecyclerAdapter.OnItemClickListener<T> {

    private RefreshRecyclerView mRecyclerView;
    private EmptyView mEmptyView1;
    private EmptyView mEmptyView2;

    private GoodListAdapter<T> mRecyclerAdapter;
    private View.OnScrollChangeListener scrollChangeListener;

    private View mHotContainer;
    private RecyclerView mHotRecyclerView;
    private GoodListAdapter<T> mHotRecyclerAdapter;

    boolean includeEdge = false;
    int spacing = 10;
    int spanCount = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_good_list, null);

        mRecyclerView = view.findViewById(R.id.recyclerview);
        mEmptyView1 = view.findViewById(R.id.empty1);
        // Both empty views get the same image and text here, taken from the overrides below,
        // because either one may later be set as the active empty view.
        mEmptyView1.setEmptyDrawable(getEmptyDrawable());
        mEmptyView1.setEmptyText(getEmptyText());
        mEmptyView2 = view.findViewById(R.id.empty2);
        mEmptyView2.setEmptyDrawable(getEmptyDrawable());
        mEmptyView2.setEmptyText(getEmptyText());

        mHotContainer = view.findViewById(R.id.hot_container);
        // Hidden from the start; only showHotRecyclerView makes it visible.
        mHotContainer.setVisibility(View.GONE);

        mHotRecyclerView = view.findViewById(R.id.hot_recycler_view);
        mHotRecyclerView.setLayoutManager(new ScrollViewGridLayoutManager(getActivity(), 2));

        mRecyclerView.setLayoutManager(new ScrollViewGridLayoutManager(getActivity(), 2));
        // Both grids use 7dp for the first spacing value; the hot grid uses 5dp instead of 7dp for
        // the second.
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(Utils.dp2px(7), Utils.dp2px(7)));
        mHotRecyclerView.addItemDecoration(new DividerGridItemDecoration(Utils.dp2px(7), Utils.dp2px(5)));
        // Nested scrolling is off, so the hot grid moves with its enclosing scroll and does not
        // scroll on its own.
        mHotRecyclerView.setNestedScrollingEnabled(false);

        mHotRecyclerAdapter = new GoodListAdapter<>(getActivity(), false);
        mHotRecyclerAdapter.setType(GoodListAdapter.Type.GRID_TWO);
        // Both adapters report taps to this fragment, so a tap in either grid goes through
        // onItemClick below.
        mHotRecyclerAdapter.setOnItemClickListener(this);
        mHotRecyclerView.setAdapter(mHotRecyclerAdapter);
        return view;
    }

    @Override
    protected RefreshRecyclerView getRefreshRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        // Created lazily and only once, so the base class and onResume use the same instance and
        // the listener is attached only once.
        if (mRecyclerAdapter == null) {
            mRecyclerAdapter = new GoodListAdapter<>(getActivity());
            mRecyclerAdapter.setOnItemClickListener(this);
        }
        return mRecyclerAdapter;
    }

    @Override
    protected EmptyView getEmptyView() {
        // This is the view the base class stores in onActivityCreated; callback later swaps the
        // active view with setEmptyView.
        return mEmptyView2;
    }

    @Override
    protected boolean canSetLayoutManager() {
        // Returning false keeps the two-column grid manager set in onCreateView instead of the
        // base class's LinearLayoutManager.
        return false;
    }

    @Override
    protected void bindList(List<T> list) {
        super.bindList(list);
        // Each bind of the main list hides the hot section, so a showHotRecyclerView call made
        // before or during the bind is undone.
        mHotContainer.setVisibility(View.GONE);
    }

    @Override
    protected void bindList(BaseJSONObject jsonObject) {
        super.bindList(jsonObject);
        mHotContainer.setVisibility(View.GONE);
    }

    @Override
    public void callback(ResponseData responseData, int requestCode) {
        if (getActivity() == null || getActivity().isFinishing()) return;

        // When offline, empty2 stays the active view. When online, empty2 is hidden and empty1
        // becomes active before the superclass binds the code 0 result.
        if (!Utils.isNetworkAvailable()) {
            setEmptyView(mEmptyView2);
        } else {
            mEmptyView2.setVisibility(View.GONE);
            setEmptyView(mEmptyView1);
        }

        // The superclass handles request code 0 and returns for any other code, so the hot branch
        // below runs only for code 1.
        super.callback(responseData, requestCode);

        // request code 1: hot recommend list
        if (requestCode == 1) {
            // On success, empty2 is hidden and the hot grid is replaced. On failure, empty2
            // becomes active and shows the error text as empty text, and it is shown only if the
            // main adapter has no items.
            if (!responseData.isErrorCaught()) {
                mEmptyView2.setVisibility(View.GONE);
                List<T> list = bindHotResultData(responseData.getJsonResult());
                mHotRecyclerAdapter.resetList(list);
            } else {
                setEmptyView(mEmptyView2);
                bindEmpty(responseData.getErrorMessage());
            }
        }
    }

    /**
     * 绑定热门推荐网络获取的数据
     */
    protected abstract List<T> bindHotResultData(BaseJSONObject jsonObject);


    protected void showHotRecyclerView() {
        mHotContainer.setVisibility(View.VISIBLE);
        // Request code 1, with no parameters, sends the response to the hot branch of callback;
        // the container is already visible before the response arrives.
        HttpRequestManager.sendRequestTask("app/item/hot_recommend", null, 1, this);
    }


    public GoodListAdapter<T> getHotRecyclerAdapter() {
        return mHotRecyclerAdapter;
    }

    @Override
    public void onItemClick(T data) {
        // The status is read before the checks. If not logged in, the login screen opens; if
        // passed, the detail screen opens with the item's numId. Otherwise the status decides:
        // REGISTERED_NO_COMMOIT opens UserUnpassActivity with Action.ADD, DISABLED shows a toast,
        // and any other value opens AccountVerifyActivity.
        String state = MzdkApplication.getInstance().getUserStatus();
        if (!MzdkApplication.getInstance().isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else if (MzdkApplication.getInstance().isPass()) {
            Intent intent = new Intent(getActivity(), WxGoodsDetailActivity.class);
            intent.putExtra("GOODS_ITEM_NUM_ID", data.getNumId());
            startActivity(intent);
        } else {
            if ("REGISTERED_NO_COMMOIT".equals(state)) {
                Intent intent = new Intent(getActivity(), UserUnpassActivity.class);
                intent.putExtra("action", Action.ADD);
                startActivity(intent);
            } else if ("DISABLED".equals(state)) {
                Utils.showToast("您的账号已被禁用");
            } else {
                startActivity(new Intent(getActivity(), AccountVerifyActivity.class));
            }
        }
    }

    @Override
    protected Drawable getEmptyDrawable() {
        // Replaces the base class's default empty image.
        return ContextCompat.getDrawable(getActivity(), R.drawable.search_no_data);
    }

    @Override
    protected String getEmptyText() {
        return getResources().getString(R.string.search_no_data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rebinds the rows of a non-empty grid; the null checks cover a resume before
        // the adapters exist, and the size checks skip empty grids.
        if (mHotRecyclerAdapter != null && mHotRecyclerAdapter.getDataSource().size() > 0) {
            mHotRecyclerAdapter.notifyDataSetChanged();
        }
        if (mRecyclerAdapter != null && mRecyclerAdapter.getDataSource().size() > 0) {
            mRecyclerAdapter.notifyDataSetChanged();
        }
    }
}
