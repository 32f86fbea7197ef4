/*
 * Shows every member of one group and lets the user jump by first letter or open a member's card.
 * The owner comes first, then managers, then the remaining members in sorted order. onCreate reads
 * the group id and builds the list views around the shared groupMembers list, then fetches members
 * through the NIM team provider. The fetch callback fills and orders that list, and a background
 * thread then looks up avatar URLs before the adapter is refreshed on the UI thread.
 */
package com.talrania.app.home.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.adapter.GroupMemberAdapter;
import com.talrania.app.bean.GroupMember;
import com.talrania.app.widget.IndexBar;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupMemberActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private GroupMemberAdapter memberAdapter;
    // 右侧边栏导航区域
    private IndexBar indexBar;
    public static final String EXTRA_ID = "EXTRA_ID";
    private String teamId;
    /**
     * Backing list of the adapter; the index bar and item clicks look members up by their position
     * in it.
     */
    private List<GroupMember> groupMembers = new ArrayList<>();
    /**
     * Managers collected during a fetch, to be placed ahead of ordinary members.
     */
    private List<GroupMember> managerMembers = new ArrayList<>();
    private GroupMember owner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        teamId = getIntent().getStringExtra(EXTRA_ID);
        initViews();
        requestData();
    }

    private void requestData() {
        // A failed or empty fetch leaves the list empty and the screen blank.
        NimUIKit.getTeamProvider().fetchTeamMemberList(teamId, (success, teamMembers, code) -> {
            if (success) {
                if (teamMembers == null || teamMembers.isEmpty()) {
                    return;
                } else {
                    for (TeamMember teamMember : teamMembers) {
                        TeamMemberType type = teamMember.getType();
                        if (type != TeamMemberType.Manager && type != TeamMemberType.Owner) {
                            GroupMember groupMember = new GroupMember("nala", teamMember.getAccount(), type, teamMember.getTeamNick());
                            groupMembers.add(groupMember);
                        } else {
                            if (type == TeamMemberType.Owner) {
                                owner = new GroupMember("nala", teamMember.getAccount(), type, teamMember.getTeamNick());
                            } else if(type == TeamMemberType.Manager){
                                GroupMember groupMember = new GroupMember("nala", teamMember.getAccount(), type, teamMember.getTeamNick());
                                managerMembers.add(groupMember);
                            }
                        }
                    }
                    // Only ordinary members are sorted, by GroupMember's own ordering; managers
                    // are then inserted at the top in fetch order, and the owner before them.
                    // Example: fetched [normal X, manager M, owner O, normal Y] gives X and Y in
                    // sorted order, then M ahead of them, then O at index 0.
                    Collections.sort(groupMembers);
                    groupMembers.addAll(0, managerMembers);
                    groupMembers.add(0, owner);
                    getAvatarUrl();
                }
            }
        });
    }

    private void getAvatarUrl() {
        // User info is looked up off the UI thread, one account at a time, and the adapter is
        // refreshed only after every member has been processed; an unknown user leaves the avatar
        // null.
        new Thread(() -> {
            for (GroupMember member : groupMembers) {
                UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(member.getAccount());
                member.setAvatar(userInfo == null ? null:userInfo.getAvatar());
            }
            runOnUiThread(() -> memberAdapter.notifyDataSetChanged());
        }).start();
    }

    private void initViews() {
        indexBar = findViewById(R.id.indexBar);
        // Scrolls to the first member whose first letter equals the picked letter, ignoring case;
        // if none matches, nothing happens. Because the owner and managers sit at the top, a
        // letter can match one of them before the sorted block.
        indexBar.setOnStrSelectCallBack((index, selectStr) -> {
            for (int i = 0; i < groupMembers.size(); i++) {
                if (selectStr.equalsIgnoreCase(groupMembers.get(i).getFirstLetter())) {
                    recyclerView.smoothScrollToPosition(i);// 选择到首字母出现的位置
                    return;
                }
            }
        });
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        memberAdapter = new GroupMemberAdapter(R.layout.item_group_member, groupMembers);
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position maps directly into groupMembers because the adapter was built on that
                // same list.
                MyCardActivity.start(GroupMemberActivity.this, groupMembers.get(position).getAccount(), "from_chat_main");
            }
        });
        recyclerView.setAdapter(memberAdapter);
    }

    /**
     * Opens the member list for the given group id, passed under EXTRA_ID.
     */
    public static void start(Context context, String teamId) {
        Intent intent = new Intent();
        intent.setClass(context, GroupMemberActivity.class);
        intent.putExtra(EXTRA_ID, teamId);
        context.startActivity(intent);
    }
}
