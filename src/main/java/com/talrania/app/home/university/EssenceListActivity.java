/*
 * Shows a full-screen list of articles. onCreate first sets up a vertical list with 4dp gaps, then
 * sends one request for page 1 with a page size of 2000. Each answer replaces the list's adapter
 * with a new EssenceAdapter built from that answer. The request's subscription is kept so that
 * onDestroy can cancel it.
 */
package com.talrania.app.home.university;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.adapter.EssenceAdapter;
import com.talrania.app.api.RestClient;
import com.talrania.app.bean.ArticleModel;
import com.talrania.app.util.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EssenceListActivity extends BaseActivity {

    private RecyclerView recyclerView;

    private EssenceAdapter adapter;

    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_essence_list);
        // initView must run before initData so that recyclerView exists when the answer arrives.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }


    private void initData() {
        RestClient client = RestClient.getInstanse(this);
        if (client != null) {
            Observer observer = new Observer<List<ArticleModel>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Kept so that onDestroy can cancel the request if it is still running.
                    disposable = d;
                }

                @Override
                public void onNext(List<ArticleModel> articleModelList) {
                    adapter = new EssenceAdapter(R.layout.item_essence, articleModelList);
                    adapter.setContext(EssenceListActivity.this);
                    recyclerView.setAdapter(adapter);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            };
            Map<String, Object> map = new HashMap<>();
            // Only this one page is requested and no later page is ever loaded, so at most 2000
            // articles are shown.
            map.put("currentPage", 1);
            map.put("pageSize", 2000);
            client.articleList(map, observer);
        }
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = Utils.dp2px(4);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

    }


}
