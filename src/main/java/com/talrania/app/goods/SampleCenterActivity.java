/*
 * Shows the sample centre as a single-column staggered list filled from a REST call. Each onResume
 * reloads the data through RestClient. The observer puts the applicable samples first, then the
 * non-applicable ones, into one list that replaces the adapter's contents. Subscriptions are
 * collected in a CompositeDisposable, which is cleared together with the adapter's timer when the
 * activity is destroyed.
 */
package com.talrania.app.goods;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.adapter.SampleListAdapter;
import com.talrania.app.api.RestClient;
import com.talrania.app.bean.SampleCenterModel;
import com.talrania.app.bean.SampleVO;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.ScrollStaggeredGridLayoutManager;
import com.talrania.app.widget.StaggeredDividerItemDecoration;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class SampleCenterActivity extends BaseActivity {

    private SampleListAdapter adapter;

    private RecyclerView recyclerView;

    /**
     * Holds every subscription made by initData, so onDestroy can cancel requests that are still
     * running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_center);
        recyclerView = findViewById(R.id.sample_recycler);

        // A span count of 1 makes the staggered grid a single column.
        RecyclerView.LayoutManager layoutManager = new ScrollStaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(this, Utils.dp2px(4.0F)));
        adapter = new SampleListAdapter(R.layout.item_goods_sample_card);
        recyclerView.setAdapter(adapter);
        adapter.setContext(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the user comes back to
        // this screen.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
        adapter.clearTimer();
    }

    private void initData() {
        RestClient restClient = RestClient.getInstanse(this);
        // When no client is returned, nothing is requested and the list keeps its current
        // contents.
        if (restClient != null) {
            Observer<SampleCenterModel> sampleListModelObserver = new Observer<SampleCenterModel>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(SampleCenterModel sampleCenterModel) {
                    // With 3 applicable and 2 non-applicable samples, the adapter gets 5 rows, and
                    // the flag lands on the fourth.
                    List<SampleVO> sampleList = new ArrayList<>();
                    sampleList.addAll(sampleCenterModel.getApplyList());
                    // the first non-applicable sample is flagged so the adapter can mark it
                    if (sampleCenterModel.getNoApplyList().size() > 0) {
                        sampleCenterModel.getNoApplyList().get(0).setPriceToString("NOT_ALLOW_APPLY");
                        sampleList.addAll(sampleCenterModel.getNoApplyList());
                    }
                    adapter.setNewData(sampleList);
                }

                @Override
                public void onError(Throwable e) {
                    // no-op
                }

                @Override
                public void onComplete() {
                    // no-op
                }
            };
            Map<String, Object> params = new HashMap<>();
            // The request carries only the app-wide token.
            params.put("token", MzdkApplication.getInstance().getToken());
            restClient.getSampleCenter(params, sampleListModelObserver);
        }
    }
}
