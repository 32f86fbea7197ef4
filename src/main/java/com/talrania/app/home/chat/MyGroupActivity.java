/*
 * Loads the user's groups from the server into a RecyclerView and opens GroupShareActivity for the
 * group whose tv_join_select child is tapped. teamList is the only list shared with
 * MyGroupAdapter, and onNext replaces its contents in place and then notifies the adapter.
 * onCreate must build the adapter before starting the request, because the response writes through
 * that adapter.
 */
package com.talrania.app.home.chat;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.adapter.MyGroupAdapter;
import com.talrania.app.api.RestClient;
import com.talrania.app.bean.MyGroupVo;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyGroupActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private MyGroupAdapter adapter;
    /**
     * Created once and passed to the adapter; it is changed in place, never reassigned, so the
     * adapter and the click handler always read the same instance.
     */
    private List<MyGroupVo.RecordsDTO> teamList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_group);
        initViews();
        // Runs after initViews so the adapter exists when onNext calls notifyDataSetChanged.
        getMyGroupList();
    }

    private void initViews() {
        recyclerView = findViewById(R.id.rv_group);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyGroupAdapter(R.layout.item_my_group, teamList);
        recyclerView.setAdapter(adapter);
        initListener();
    }

    private void initListener() {

        // The lambda's adapter parameter shadows the field; position indexes teamList because the
        // adapter was built on that same list.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyGroupVo.RecordsDTO teamVo = teamList.get(position);
            int vId = view.getId();
            if (vId==R.id.tv_join_select){

                // The row's group id becomes the TEAM_ID extra, which GroupShareActivity sends as
                // "groupId".
                GroupShareActivity.start(this,teamVo.getGroupId());
            }
        });


    }

    private void queryTeamList() {
        NIMClient.getService(TeamService.class).queryTeamList()
                .setCallback(new RequestCallback<List<Team>>() {
                    @Override
                    public void onSuccess(List<Team> teams) {
                        Log.d("", "");

                    }

                    @Override
                    public void onFailed(int i) {
                        Log.d("", "");
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        Log.d("", throwable.getMessage());
                    }
                });
    }

    private void getMyGroupList() {
        RestClient mRestClient = RestClient.getInstanse(this);
        if (mRestClient != null) {
            Observer<MyGroupVo> observer = new Observer<MyGroupVo>() {
                @Override
                public void onError(Throwable e) {
                    Log.e("MyGroupActivity", "getMyGroupList failed", e);
                    // A failed load only logs and shows a toast; the list keeps what it already
                    // held, which is nothing on the first load.
                    Toast.makeText(MyGroupActivity.this, "群列表加载失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {

                    LogUtil.i("sss", "xxxx");
                }

                @Override
                public void onSubscribe(Disposable d) {
                    LogUtil.i("sss", "xxxx");
                }

                @Override
                public void onNext(MyGroupVo myGroupVo) {
                    LogUtil.i("sss", "xxxx");
                    // Clearing before addAll makes each response replace the previous rows instead
                    // of adding to them.
                    teamList.clear();
                    teamList.addAll(myGroupVo.getRecords());
                    adapter.notifyDataSetChanged();

                }
            };
            mRestClient.getMyGroupList(observer);
        }
    }
}
