/*
 * Shows a team's member list, with the team id taken from the intent extra "account". The fetch
 * callback sorts each member by type. Normal members go into groupMembers, which is sorted, and
 * their first letters are collected for the side index bar. Managers and the owner are then put at
 * the front of the list. The adapter is built on that same list object, so filling it in place and
 * calling notifyDataSetChanged shows the result. Submitting a search swaps the adapter to a
 * filtered copy, and clearing the box swaps it back. Tapping a row opens either the user's own
 * card or another member's card.
 */
package com.talrania.app.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.talrania.app.msg.adapter.GroupMemberAdapter;
import com.talrania.app.msg.base.BaseActivity;
import com.talrania.app.msg.bean.GroupMember;
import com.talrania.app.msg.util.XUtils;
import com.melrovan.commonlib.widget.ClearEditText;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.widget.IndexBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 群成员列表
 */
public class GroupMemberActivity extends BaseActivity {

    private ClearEditText search_view;
    /**
     * Last submitted search text, handed to the adapter's search mode along with the filtered
     * list.
     */
    private String searchKey = "";

    private GroupMemberAdapter adapter;
    private String teamId;
    private RecyclerView recyclerView;
    private IndexBar indexBar;
    /**
     * The adapter is constructed on this list object. After loading it holds the owner first, then
     * managers, then normal members in sorted order.
     */
    private List<GroupMember> groupMembers = new ArrayList<>();
    private List<GroupMember> managerMembers = new ArrayList<>();
    private List<GroupMember> searchMembers = new ArrayList<>();
    /**
     * Distinct first letters of normal members only, in the order they were first seen. They are
     * sorted later, when the array is handed to the index bar.
     */
    private List<String> letterList = new ArrayList<>();
    private GroupMember owner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        // The team id arrives under the key "account", which is the key start writes it to.
        teamId = getIntent().getStringExtra("account");
        initViews();
        setSearchListener();
        requestData();
    }

    private void initViews() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh is turned off, so the list is loaded only once, from onCreate.
        swipeRefreshLayout.setEnabled(false);
        initHeadView("群成员");
        indexBar = (IndexBar) findViewById(R.id.indexBar);
        // Scans the list the adapter currently shows from the top, so the first row with that
        // letter wins, and any pinned owner and managers shown take part. If no row matches,
        // nothing scrolls.
        indexBar.setOnStrSelectCallBack((index, selectStr) -> {
            List<?> shown = adapter.getData();
            for (int i = 0; i < shown.size(); i++) {
                if (selectStr.equalsIgnoreCase(((GroupMember) shown.get(i)).getFirstLetter())) {
                    recyclerView.smoothScrollToPosition(i);         //选择到首字母出现的位置
                    return;
                }
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupMemberAdapter(R.layout.item_group_member, groupMembers);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data rather than groupMembers, so the position
                // points at the right member whether the full list or a search result is shown.
                String account = ((GroupMember) adapter.getData().get(position)).getAccount();
                // The logged-in account opens its own card. Any other account opens that member's
                // card, which also receives the team id.
                if (account.equals(NimUIKit.getAccount())) {
                    MyCardActivity.start(mContext);
                } else {
                    OtherCardActivity.start(mContext, account, teamId);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void setSearchListener() {
        search_view = (ClearEditText) findViewById(R.id.search_view);
        search_view.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled. Returning false for other actions
            // leaves them to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                XUtils.hindKeyBoard(mActivity);
                // searchMembers is reused between searches, so it is cleared first to keep earlier
                // results from piling up.
                searchMembers.clear();
                searchKey = search_view.getText().toString().trim();
                for (int i = 0; i < groupMembers.size(); i++) {
                    // Plain case-sensitive substring match. For example, key "Li" matches "Lily"
                    // but not "lily", and an empty key matches every member because contains("")
                    // is true.
                    if (groupMembers.get(i).getTeamNick().contains(searchKey)) {
                        searchMembers.add(groupMembers.get(i));
                    }
                }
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
                // The full list returns only when the text becomes empty. Editing without
                // submitting leaves the last search result on screen.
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

    private void requestData() {
        NimUIKit.getTeamProvider().fetchTeamMemberList(teamId, (code, result, exception) -> {
            // On failure or an empty result nothing is added, so the list stays empty and the
            // index bar is never filled.
            if (code && result != null && !result.isEmpty()) {
                for (TeamMember teamMember : result) {
                    String account = teamMember.getAccount();
                    UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
                    String avatar = null;
                    // Without cached user info the avatar stays null.
                    if (!(userInfo == null)) {
                        avatar = userInfo.getAvatar();
                    }
                    String groupNick = getShowNameInGroup(teamMember, userInfo);
                    TeamMemberType teamMemberType = teamMember.getType();
                    // Member types other than Normal, Owner and Manager are skipped entirely. Only
                    // normal members contribute letters to the index bar.
                    if (teamMemberType == TeamMemberType.Normal) {
                        GroupMember groupMember = new GroupMember("nala", account, teamMemberType, groupNick, teamId);
                        groupMember.setAvatar(avatar);
                        groupMembers.add(groupMember);
                        String firstLetter = groupMember.getFirstLetter();
                        if (!letterList.contains(firstLetter)) {
                            letterList.add(firstLetter);
                        }
                    } else if (teamMemberType == TeamMemberType.Owner) {       //群主
                        owner = new GroupMember("nala", account, teamMemberType, groupNick, teamId);
                        owner.setAvatar(avatar);
                    } else if (teamMemberType == TeamMemberType.Manager) {     //管理员
                        GroupMember groupMember = new GroupMember("nala", account, teamMemberType, groupNick, teamId);
                        groupMember.setAvatar(avatar);
                        managerMembers.add(groupMember);
                    }
                }
                // Sorting happens before the owner and managers are inserted, so they stay pinned
                // at the top instead of being sorted in. The order comes from GroupMember's
                // natural ordering.
                Collections.sort(groupMembers);
                // Managers go in at index 0 first and the owner after, also at index 0, which
                // gives the order owner, managers, then normal members.
                groupMembers.addAll(0, managerMembers);
                groupMembers.add(0, owner);
                // Resets search mode so the freshly loaded full list is shown unfiltered.
                adapter.setSearchMode("", false);
                adapter.notifyDataSetChanged();
                refreshIndexBar();
            }
        });
    }

    //刷新侧边栏
    private void refreshIndexBar() {
        String[] letters = new String[letterList.size()];
        letterList.toArray(letters);
        // A Collator for Locale.CHINA orders the letters by that locale's rules instead of plain
        // char order.
        Arrays.sort(letters, Collator.getInstance(Locale.CHINA));
        indexBar.setDataResource(letters);
    }

    /**
     * 群名片
     * 显示名字选择顺序：备注 > 群昵称 > 用户昵称 > 账号
     */
    private String getShowNameInGroup(TeamMember p, UserInfo userInfo) {
        // The account is the last fallback. For example, with no alias and team nick "Amy" the
        // result is "Amy", and with nothing set and no user name it stays the account.
        String nick = p.getAccount();
        String alias = NimUIKit.getContactProvider().getAlias(p.getAccount());
        if (!TextUtils.isEmpty(alias)) {
            nick = alias;
        } else if (!TextUtils.isEmpty(p.getTeamNick())) {
            nick = p.getTeamNick();
        } else {
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
                nick = userInfo.getName();
            }
        }
        return nick;
    }

    private void removeMember(String account) {
        List<String> accounts = new ArrayList<>();
        accounts.add(account);
        // Removes a single account from the team. On success it shows a toast and redraws the
        // list, and the failure callbacks do nothing.
        NIMClient.getService(TeamService.class).removeMembers(teamId, accounts)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {

                        XUtils.showSuccessToast("删除成功");
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });

    }


    /**
     * Stores the team id under "account", the same key onCreate reads.
     */
    public static void start(Context context, String teamId) {
        Intent intent = new Intent(context, GroupMemberActivity.class);
        intent.putExtra("account", teamId);
        context.startActivity(intent);
    }
}
