package com.talrania.app.msg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talrania.app.R;
import com.talrania.app.msg.adapter.ContactAdapterKt;
import com.talrania.app.msg.adapter.LinkManListAdapter;
import com.talrania.app.msg.base.BaseActivity;
import com.talrania.app.msg.bean.GroupMember;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.XLog;
import com.talrania.app.msg.util.XUtils;
import com.melrovan.commonlib.widget.ClearEditText;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.alnolio.app.bean.ContactParentVO;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 通讯录页面
 * <p/>
 * 包含：联系人、添加好友、通知列表项
 */
public class ContactActivity extends BaseActivity implements View.OnClickListener {

    private ClearEditText search_view;//搜索
    private TextView tv_count;//未读系统消息数
    private LinkManListAdapter adapter;
    private SwipeRecyclerView listView;
    private List<GroupMember> groupMembers = new ArrayList<>();
    private List<GroupMember> searchMembers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        initViews();
        getFriends();
        initSearchListener();
    }

    /**
     * Appends to groupMembers without clearing it, so every caller must clear the list first;
     * otherwise each friend appears twice. onResume and the delete callback both do this. When the
     * friend service returns null or an empty list, the adapter keeps whatever it last showed.
     */
    private void getFriends() {
        List<Friend> members = NIMClient.getService(FriendService.class).getFriends();
        if (members != null && members.size() != 0) {
            for (int i = 0; i < members.size(); i++) {
                String account = members.get(i).getAccount();
                UserInfo userinfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
                String url = null;
                if (userinfo != null)
                    url = userinfo.getAvatar();
                else
                    url = null;

                // 显示名：备注 > 用户资料昵称 > 账号
                String showNameCard = NimUIKit.getContactProvider().getAlias(account);
                String teamNick;
                if (TextUtils.isEmpty(showNameCard)) {
                    if (userinfo != null && !TextUtils.isEmpty(userinfo.getName())) {
                        teamNick = userinfo.getName();
                    } else {
                        teamNick = account;
                    }
                } else {
                    teamNick = showNameCard;
                }
                GroupMember member = new GroupMember(account, teamNick, url);
                groupMembers.add(member);
            }

            // Collections.sort is stable, so friends that share a first letter stay in the order
            // the friend service returned them.
            Collections.sort(groupMembers, new Comparator<GroupMember>() {
                @Override
                public int compare(GroupMember t0, GroupMember t1) {
                    return t0.getFirstLetter().compareTo(t1.getFirstLetter());
                }
            });
            adapter.setNewData(ContactAdapterKt.creatContactListData(groupMembers));
        }
    }

    private void deleteFriend(String friendAccountId) {
        HttpCall httpCall = HttpCall.getInstance(this);
        if (httpCall != null) {
            io.reactivex.Observer<Boolean> observer = new io.reactivex.Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss", "xxxx");
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(Boolean result) {
                    // The list is reloaded only when the server answers true. A false answer or an
                    // error leaves the row in place.
                    if (result) {
                        XUtils.showSuccessToast("删除成功");
                        groupMembers.clear();
                        getFriends();
                    }
                }
            };
            Map<String, Object> map = new HashMap<>();
            map.put("friendAccountId", friendAccountId);

            httpCall.deleteFriend(map, observer);
        }
    }

    private void registerSystemObserver(boolean register) {
        NIMClient.getService(SystemMessageObserver.class)
                .observeReceiveSystemMsg(systemMessageObserver, register);
    }

    /**
     * This is registered in initViews and unregistered in onDestroy. The two calls must stay
     * paired so the callback does not outlive the activity.
     */
    Observer<SystemMessage> systemMessageObserver = new Observer<SystemMessage>() {
        @Override
        public void onEvent(SystemMessage message) {
            updateTotalUnread();
        }
    };

    private void initViews() {
        initHeadView("通讯录");
        search_view = findViewById(R.id.search_view);
        tv_count = findViewById(R.id.tv_count);
        findViewById(R.id.ll_my_group).setOnClickListener(this);
        findViewById(R.id.ll_new_friend).setOnClickListener(this);
        findViewById(R.id.ll_my_lable).setOnClickListener(this);
        //监听系统消息以刷新未读数
        registerSystemObserver(true);
        //设置属性
        listView = findViewById(R.id.contact_list_view);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new LinkManListAdapter(ContactAdapterKt.creatContactListData(groupMembers));
        adapter.setOnRemoveListener(new Function2<Integer, Integer, Unit>() {
            @Override
            public Unit invoke(Integer tag, Integer subTag) {
                // tag indexes the parent rows in the adapter data and subTag indexes the contact
                // inside that parent's list. Both refer to the rows currently shown, which may be
                // the filtered search list.
                ContactParentVO contactParentVO = adapter.getData().get(tag);
                GroupMember groupMember = contactParentVO.getContactVo().get(subTag);
                deleteFriend(groupMember.getAccount());
                return null;
            }
        });
        listView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTotalUnread();
        // getFriends appends, so the list is emptied first. Reloading here also picks up friends
        // added or removed while another screen was on top.
        groupMembers.clear();
        getFriends();
    }

    private void updateTotalUnread() {
        SystemMessageService service = NIMClient.getService(SystemMessageService.class);
        // This query blocks the calling thread. It runs from onResume and from the system message
        // callback.
        int totalUnread = service.querySystemMessageUnreadCountBlock();
        // INVISIBLE rather than GONE keeps the badge's space, so the row does not shift when the
        // count drops to zero.
        if (totalUnread == 0) tv_count.setVisibility(View.INVISIBLE);
        else tv_count.setVisibility(View.VISIBLE);
        tv_count.setText("" + totalUnread);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        registerSystemObserver(false);
    }

    private void initSearchListener() {
        // Filtering runs only on the keyboard's search action. Returning true consumes that
        // action, and any other action is passed on.
        search_view.setOnEditorActionListener((v, actionId, event) -> {
            boolean isSearch = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                XUtils.hindKeyBoard(mActivity);
                // Matching is a case-sensitive substring test on the display name. An empty query
                // after trimming matches every member.
                String content = search_view.getText().toString().trim();

                searchMembers.clear();
                for (int i = 0; i < groupMembers.size(); i++) {
                    if (groupMembers.get(i).getTeamNick().contains(content)) {
                        // The search word is stored on the shared GroupMember objects, so it stays
                        // set in the full list until the search box is cleared.
                        groupMembers.get(i).setSearchWords(content);
                        searchMembers.add(groupMembers.get(i));
                    }
                }
                adapter.setNewData(ContactAdapterKt.creatContactListData(searchMembers));
                isSearch = true;
            }

            return isSearch;
        });
        search_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box restores the full list and wipes the search words. Non-empty
                // edits do nothing until search is pressed again.
                if (TextUtils.isEmpty(s.toString())) {
                    for (GroupMember groupMember : groupMembers) {
                        groupMember.setSearchWords("");
                    }
                    adapter.setNewData(ContactAdapterKt.creatContactListData(groupMembers));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_new_friend:
                startActivity(new Intent(this, NewFriendsActivity.class));
                break;
            case R.id.ll_my_group:
                startActivity(new Intent(this, MyGroupActivity.class));
                break;
        }
    }
}
