/*
 * Settings screen for one group chat. It shows the group's icon, name, intro, member count and a
 * row of member avatars. From it the user can mute the group, pin it to the top, clear its
 * history, change their group nickname, browse members or leave. onCreate reads the group id,
 * builds the views, then fills them from three sources: the cached or fetched Team, the member
 * list, and the list of pinned sessions. The two switches send each change to the NIM SDK and set
 * themselves back when the call fails; pinning and leaving also post MessageEvents on EventBus.
 * The nickname edit comes back through onActivityResult under requset_code.
 */
package com.talrania.app.home.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.adapter.SingleCircleImageAdapter;
import com.talrania.app.api.RestClient;
import com.talrania.app.bean.GroupMember;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.util.GlideUtil;
import com.talrania.app.util.Utils;
import com.talrania.app.wxapi.CircleImageView;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GroupSettingActivity extends BaseActivity implements View.OnClickListener {

    // 聊天对象帐号
    public static final String EXTRA_ACCOUNT = "account";
    /**
     * Group id received under EXTRA_ACCOUNT; used as both the team id and the team session id in
     * every SDK and server call.
     */
    private String sessionId;
    /**
     * Grid data: at most maxCount - 1 members plus one empty GroupMember at the end that acts as
     * the invite tile.
     */
    private List<GroupMember> avatars = new ArrayList<>();
    private RecyclerView recyclerView;
    private SingleCircleImageAdapter adapter;
    private TextView tv_nickName;
    private TextView tv_exit_group;
    private TextView tv_groupName;
    private TextView tv_desc;
    private CircleImageView iv_avatar;
    private TextView tv_count;
    private Team team;
    private Switch switch_msg_setting;
    private Switch switch_msg_top;
    /**
     * Notify type last loaded or applied; setMsgNotice saves it before a change so a failed
     * request can put it back.
     */
    private TeamMessageNotifyTypeEnum type;

    /**
     * Opens the settings for a group, passing its id under EXTRA_ACCOUNT.
     */
    public static void start(Activity activity, String teamId) {
        Intent intent = new Intent();
        intent.setClass(activity, GroupSettingActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, teamId);
        activity.startActivity(intent);
    }

    /**
     * Cell limit for the avatar row; it matches the 8-column grid, so a full row is 7 members plus
     * the invite tile.
     */
    private int maxCount = 8;
    /**
     * Request code for EditMyNickNameActivity; onActivityResult reacts only to this code together
     * with RESULT_OK.
     */
    public static final int requset_code = 256;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_setting);
        sessionId = getIntent().getStringExtra(EXTRA_ACCOUNT);
        // initViews must run first, since the three loaders below write into the views it looks
        // up.
        initViews();
        loadTeamInfo();
        requestTeamsData();
        queryStickTopSessionBlock();
    }

    private void initViews() {
        setTitle("");
        tv_exit_group = findViewById(R.id.tv_exit_group);
        tv_nickName = findViewById(R.id.tv_nickName);
        tv_count = findViewById(R.id.tv_count);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_groupName = findViewById(R.id.tv_groupName);
        tv_desc = findViewById(R.id.tv_desc);
        findViewById(R.id.ll_search_msg).setOnClickListener(this);
        findViewById(R.id.ll_edit_my_name).setOnClickListener(this);
        findViewById(R.id.tv_clear_msg).setOnClickListener(this);
        findViewById(R.id.tv_exit_group).setOnClickListener(this);
        findViewById(R.id.ll_group_member).setOnClickListener(this);
        switch_msg_setting = findViewById(R.id.switch_msg_setting);
        switch_msg_setting.setOnCheckedChangeListener((compoundButton, b) -> {
            // isPressed limits requests to user touches. setChecked calls from updateTeamInfo,
            // queryStickTopSessionBlock and the failure handlers change the state without a press,
            // so they do not send another request.
            if (compoundButton.isPressed()) {
                setMsgNotice(b);
            }
        });
        switch_msg_top = findViewById(R.id.switch_msg_top);
        switch_msg_top.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isPressed()) {
                if (b) {
                    addStickTopSession();
                } else {
                    removeStickTopSession();
                }
            }
        });
        recyclerView = findViewById(R.id.rv_member);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 8));
        adapter = new SingleCircleImageAdapter(R.layout.item_single_circle_image, avatars);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            GroupMember groupMember = avatars.get(position);
            if (view.getId() == R.id.iv_avatar) {
                // The last cell is the empty tile appended after the members, so it opens group
                // sharing instead of a member card.
                if (position == avatars.size() - 1) {//邀请好友
                    GroupShareActivity.start(GroupSettingActivity.this, sessionId);
                } else {
                    MyCardActivity.start(this, groupMember.getAccount(), "from_chat_main");
                }
            }
        });
    }

    private void loadTeamInfo() {
        // The local team cache is tried first, and the team is fetched from the server only when
        // the cache has no entry; a failed fetch leaves the header unfilled.
        team = NimUIKit.getTeamProvider().getTeamById(sessionId);
        if (team != null) {
            updateTeamInfo();
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(sessionId, (success, t, code) -> {
                if (success && t != null) {
                    team = t;
                    updateTeamInfo();
                }
            });
        }
    }

    /**
     * 群信息修改
     */
    private void updateTeamInfo() {
        GlideUtil.setImage(team != null ? team.getIcon() : null, iv_avatar, R.drawable.default_img);
        tv_groupName.setText(team.getName());
        tv_desc.setText(team.getIntroduce());
        type = team.getMessageNotifyType();
        // Mute turns the switch on and All turns it off; any other notify type leaves the switch
        // as it was.
        if (type == TeamMessageNotifyTypeEnum.Mute) {
            switch_msg_setting.setChecked(true);
        } else if (type == TeamMessageNotifyTypeEnum.All) {
            switch_msg_setting.setChecked(false);
        }
        // The count comes from the Team object, not from the grid, e.g. a group of 20 shows 20人
        // while the grid holds 7 of them.
        tv_count.setText(String.format("%d人", team.getMemberCount()));
    }

    private void setMsgNotice(boolean isMute) {
        // type is changed before the request. On failure the callbacks restore type and the
        // switch.
        TeamMessageNotifyTypeEnum oldType = type;
        type = isMute ? TeamMessageNotifyTypeEnum.Mute : TeamMessageNotifyTypeEnum.All;
        NIMClient.getService(TeamService.class).muteTeam(sessionId, type).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Success only logs, since the switch already shows the new state.
                LogUtil.i("ssss", "ssss");
            }

            @Override
            public void onFailed(int i) {
                LogUtil.i("ssss", "ssss");
                type = oldType;
                switch_msg_setting.setChecked(!isMute);
            }

            @Override
            public void onException(Throwable throwable) {
                LogUtil.i("ssss", "ssss");
                type = oldType;
                switch_msg_setting.setChecked(!isMute);
            }
        });
    }

    private void requestTeamsData() {
        // Avatars are appended to the list, not replaced.
        com.netease.nim.uikit.api.NimUIKit.getTeamProvider().fetchTeamMemberList(sessionId, (success, members, code) -> {
            if (success) {
                if (members == null || members.isEmpty()) {
                    return;
                } else {
                    int size = members.size();
                    //如果群数据量够大，则截取群成员的一部分
                    if (size >= maxCount) {
                        size = maxCount - 1;
                    } else {
                        size = members.size();
                    }
                    for (int i = 0; i < size; i++) {
                        TeamMember member = members.get(i);
                        GroupMember groupMember = new GroupMember("nala", member.getAccount(), member.getType(), member.getTeamNick());
                        // The avatar URL comes from the user info provider at this point; for an
                        // unknown user it stays null.
                        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(member.getAccount());
                        groupMember.setAvatar(userInfo == null ? null : userInfo.getAvatar());
                        // The current account is found by comparing with the stored imAccid, and
                        // only among the members taken above. On a match its group nickname is
                        // shown, and for the owner the exit button is hidden.
                        if (member.getAccount().equals(PreferenceUtils.getString("imAccid", ""))) {
                            tv_nickName.setText(member.getTeamNick());
                            if (member.getType() == TeamMemberType.Owner) {
                                tv_exit_group.setVisibility(View.INVISIBLE);
                            }
                        }
                        avatars.add(groupMember);
                    }
                    // Appends the blank invite tile that the click handler expects at the last
                    // position.
                    avatars.add(new GroupMember());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    private void getAvatarUrl() {
        new Thread(() -> {
            for (GroupMember avatar : avatars) {
                if (avatar.getAccount() != null) {
                    UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(avatar.getAccount());
                    avatar.setAvatar(userInfo == null ? null : userInfo.getAvatar());
                }
            }
            avatars.add(new GroupMember());
            runOnUiThread(() -> adapter.notifyDataSetChanged());
        }).start();
    }

    /**
     * Leaves the team directly through the NIM SDK. On success it returns RESULT_OK with a quit
     * reason extra and closes; on failure it shows a toast; an exception is ignored.
     */
    private void quitTeam() {
        NIMClient.getService(TeamService.class).quitTeam(sessionId).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                ToastHelper.showToast(GroupSettingActivity.this, R.string.quit_team_success);
                setResult(RESULT_OK, new Intent().putExtra("RESULT_EXTRA_REASON", "RESULT_EXTRA_REASON_QUIT"));
                finish();
            }

            @Override
            public void onFailed(int code) {
                ToastHelper.showToast(GroupSettingActivity.this, R.string.quit_team_failed);
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search_msg:
                ChatHistoryActivity.start(this, sessionId);
                break;
            case R.id.ll_edit_my_name:
                // Opens the nickname editor for a result, so the new name comes back through
                // onActivityResult.
                EditMyNickNameActivity.startActForResult(this, sessionId, requset_code);
                break;
            case R.id.tv_clear_msg:
                // History is cleared through the SDK first, then the message list panel is told so
                // an open chat drops the messages it shows; the success toast follows right away.
                NIMClient.getService(MsgService.class).clearChattingHistory(sessionId, SessionTypeEnum.Team, false);
                MessageListPanelHelper.getInstance().notifyClearMessages(sessionId);
                Utils.showSuccessToast("清空记录成功");
                break;
            case R.id.tv_exit_group:
                exitGroup();
                break;
            case R.id.ll_group_member:
                GroupMemberActivity.start(this, sessionId);
                break;
        }
    }

    /**
     * 退出群聊
     */
    private void exitGroup() {
        // Leaves through the app server. On completion the exit event is posted and the screen
        // closes. Errors are logged and shown to the user, and the screen stays open.
        RestClient client = RestClient.getInstanse(this);
        if (client == null) {
            return;
        }
        Observer subscriber = new Observer<Boolean>() {
            @Override
            public void onError(Throwable e) {
                LogUtil.i("sss", "xxxx");
                ToastHelper.showToast(GroupSettingActivity.this, R.string.quit_team_failed);
            }

            @Override
            public void onComplete() {
                LogUtil.i("sss", "xxxx");
                exitSession();
                finish();
            }

            @Override
            public void onSubscribe(Disposable d) {
                LogUtil.i("sss", "xxxx");
            }

            @Override
            public void onNext(Boolean data) {
                // A value from the server is only logged; leaving is handled on completion.
                LogUtil.i("sss", "xxxx");
            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", sessionId);
        client.quitGroup(params, subscriber);
    }

    /**
     * 添加群聊置顶
     */
    private void addStickTopSession() {
        // Pins the team session with an empty extension string. On success other screens are told
        // through the msg_stick_top event; on failure or exception the switch goes back to off,
        // which sends nothing because that change is not pressed.
        NIMClient.getService(MsgService.class).addStickTopSession(this.sessionId, SessionTypeEnum.Team, "")
                .setCallback(new RequestCallback<StickTopSessionInfo>() {
                    @Override
                    public void onSuccess(StickTopSessionInfo stickTopSessionInfo) {
                        Utils.showSuccessToast("添加一个置顶会话成功");
                        updateStickTopSession();
                    }

                    @Override
                    public void onFailed(int i) {
                        Utils.showFailureToast("添加一个置顶会话失败");
                        switch_msg_top.setChecked(false);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        Log.e("chatdev", "pull server message exception:" + throwable);
                        switch_msg_top.setChecked(false);
                    }
                });
    }

    /**
     * 取消群聊置顶
     */
    private void removeStickTopSession() {
        // Reverse of addStickTopSession: the same event is posted on success, and on failure or
        // exception the switch goes back on.
        NIMClient.getService(MsgService.class).removeStickTopSession(this.sessionId, SessionTypeEnum.Team, "")
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Utils.showSuccessToast("删除一个置顶会话成功");
                        updateStickTopSession();
                    }

                    @Override
                    public void onFailed(int i) {
                        Utils.showFailureToast("删除一个置顶会话失败");
                        switch_msg_top.setChecked(true);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        Log.e("chatdev", "pull server message exception:" + throwable);
                        switch_msg_top.setChecked(true);
                    }
                });
    }

    /**
     * 查询置顶列表
     */
    private void queryStickTopSessionBlock() {
        // The SDK returns the pinned sessions directly rather than through a callback, so this
        // runs on the calling thread during onCreate. The switch is turned on when this group's id
        // is in the list and otherwise keeps its layout state.
        List<StickTopSessionInfo> all = NIMClient.getService(MsgService.class).queryStickTopSessionBlock();
        if (all != null) {
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).getSessionId().equals(sessionId)) {
                    switch_msg_top.setChecked(true);
                    break;
                }
            }
        }
    }

    private void updateStickTopSession() {
        // The event carries only its tag, with no session id.
        MessageEvent event = new MessageEvent("msg_stick_top");
        EventBus.getDefault().post(event);
    }

    private void exitSession() {
        // The event names the group that was left through its content.
        MessageEvent event = new MessageEvent("msg_exit_session");
        event.setContent(sessionId);
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only with RESULT_OK, which EditMyNickNameActivity sets together with the
        // NICK_NAME extra.
        if (requestCode == requset_code && resultCode == RESULT_OK) {
            tv_nickName.setText(data.getStringExtra(EditMyNickNameActivity.NICK_NAME));
        }
    }
}
