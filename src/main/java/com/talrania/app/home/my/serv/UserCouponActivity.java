/*
 * Shows the user's coupons under three tabs and keeps the last fetched list for each tab in its
 * own field, so switching tabs reuses that list instead of fetching again. initData fetches the
 * selected status through RestClient.userCouponData. The response is stored in the cache of the
 * tab it was requested for, and shown only if that tab is still selected. Pull-to-refresh reloads
 * only the current tab, and the refresh spinner is finished from onComplete or onError. The first
 * tab's label also shows how many coupons it holds.
 */
package com.talrania.app.home.my.serv;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.talrania.app.R;
import com.talrania.app.adapter.ActivityCouponAdapter;
import com.talrania.app.api.RestClient;
import com.talrania.app.bean.ActivityCoupon;
import com.talrania.app.bean.req.CouponReq;
import com.talrania.app.databinding.ActivityUserCouponBinding;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.EmptyView;
import com.talrania.app.widget.WrapLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class UserCouponActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityUserCouponBinding mBinding;
    private TextView status1, status2, status3;
    private RecyclerView recyclerView;
    private EmptyView emptyView;
    private SmartRefreshLayout refreshscrollview;
    private TextView headTitle;
    private ActivityCouponAdapter adapter;
    /**
     * One cache per tab, each null until that tab's first successful response. A cached list, even
     * an empty one, skips the fetch when the user switches to its tab.
     */
    private List<ActivityCoupon> couponList;
    private List<ActivityCoupon> usedCouponList;
    private List<ActivityCoupon> duedCouponList;
    /**
     * One request object is reused for every fetch, and its status is overwritten before each
     * call.
     */
    private CouponReq req = new CouponReq();
    /**
     * Selected tab, from 1 to 3. onClick updates it before any fetch.
     */
    private int status = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_coupon);
        findViewById(R.id.status_bar_view);
        // White status bar with dark icons, and content fitted below it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true, R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(view -> finish());

        headTitle = findViewById(R.id.toolbar_title);
        headTitle.setText(getTitle());

        status1 = findViewById(R.id.status1);
        status2 = findViewById(R.id.status2);
        status3 = findViewById(R.id.status3);
        status1.setOnClickListener(this);
        status2.setOnClickListener(this);
        status3.setOnClickListener(this);
        mBinding.setStatus(status);

        emptyView = (EmptyView)findViewById(R.id.common_empty_view);
        emptyView.bindEmpty("暂时没有数据哦~");

        refreshscrollview = findViewById(R.id.refreshscrollview);
        // A refresh fetches only the selected tab and keeps the other tabs' caches.
        refreshscrollview.setOnRefreshListener(refreshLayout -> initData());

        recyclerView = findViewById(R.id.recycler);

        adapter = new ActivityCouponAdapter(R.layout.item_coupon);
        adapter.setType("COUPON_DETAIL");
        adapter.setContext(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Negative offsets pull neighbouring rows together. With -6dp on both sides, each
                // pair of adjacent items overlaps by 12dp.
                outRect.top = Utils.dp2px(-6.0f);
                outRect.bottom = Utils.dp2px(-6.0f);
            }
        });
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The first fetch is for tab 1, the initial status.
        initData();
    }

    private void initData() {
        RestClient client = RestClient.getInstanse(this);
        if (client != null) {
            // Captured now because status may change before the response arrives.
            final int reqStatus = status;
            Observer obv = new Observer<List<ActivityCoupon>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<ActivityCoupon> data) {
                    // The response belongs to the tab that was selected when the request was sent.
                    if (reqStatus == 1) {
                        // Only tab 1's label carries a count, for example "未使用(3)" for three
                        // coupons.
                        status1.setText("未使用(" + data.size() + ")");
                        couponList = data;
                    } else if (reqStatus == 2){
                        usedCouponList = data;
                    } else {
                        duedCouponList = data;
                    }
                    // A response for a tab the user has since left is cached but not shown.
                    if (reqStatus != status) {
                        return;
                    }
                    emptyView.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                    adapter.setNewData(data);
                    adapter.setStatus(status);
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the list is cleared and the empty view shown, whichever tab is
                    // selected. No cache is written, so that tab fetches again the next time it is
                    // chosen.
                    adapter.setNewData(null);
                    emptyView.setVisibility(View.VISIBLE);
                    refreshscrollview.finishRefresh(false);
                }

                @Override
                public void onComplete() {
                    // Marks the pull-to-refresh as finished successfully.
                    refreshscrollview.finishRefresh(true);
                }
            };

            req.setStatus(status);
            client.userCouponData(req, obv);
        }
    }


    @Override
    public void onClick(View view) {
        // Each case selects its tab and bolds its label. It then shows the cached list, or fetches
        // one if nothing is cached yet.
        switch (view.getId()) {
            case R.id.status1:
                status = 1;
                adapter.setStatus(status);
                status1.setTypeface(Typeface.DEFAULT_BOLD);
                status2.setTypeface(Typeface.DEFAULT);
                status3.setTypeface(Typeface.DEFAULT);
                mBinding.setStatus(status);
                // A non-null cache is shown as it is, and the empty view follows its size.
                if (couponList != null){
                    emptyView.setVisibility(couponList.size() > 0 ? View.GONE : View.VISIBLE);
                    adapter.setNewData(couponList);
                } else {
                    initData();
                }
                break;
            case R.id.status2:
                status = 2;
                adapter.setStatus(status);
                status1.setTypeface(Typeface.DEFAULT);
                status2.setTypeface(Typeface.DEFAULT_BOLD);
                status3.setTypeface(Typeface.DEFAULT);
                mBinding.setStatus(status);
                if (usedCouponList != null){
                    emptyView.setVisibility(usedCouponList.size() > 0 ? View.GONE : View.VISIBLE);
                    adapter.setNewData(usedCouponList);
                } else {
                    initData();
                }
                break;
            case R.id.status3:
                status = 3;
                adapter.setStatus(status);
                status1.setTypeface(Typeface.DEFAULT);
                status2.setTypeface(Typeface.DEFAULT);
                status3.setTypeface(Typeface.DEFAULT_BOLD);
                mBinding.setStatus(status);
                if (duedCouponList != null){
                    emptyView.setVisibility(duedCouponList.size() > 0 ? View.GONE : View.VISIBLE);
                    adapter.setNewData(duedCouponList);
                } else {
                    initData();
                }
                break;
        }
    }
}
