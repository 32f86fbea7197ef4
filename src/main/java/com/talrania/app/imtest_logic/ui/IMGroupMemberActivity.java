/*
 * Lists the members of one team with an A-to-Z index bar, a nickname search and pull-to-refresh:
 * the owner comes first, then the managers, then the other members in sorted order. Member data is
 * built on a dedicated HandlerThread. A message with what 0 makes ChildCallback run requestData,
 * which publishes the finished list through the volatile loadedMembers and then posts refreshView
 * to the UI thread. refreshView copies that list into groupMembers, the list the adapter shows.
 * isLoaded is set in refreshView, and pull-to-refresh queues a load only once the previous one has
 * reached it. Tapping a member opens the user's own card for the current user and another user's
 * card otherwise.
 */
package com.talrania.app.imtest_logic.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrania.app.R;
import com.talrania.app.imtest_logic.bean.IMGroupMember;
import com.talrania.app.imtest_logic.bean.MemberInfo;
import com.talrania.app.imtest_logic.bean.UserInfo;
import com.talrania.app.imtest_logic.util.IMHelper;
import com.talrania.app.msg.UserInfoManager;
import com.talrania.app.msg.activity.MyCardActivity;
import com.talrania.app.msg.base.BaseActivity;
import com.talrania.app.msg.util.XUtils;
import com.netease.nim.uikit.common.ui.widget.IndexBar;
import com.melrovan.commonlib.widget.ClearEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * desc:   群成员列表页面
 */

public class IMGroupMemberActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private IndexBar indexBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private IMGroupMemberAdapter adapter;
    private ClearEditText search_view;

    /**
     * Trimmed text of the last submitted search.
     */
    private String searchKey = "";
    /**
     * The list object handed to the adapter; only refreshView refills it, on the UI thread.
     */
    private List<IMGroupMember> groupMembers = new ArrayList<>();
    /**
     * Written by requestData on the background thread and read by refreshView on the UI thread;
     * volatile makes the new reference visible across the two.
     */
    private volatile List<IMGroupMember> loadedMembers = new ArrayList<>();
    /**
     * Filtered subset shown while a search is active, rebuilt on each search submit.
     */
    private List<IMGroupMember> searchMembers = new ArrayList<>();

    private IMHelper imHelper;
    private String myId;
    private String teamId;
    private HandlerThread mHandlerThread;
    private Handler mCheckMsgHandler;
    /**
     * False until a load reaches refreshView, and set back to false when pull-to-refresh queues a
     * reload.
     */
    private boolean isLoaded = false;

    public static void start(Context context, String account) {
        Intent intent = new Intent(context, IMGroupMemberActivity.class);
        // The account extra carries the team id that onCreate reads back.
        intent.putExtra("account", account);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        // myId is used by both the click handler and requestData, so it is read before the views
        // and the background thread are set up.
        this.myId = UserInfoManager.getInstance().getId();
        Intent intent = getIntent();
        teamId = intent.getStringExtra("account");
        imHelper = IMHelper.getInstance();
        initViews();
        setSearchListener();
        // Started last, after initViews has built the adapter that refreshView fills.
        initBackThread();
    }

    private void initViews() {
        // The progress dialog stays up until refreshView dismisses it after the load.
        popProcess.show();
        initHeadView("群成员");
        // 右侧菜单条，实现A到Z的快速跳转
        indexBar = (IndexBar) findViewById(R.id.indexBar);
        // Scrolls to the first shown member whose first letter matches, ignoring case. Nothing
        // happens if no member matches.
        indexBar.setOnStrSelectCallBack((index, selectStr) -> {
            // This reads the adapter's current data, so during a search only the matching members
            // are considered.
            List<IMGroupMember> shown = adapter.getData();
            for (int i = 0; i < shown.size(); i++) {
                if (selectStr.equalsIgnoreCase(shown.get(i).getFirstLetter())) {
                    recyclerView.smoothScrollToPosition(i);
                    return;
                }
            }
        });
        // 列表
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IMGroupMemberAdapter(R.layout.item_group_member, groupMembers);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IMGroupMember member = (IMGroupMember) adapter.getItem(position);
                String account = member.getAccount();
                // The logged-in user's own entry opens their own card; any other member opens the
                // other-user card, which also gets the team id.
                if (account.equals(myId)) {
                    MyCardActivity.start(mContext);
                } else {
                    IMOtherCardActivity.start(mContext, account, teamId);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // 下拉刷新
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once rather than when the reload finishes.
                swipeRefreshLayout.setRefreshing(false);
                // A pull while a load is pending or running does nothing, because isLoaded stays
                // false until refreshView.
                if (isLoaded) {
                    isLoaded = false;
                    if (mCheckMsgHandler != null) {
                        mCheckMsgHandler.sendEmptyMessage(0);
                    }
                }
            }
        });
    }

    private void setSearchListener() {
        search_view = (ClearEditText) findViewById(R.id.search_view);
        search_view.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                XUtils.hindKeyBoard(mActivity);
                // Matching is a case-sensitive substring test on the team nickname over the full
                // list: key "an" matches "Dan" but not "AN", and a blank key matches every member.
                searchMembers.clear();
                searchKey = search_view.getText().toString().trim();
                for (int i = 0; i < groupMembers.size(); i++) {
                    IMGroupMember member = groupMembers.get(i);
                    if (member.getTeamNick().contains(searchKey)) {
                        searchMembers.add(member);
                    }
                }
                // Search mode makes the adapter colour searchKey inside each shown name.
                adapter.setSearchMode(searchKey, true);
                adapter.setNewData(searchMembers);
                return true;
            }
            return false;
        });
        search_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a fully cleared field restores the full list; shortening the text keeps the
                // last results until search is submitted again.
                if (TextUtils.isEmpty(s.toString())) {
                    adapter.setSearchMode("", false);
                    adapter.setNewData(groupMembers);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Runs on the background thread and builds a new member list. The list the adapter shows is
     * replaced and the adapter notified only afterwards, on the UI thread, via refreshView.
     */
    private void requestData() {
        // A new list is built on each load, and refreshView copies from it, so the list being read
        // by the UI is not changed while this runs.
        List<IMGroupMember> groupMembers = new ArrayList<>();
        IMGroupMember owner = null;
        List<IMGroupMember> managers = new ArrayList<>();
        // A null member list leaves the published list empty, so refreshView shows no members.
        List<MemberInfo> memberList = imHelper.getMemberList(teamId);
        if (memberList != null) {
            int size = memberList.size();
            for (int i = 0; i < size; i++) {
                String avatar = null;
                String imNick = null;
                MemberInfo memberInfo = memberList.get(i);
                String account = memberInfo.getAccountId();
                // The current user's avatar and name come from the local profile instead of the IM
                // user lookup.
                if (account.equals(myId)) {
                    avatar = UserInfoManager.getInstance().getAvatar();
                    imNick = UserInfoManager.getInstance().getName();
                } else {
                    UserInfo userInfo = imHelper.getUserInfo(account);
                    // The group nickname is used first; the user's IM nickname replaces it only
                    // when it is empty and user info exists.
                    imNick = memberInfo.getGroupNick();
                    if (userInfo != null) {
                        if (TextUtils.isEmpty(imNick)) {
                            imNick = userInfo.getImNick();
                        }
                        avatar = userInfo.getIconUrl();
                    }
                }
                // 角色：20、30 为普通成员，10 为管理员，1 为群主
                int memberType = memberInfo.getGroupRole();
                // Members with any other role value are left out of the list.
                if (memberType == 20 || memberType == 30) {
                    IMGroupMember member = new IMGroupMember(account, memberType, imNick);
                    member.setAvatar(avatar);
                    groupMembers.add(member);
                } else if (memberType == 1) {
                    owner = new IMGroupMember(account, memberType, imNick);
                    owner.setAvatar(avatar);
                } else if (memberType == 10) {
                    IMGroupMember manager = new IMGroupMember(account, memberType, imNick);
                    manager.setAvatar(avatar);
                    managers.add(manager);
                }
            }
            // Only regular members are sorted, by their natural ordering. Managers are then placed
            // ahead of them in the order returned, and the owner, if there is one, goes first. For
            // example, owner O, managers M1 and M2, and members B and A give O, M1, M2, then B and
            // A in sorted order.
            Collections.sort(groupMembers);
            groupMembers.addAll(0, managers);
            if (owner != null) {
                groupMembers.add(0, owner);
            }

        }
        // The whole list is published in one assignment through the volatile field.
        loadedMembers = groupMembers;
    }

    private void refreshView() {
        // Search mode is reset, so a reload shows the full list even if a search was active.
        popProcess.dismiss();
        groupMembers.clear();
        groupMembers.addAll(loadedMembers);
        adapter.setSearchMode("", false);
        adapter.setNewData(groupMembers);
        // Set only here, after the UI holds the new data, which lets pull-to-refresh queue the
        // next load.
        isLoaded = true;
    }

    private void initBackThread() {
        //后台线程
        mHandlerThread = new HandlerThread("check-message-coming");
        mHandlerThread.start();
        // Messages sent to this handler run ChildCallback on the HandlerThread, which keeps
        // requestData off the UI thread.
        mCheckMsgHandler = new Handler(mHandlerThread.getLooper(), new ChildCallback());
        // 在后台线程加载群成员
        mCheckMsgHandler.sendEmptyMessage(0);
    }

    class ChildCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            // requestData must finish before refreshView is posted, because refreshView reads
            // loadedMembers.
            requestData();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshView();
                }
            });
            return false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //界面暂停时，移除待处理的消息
        if (mCheckMsgHandler != null) {
            // Drops a queued load that has not started; a load already running still completes and
            // posts refreshView.
            mCheckMsgHandler.removeMessages(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A load dropped while paused is queued again.
        if (!isLoaded && mCheckMsgHandler != null && !mCheckMsgHandler.hasMessages(0)) {
            // The hasMessages check avoids a duplicate when the load is still queued, as it is on
            // the first onResume, since initBackThread queues it in onCreate.
            mCheckMsgHandler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // quit stops the thread's looper and discards messages that have not been handled yet.
        if (mHandlerThread != null) {
            //退出
            mHandlerThread.quit();
        }
    }
}
