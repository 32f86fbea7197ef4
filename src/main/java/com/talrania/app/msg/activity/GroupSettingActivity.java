/*
 * Shows and edits the settings of one group chat, whose id arrives as the "account" intent extra
 * and is kept in sessionId for every call. onCreate fills the screen from several sources in turn:
 * the caller's own membership, the cached or fetched Team, the member list, the local stick-top
 * flag and a detail record from the app's HTTP backend. Three switches drive remote changes:
 * notification mute goes through the NIM team service, stick-top through the message service, and
 * all-member mute through HttpCall. Each switch listener acts only on user presses, so failure
 * callbacks can reset a switch without sending a new request. Successful changes are posted on
 * EventBus as MessageEvent tags, and a "refresh_group_number" LiveEventBus event reloads the
 * member grid.
 */
package com.talrania.app.msg.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.talrania.app.R;
import com.talrania.app.msg.ChatHistoryActivity;
import com.talrania.app.msg.adapter.SingleCircleImageAdapter;
import com.talrania.app.msg.base.BaseActivity;
import com.talrania.app.msg.bean.GroupMember;
import com.talrania.app.msg.bean.MessageEvent;
import com.talrania.app.msg.bean.ShareBean;
import com.talrania.app.msg.fragment.ShareInfoDialogFragment;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.ReportUserUtil;
import com.talrania.app.msg.util.XLog;
import com.talrania.app.msg.util.XUtils;
import com.talrania.app.msg.widget.CircleImageView;
import com.talrania.app.msg.widget.CommonDeletePop;
import com.talrania.app.msg.widget.PopupShare;
import com.talrania.app.util.GlideUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.business.session.extension.GroupShareAttachment;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.team.helper.AnnouncementHelper;
import com.netease.nim.uikit.business.team.model.Announcement;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.alnolio.app.bean.ImGroupDetailVo;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

/**
 * 群信息
 */
public class GroupSettingActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Request codes for the nickname and announcement editors; onActivityResult matches on them to
     * decide which TextView gets the returned text.
     */
    private static final int REQUEST_CODE_NICK_NAME = 256;
    private static final int REQUEST_CODE_ANNOUNCE = 257;

    private SwitchCompat switch_msg_setting;
    private SwitchCompat switch_mute_setting;
    private SwitchCompat switch_msg_top;
    private RelativeLayout rl_mute;
    private TextView tv_announce;
    private TextView tv_nickName;
    private TextView tv_desc;
    private TextView tv_exit_group;

    /**
     * Group id used as the key for every SDK and HTTP call on this screen; set once in onCreate.
     */
    private String sessionId;
    /**
     * Current notify type as this screen believes it; setMsgNotice changes it before the request
     * completes and its failure callbacks put the old value back.
     */
    private TeamMessageNotifyTypeEnum type;
    private TextView tv_groupName, tv_count;
    private Team team;
    private CircleImageView iv_avatar;
    /**
     * Backing list of the member grid: up to maxCount - 1 real members followed by one empty
     * GroupMember that acts as the invite or QR cell.
     */
    private List<GroupMember> avatars = new ArrayList<>();
    private SingleCircleImageAdapter adapter;
    /**
     * Matches the 8 grid columns, so the real members plus the trailing cell fill at most one row.
     */
    private int maxCount = 8;
    /**
     * Stays Normal until loadMyInfoInTeam reads the caller's role; it decides where the trailing
     * grid cell leads.
     */
    private TeamMemberType mineType = TeamMemberType.Normal;
    private RecyclerView recyclerView;
    /**
     * Built on first use by showWXShareDialog and reused afterwards.
     */
    private PopupShare sharePopup;
    /**
     * Icon and name cached from the team in updateTeamInfo for the share paths; both are empty
     * strings when no team is set.
     */
    private String groupAvator;
    private String groupName;
    /**
     * Filled asynchronously by getGroupInfo; the share paths read the invitation code and QR url
     * from it.
     */
    private ImGroupDetailVo groupDetailVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_setting);

        // Same key that start() writes.
        sessionId = getIntent().getStringExtra("account");

        // initViews must run first, because each loader below writes into views it looks up.
        initViews();
        loadMyInfoInTeam();
        loadTeamInfo();
        requestTeamsData();
        // Sets the stick-top switch programmatically; the isPressed guard in its listener keeps
        // this from sending a request.
        queryStickTopSessionBlock();
        getGroupInfo();
    }

    private void initViews() {
        initHeadView("", R.mipmap.icon_share, this);
        rl_mute = findViewById(R.id.rl_mute);
        tv_announce = findViewById(R.id.tv_announce);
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
        findViewById(R.id.ll_announce).setOnClickListener(this);
        findViewById(R.id.ll_qrcode).setOnClickListener(this);
        findViewById(R.id.ll_search_report).setOnClickListener(this);
        switch_msg_setting = findViewById(R.id.switch_msg_setting);
        // isPressed is true only for a touch, so setChecked calls made by the loaders or by
        // rollbacks do not re-send the change.
        switch_msg_setting.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                setMsgNotice(isChecked);
            }
        });
        switch_msg_top = findViewById(R.id.switch_msg_top);
        switch_msg_top.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                if (isChecked) {
                    addStickTopSession();
                } else {
                    removeStickTopSession();
                }
            }
        });
        switch_mute_setting = findViewById(R.id.switch_mute_setting);
        switch_mute_setting.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                // Backend mute codes: 1 turns all-member mute on, -1 turns it off;
                // updateMuteStatus sends the value as muteStatus.
                if (isChecked) {
                    updateMuteStatus(1);
                } else {
                    updateMuteStatus(-1);
                }
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        // Eight columns, matching maxCount.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 8));

        findViewById(R.id.iv_right).setVisibility(View.GONE);

        subscribe();
    }

    private void subscribe() {
        //刷新群成员
        LiveEventBus.get("refresh_group_number").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                requestTeamsData();
            }
        });
    }

    /**
     * Reads the caller's own TeamMember from the UIKit team cache. An Owner gets the exit button
     * hidden with INVISIBLE, which keeps its layout space. A Normal member loses the all-member
     * mute row, so only owners and managers can toggle it.
     */
    private void loadMyInfoInTeam() {
        TeamMember member = NimUIKit.getTeamProvider().getTeamMember(sessionId, NimUIKit.getAccount());
        tv_nickName.setText(member.getTeamNick());
        mineType = member.getType();

        if (member.getType() == TeamMemberType.Owner) {
            tv_exit_group.setVisibility(View.INVISIBLE);
        }

        if (member.getType() == TeamMemberType.Normal) {
            rl_mute.setVisibility(View.GONE);
        }
    }

    /**
     * action is the team's raw announcement field; AnnouncementHelper extracts the latest entry
     * from it. An empty field, or one with no entry to extract, shows the placeholder text.
     */
    private void setAnnouncement(String action) {

        if (!TextUtils.isEmpty(action)) {
            Announcement item = AnnouncementHelper.getLastAnnouncement(sessionId, action);
            if (item == null) {
                tv_announce.setText("暂无群公告");
            } else {
                String content = item.getContent();
                tv_announce.setText(content);
            }
        } else {
            tv_announce.setText("暂无群公告");
        }
    }

    /**
     * Uses the cached team when present, otherwise fetches it; a failed fetch leaves the views at
     * their layout defaults.
     */
    private void loadTeamInfo() {
        team = NimUIKit.getTeamProvider().getTeamById(sessionId);
        if (team != null) {
            updateTeamInfo();
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(sessionId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    if (success && result != null) {
                        team = result;
                        updateTeamInfo();
                    }
                }
            });
        }
    }

    /**
     * Copies team fields into the header and switches. Notify type Mute checks the message switch
     * and All unchecks it; any other type leaves the switch as it is. MuteNormal checks the mute
     * switch; other modes leave it unchanged.
     */
    private void updateTeamInfo() {
        GlideUtil.setImage(team != null ? team.getIcon() : null, iv_avatar, R.mipmap.icon_default_avatar);
        groupAvator = team != null ? team.getIcon() : "";
        groupName = team != null ? team.getName() : "";
        tv_groupName.setText(team.getName());
        tv_desc.setText(team.getIntroduce());
        type = team.getMessageNotifyType();
        if (type == TeamMessageNotifyTypeEnum.Mute) {
            switch_msg_setting.setChecked(true);
        } else if (type == TeamMessageNotifyTypeEnum.All) {
            switch_msg_setting.setChecked(false);
        }
        if (team.getMuteMode() == TeamAllMuteModeEnum.MuteNormal) {
            switch_mute_setting.setChecked(true);
        }
        // Formats the team's member count, e.g. 12 gives "12人"; requestTeamsData later overwrites
        // it.
        tv_count.setText(String.format("%d人", team.getMemberCount()));

        setAnnouncement(team.getAnnouncement());
    }

    private void setMsgNotice(boolean checked) {

        // Must mirror the mapping in updateTeamInfo: checked is Mute, unchecked is All. On failure
        // the callbacks restore type and the switch.
        TeamMessageNotifyTypeEnum oldType = type;
        type = checked ? TeamMessageNotifyTypeEnum.Mute : TeamMessageNotifyTypeEnum.All;

        // On success the other screens are told through the "msg_nim_msg_forbid" event.
        NIMClient.getService(TeamService.class).muteTeam(sessionId, type).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogUtil.i("ssss", "ssss");
                updateForbidSession();
            }

            @Override
            public void onFailed(int code) {
                LogUtil.i("ssss", "ssss");
                type = oldType;
                // Putting back !checked undoes the user's tap: turning the switch on and failing
                // sets it off again.
                switch_msg_setting.setChecked(!checked);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.i("ssss", "ssss");
                type = oldType;
                switch_msg_setting.setChecked(!checked);
            }
        });
    }

    /**
     * Fetches the full member list and rebuilds the grid. Empty or failed results leave the old
     * grid untouched. With 20 members and maxCount 8, count is 7, so seven avatars plus the
     * trailing cell make eight cells. With 5 members all five are shown, plus the trailing cell.
     */
    private void requestTeamsData() {
        NimUIKit.getTeamProvider().fetchTeamMemberList(sessionId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result, int code) {
                if (success && result != null && !result.isEmpty()) {
                    avatars.clear();
                    int count = result.size() >= maxCount ? maxCount - 1 : result.size();
                    for (int i = 0; i < count; i++) {
                        TeamMember member = result.get(i);
                        // The first constructor argument "nala" is passed as is for every member.
                        GroupMember avatar = new GroupMember("nala", member.getAccount(), member.getType(), member.getTeamNick(), sessionId);
                        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(member.getAccount());
                        // The avatar comes from the user-info cache and is null when that account
                        // is not cached yet.
                        avatar.setAvatar(userInfo != null ? userInfo.getAvatar() : null);
                        avatars.add(avatar);
                    }

                    // Trailing empty entry; updateAvatars treats the last position as the invite
                    // or QR action rather than a member.
                    GroupMember member = new GroupMember();
                    avatars.add(member);
                    updateAvatars();

                    // The full fetched member count. It replaces the team member count set in
                    // updateTeamInfo.
                    tv_count.setText(String.format("%d人", result.size()));
                }
            }
        });
    }

    private void updateAvatars() {
        // A new adapter is set on every refresh, over the same avatars list object.
        adapter = new SingleCircleImageAdapter(R.layout.item_single_circle_image, avatars);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            GroupMember member = avatars.get(position);
            int id = view.getId();
            if (id == R.id.iv_avatar) {
                // The last cell is the placeholder. Owners and managers go to the invite screen;
                // everyone else goes to the group QR code.
                if (position == (avatars.size() - 1)) {
                    if (mineType == TeamMemberType.Owner || mineType == TeamMemberType.Manager) {
                        InviteToGroupActivity.Companion.open(GroupSettingActivity.this, sessionId);
                    } else {
                        GroupQRCodeActivity.start(mContext, sessionId);
                    }
                    return;
                }
                String account = member.getAccount();
                // Tapping your own avatar opens your own card; any other account opens that
                // member's card in the context of this group.
                if (account.equals(NimUIKit.getAccount())) {
                    MyCardActivity.start(mContext);
                } else {
                    OtherCardActivity.start(mContext, account, sessionId);
                }
            }
        });
    }

    /**
     * Launch helper; the id goes under the "account" extra that onCreate reads.
     */
    public static void start(Activity activity, String sessionId) {
        Intent intent = new Intent();
        intent.setClass(activity, GroupSettingActivity.class);
        intent.putExtra("account", sessionId);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Needs the team loaded, because the editor is seeded with the current announcement text.
        if (id == R.id.ll_announce) {//群公告
            if (team != null) {
                AnnounceActivity.startActForResult(mActivity, REQUEST_CODE_ANNOUNCE, team.getAnnouncement(), sessionId);
            }
        } else if (id == R.id.ll_edit_my_name) {//编辑我的群昵称
            // "account_group" is passed unchanged to the nickname editor.
            EditMyNickNameActivity.startActForResult(mActivity, REQUEST_CODE_NICK_NAME, sessionId, "account_group");
        } else if (id == R.id.tv_exit_group) {//退出
            // Shows a confirm popup; exitGroup runs only when the user confirms.
            CommonDeletePop pop = new CommonDeletePop(mContext, getString(R.string.que_ding), getString(R.string.qu_xiao), getString(R.string.shan_chu_hou));
            new XPopup.Builder(mContext).asCustom(pop).show();
            pop.setOnCommonListener(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    exitGroup();
                    return null;
                }
            });
        } else if (id == R.id.ll_search_msg) {//聊天记录
            ChatHistoryActivity.start(mContext, sessionId, SessionTypeEnum.Team);
        } else if (id == R.id.tv_clear_msg) {//清空聊天记录
            CommonDeletePop pop = new CommonDeletePop(mContext, getString(R.string.que_ding), getString(R.string.qu_xiao), getString(R.string.sure_clear_msg));
            new XPopup.Builder(mContext).asCustom(pop).show();
            pop.setOnCommonListener(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // Clears this group's stored history, then tells the message list panel for
                    // the session to drop its shown messages.
                    NIMClient.getService(MsgService.class).clearChattingHistory(sessionId, SessionTypeEnum.Team, false);
                    MessageListPanelHelper.getInstance().notifyClearMessages(sessionId);
                    XUtils.showSuccessToast(getString(R.string.clear_msg_success));
                    return null;
                }
            });
        } else if (id == R.id.ll_group_member) {//查看所有群成员
            GroupMemberActivity.start(mContext, sessionId);
        } else if (id == R.id.ll_qrcode) {
            GroupQRCodeActivity.start(mContext, sessionId);
        } else if (id == R.id.ll_search_report) {
            showDialog("举报");
        } else if (id == R.id.iv_right) {//分享群资料
            // Offers two share targets. The in-app target builds a GroupShareAttachment from the
            // cached name and icon, the team id, mark "1" and the invitation code from
            // groupDetailVo, then opens the chat picker.
            ShareInfoDialogFragment dialogFragment = ShareInfoDialogFragment.getInstance("去聊天", "微信");
            dialogFragment.show(getSupportFragmentManager(), "");
            dialogFragment.setOnShareInfoClick(new ShareInfoDialogFragment.OnShareInfoCLick() {
                @Override
                public void OnAppClick() {
                    GroupShareAttachment attachment = new GroupShareAttachment();
                    attachment.setGroupName(groupName);
                    attachment.setGroupIcon(groupAvator);
                    attachment.setGroupId(team.getId());
                    attachment.setGroupMark("1");
                    attachment.setInvitationCode(groupDetailVo.getInvitationCode());
                    Share2ChatActivity.start(mActivity, attachment);
                }

                @Override
                public void OnWxClick() {
                    showWXShareDialog(view);
                }
            });
        }
    }

    /**
     * Loads the backend detail record for the group. onNext stores it; errors are only printed, so
     * groupDetailVo keeps its previous value.
     */
    private void getGroupInfo() {
        HttpCall httpCall = HttpCall.getInstance(this);
        if (httpCall != null) {
            io.reactivex.Observer<ImGroupDetailVo> observer = new io.reactivex.Observer<ImGroupDetailVo>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ImGroupDetailVo imGroupDetailVo) {
                    groupDetailVo = imGroupDetailVo;
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {
                }
            };
            Map<String, Object> map = new HashMap<>();
            // the team may still be loading here; its id is the session id
            map.put("groupId", sessionId);
            httpCall.getImGroupDetail(map, observer);
        }
    }

    /**
     * The share bean is built once, so the avatar bitmap is captured from iv_avatar at the first
     * call and reused afterwards. The share url is the invitation QR url from groupDetailVo.
     */
    private void showWXShareDialog(View view) {
        if (sharePopup == null) {
            ShareBean bean = new ShareBean();
            bean.setmImgUrl("");
            bean.setShareUrl(groupDetailVo.getInvitationQrCodeUrl());
            bean.setTitle(groupName);
            Bitmap bitmap = XUtils.convertViewToBitmap(iv_avatar);
            bean.setBitmap(bitmap);
            bean.setTime("");
            bean.setAddress("");
            sharePopup = new PopupShare(mActivity, bean);
        }
        sharePopup.show(view, mActivity);
    }

    /**
     * Builds the report dialog from the friend-apply layout. The title and hint are replaced, and
     * confirming sends the typed reason to ReportUserUtil with sessionId in both id positions
     * before dismissing.
     */
    private void showDialog(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_apply_friend, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view, 0, 0, 0, 0);
        EditText et_msg = view.findViewById(R.id.et_msg);
        et_msg.setHint("请填写举报原因");
        TextView tv_accept = view.findViewById(R.id.tv_accept);
        tv_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportUserUtil.INSTANCE.toReport(sessionId, et_msg.getText().toString(), sessionId, GroupSettingActivity.this);
                dialog.dismiss();
            }
        });
        TextView tv_reject = view.findViewById(R.id.tv_reject);
        tv_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The title view id comes from the popup extension library's resources, not the app's own.
        TextView tvTitle = view.findViewById(com.lxj.xpopupext.R.id.tv_title);
        tvTitle.setText(title);
        TextView tv_size = (TextView) view.findViewById(R.id.tv_size);
        // The counter starts at 0 and afterTextChanged updates it with the trimmed length, e.g. "
        // ab " gives 2.
        tv_size.setText(getResources().getString(R.string.brief_size, 0));
        et_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_msg.setCursorVisible(true);
            }
        });
        et_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_size.setText(getResources().getString(R.string.brief_size, et_msg.getText().toString().trim().length()));
            }
        });
        // The soft keyboard is requested only once the dialog is showing, when the EditText is
        // attached to a window.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_msg, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        dialog.show();
    }

    /**
     * Leaves the team through the SDK directly. On success it returns RESULT_OK with a quit reason
     * extra to the caller and closes; a failure shows a toast, and an exception is ignored.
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
            public void onException(Throwable e) {
            }
        });
    }

    /**
     * Leaves the group through the backend. A true reply posts the exit event with the group id
     * and closes the screen; a false reply does nothing visible; an error shows the failure toast.
     */
    private void exitGroup() {
        HttpCall httpCall = HttpCall.getInstance(this);
        if (httpCall != null) {
            io.reactivex.Observer<Boolean> observer = new io.reactivex.Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        exitSession();
                        finish();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss", "xxxx");
                    ToastHelper.showToast(GroupSettingActivity.this, R.string.quit_team_failed);
                }

                @Override
                public void onComplete() {
                }
            };
            Map<String, Object> map = new HashMap<>();
            map.put("groupId", sessionId);
            httpCall.quitGroup(map, observer);
        }
    }

    /**
     * Sends the all-member mute change to the backend. A false reply or an error resets the switch
     * to the opposite of the request: status != 1 gives unchecked after a failed mute and checked
     * after a failed unmute.
     */
    private void updateMuteStatus(int status) {
        HttpCall httpCall = HttpCall.getInstance(this);
        if (httpCall != null) {
            io.reactivex.Observer<Boolean> observer = new io.reactivex.Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {

                    } else {
                        switch_mute_setting.setChecked(status != 1);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss", "xxxx");
                    switch_mute_setting.setChecked(status != 1);
                }

                @Override
                public void onComplete() {
                }
            };
            Map<String, Object> map = new HashMap<>();
            map.put("groupId", sessionId);
            map.put("muteStatus", status);
            httpCall.updateMuteStatus(map, observer);
        }
    }

    // 添加一个置顶会话
    private void addStickTopSession() {
        // Pins the session with an empty extension string. Success posts "msg_stick_top" so other
        // lists can reorder; failure or exception unchecks the switch again.
        NIMClient.getService(MsgService.class).addStickTopSession(sessionId, SessionTypeEnum.Team, "").setCallback(new RequestCallback<StickTopSessionInfo>() {
            @Override
            public void onSuccess(StickTopSessionInfo param) {
                XUtils.showSuccessToast("添加一个置顶会话成功");
                updateStickTopSession();
            }

            @Override
            public void onFailed(int code) {
                XUtils.showFailureToast("添加一个置顶会话失败");
                switch_msg_top.setChecked(false);
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("GroupSetting", "pull server message exception:" + exception);
                switch_msg_top.setChecked(false);
            }
        });
    }

    // 移除置顶
    private void removeStickTopSession() {
        // Mirror of addStickTopSession; any failure re-checks the switch.
        NIMClient.getService(MsgService.class).removeStickTopSession(sessionId, SessionTypeEnum.Team, "").setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                XUtils.showSuccessToast("删除一个置顶会话成功");
                updateStickTopSession();
            }

            @Override
            public void onFailed(int code) {
                XUtils.showFailureToast("删除一个置顶会话失败");
                switch_msg_top.setChecked(true);
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("GroupSetting", "pull server message exception:" + exception);
                switch_msg_top.setChecked(true);
            }
        });
    }

    // 检查置顶会话
    private void queryStickTopSessionBlock() {
        // Synchronous local query; it runs during onCreate, so the switch is set before the user
        // can touch it.
        boolean isBlock = NIMClient.getService(MsgService.class)
                .isStickTopSession(sessionId, SessionTypeEnum.Team);
        switch_msg_top.setChecked(isBlock);
    }

    private void updateForbidSession() {
        // Tag-only event with no content, posted after a notification mute change succeeds.
        MessageEvent event = new MessageEvent("msg_nim_msg_forbid");
        EventBus.getDefault().post(event);
    }

    private void updateStickTopSession() {
        MessageEvent event = new MessageEvent("msg_stick_top");
        EventBus.getDefault().post(event);
    }

    private void exitSession() {
        // Carries the group id as content so listeners know which session was left.
        MessageEvent event = new MessageEvent("msg_exit_session");
        event.setContent(sessionId);
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only on RESULT_OK and copies the returned text from the "NICK_NAME" or
        // "announce" extra into its label.
        if (requestCode == REQUEST_CODE_NICK_NAME && resultCode == Activity.RESULT_OK) {
            tv_nickName.setText(data.getStringExtra("NICK_NAME"));
        } else if (requestCode == REQUEST_CODE_ANNOUNCE && resultCode == Activity.RESULT_OK) {
            tv_announce.setText(data.getStringExtra("announce"));
        }
    }

}
