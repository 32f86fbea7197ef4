/*
 * Lists sample applications filtered by one of four status tabs. Pages come from
 * RestClient.getSampleApply and are appended to sampleApplyModelList. Each reload path (a tab
 * click, onResume, or an "ApplyListNotify" event from EventBus) sets currentPage back to 1 before
 * calling initData, and onNext then replaces the list rather than appending to it. Reaching the
 * bottom of the list requests the next page, and isLoading keeps requests from overlapping. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.talrania.app.home.my.serv;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.adapter.SampleApplyAdapter;
import com.talrania.app.api.RestClient;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.bean.SampleApplyModel;
import com.talrania.app.databinding.ActivitySampleApplyListBinding;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SampleApplyListActivity extends AppCompatActivity {

    private RecyclerView recyclerView;

    /**
     * Next page to request, counted from 1. onNext advances it after each page arrives.
     */
    private int currentPage = 1;
    /**
     * Selected tab, from 1 to 4. It indexes statusEnums for the request and is also pushed into
     * the binding.
     */
    private int status = 1;

    /**
     * True while a page request is in flight, so bottom scrolls do not repeat it.
     */
    private boolean isLoading = false;

    private SampleApplyAdapter adapter;
    private ActivitySampleApplyListBinding mBinding;
    private View.OnClickListener btnListener;
    private TextView status1,status2,status3,status4;

    private String[] statusEnums = {"","WAIT","PASS","FINISH","NOT_PASS"};

    /**
     * The single list handed to the adapter, where pages are accumulated.
     */
    private List<SampleApplyModel> sampleApplyModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sample_apply_list);
        // Gives the layout the starting tab before any click happens.
        mBinding.setStatus(status);
        status1 = findViewById(R.id.status1);
        status2 = findViewById(R.id.status2);
        status3 = findViewById(R.id.status3);
        status4 = findViewById(R.id.status4);
        initOnClick();

        findViewById(R.id.back_img).setOnClickListener(v -> finish());

        recyclerView = findViewById(R.id.sample_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SampleApplyAdapter(R.layout.item_sample_center_list);
        recyclerView.setAdapter(adapter);
        adapter.setContext(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A false result means the list is at its bottom edge.
                if (!recyclerView.canScrollVertically(1)) {// 手指不能向上滑动了
                    // 只有已加载满一页数据时才加载更多
                    if (sampleApplyModelList.size() >= 10 && !isLoading) {
                        initData();
                    }

                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Only this message triggers a reload, which restarts from page 1. Other MessageEvents are
        // ignored.
        if(event.getMsg().equals("ApplyListNotify")){
            currentPage = 1;
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on first show, so it makes the first request rather than onCreate.
        // Returning to the screen reloads from page 1 as well.
        currentPage = 1;
        initData();
    }

    @Override
    protected void onDestroy() {
        // Paired with the register call in onCreate, so EventBus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void initOnClick() {
        btnListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab case resets to page 1, empties the list, sets status and bolds only its
                // own label. The shared tail then updates the binding and fetches.
                switch (v.getId()) {
                    case R.id.status1:
                        currentPage = 1;
                        sampleApplyModelList.clear();
                        status = 1;
                        status1.setTypeface(Typeface.DEFAULT_BOLD);
                        status2.setTypeface(Typeface.DEFAULT);
                        status3.setTypeface(Typeface.DEFAULT);
                        status4.setTypeface(Typeface.DEFAULT);
                        break;
                    case R.id.status2:
                        currentPage = 1;
                        sampleApplyModelList.clear();
                        status = 2;
                        status1.setTypeface(Typeface.DEFAULT);
                        status2.setTypeface(Typeface.DEFAULT_BOLD);
                        status3.setTypeface(Typeface.DEFAULT);
                        status4.setTypeface(Typeface.DEFAULT);
                        break;
                    case R.id.status3:
                        currentPage = 1;
                        sampleApplyModelList.clear();
                        status = 3;
                        status1.setTypeface(Typeface.DEFAULT);
                        status2.setTypeface(Typeface.DEFAULT);
                        status3.setTypeface(Typeface.DEFAULT_BOLD);
                        status4.setTypeface(Typeface.DEFAULT);
                        break;
                    case R.id.status4:
                        currentPage = 1;
                        sampleApplyModelList.clear();
                        status = 4;
                        status1.setTypeface(Typeface.DEFAULT);
                        status2.setTypeface(Typeface.DEFAULT);
                        status3.setTypeface(Typeface.DEFAULT);
                        status4.setTypeface(Typeface.DEFAULT_BOLD);
                        break;
                }
                mBinding.setStatus(status);
                initData();
            }
        };
        // The tab views get this listener through the binding, not through a setOnClickListener
        // call here.
        mBinding.setOnclick(btnListener);
    }

    private void initData() {
        // If no client is returned, no request is made and isLoading keeps its value.
        RestClient client = RestClient.getInstanse(this);
        if(client != null) {
            Observer obv = new Observer<List<SampleApplyModel>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<SampleApplyModel> sampleApplyModelListData) {
                    // The first page replaces earlier results, so refreshes and tab changes do not
                    // leave old rows behind.
                    if (currentPage == 1) {
                        sampleApplyModelList.clear();
                    }
                    sampleApplyModelList.addAll(sampleApplyModelListData);
                    // The same accumulated list object is passed each time, so the adapter always
                    // gets every loaded page.
                    adapter.setNewData(sampleApplyModelList);
                    isLoading = false;
                    // Example: after page 1 arrives, currentPage becomes 2, so the next bottom
                    // scroll asks for page 2.
                    currentPage++;
                }

                @Override
                public void onError(Throwable e) {
                    // Only the flag is reset on failure. currentPage stays the same, so the next
                    // bottom scroll asks for the same page again.
                    isLoading = false;
                }

                @Override
                public void onComplete() {

                }
            };
            Map<String, Object> map = new HashMap<>();
            map.put("token", MzdkApplication.getInstance().getToken());
            map.put("currentPage", currentPage);
            // Status 1 to 4 maps to "WAIT", "PASS", "FINISH" and "NOT_PASS".
            map.put("statusEnum", statusEnums[status]);

            // Set just before sending. onNext or onError clears it again.
            isLoading = true;
            client.getSampleApply(map, obv);
        }
    }

}
