/*
 * Shows and edits the settings of one group chat whose id arrives as the "account" extra. onCreate
 * reads that id, binds the views, fills them from local data held by IMHelper (own membership,
 * cached group, member list), and asks the server through HttpCall for group detail, which only
 * the share actions use. The pin, shield and mute switches send a change only when the user
 * presses them. Successful changes are broadcast as MessageEvent through EventBus with the session
 * id as content. Exit and clear-history first ask for confirmation, and the nickname and
 * announcement editors report back through onActivityResult.
 */
package com.talrania.app.imtest_logic.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.talrania.app.R;
import com.talrania.app.imtest_logic.bean.Announcement;
import com.talrania.app.imtest_logic.bean.GroupInfo;
import com.talrania.app.imtest_logic.bean.MemberInfo;
import com.talrania.app.imtest_logic.bean.UserInfo;
import com.talrania.app.imtest_logic.listener.ISessionTopService;
import com.talrania.app.imtest_logic.util.IMHelper;
import com.talrania.app.msg.UserInfoManager;
import com.talrania.app.msg.activity.EditMyNickNameActivity;
import com.talrania.app.msg.activity.MyCardActivity;
import com.talrania.app.msg.activity.Share2ChatActivity;
import com.talrania.app.msg.adapter.SingleCircleImageAdapter;
import com.talrania.app.msg.base.BaseActivity;
import com.talrania.app.msg.bean.GroupMember;
import com.talrania.app.msg.bean.MessageEvent;
import com.talrania.app.msg.bean.ShareBean;
import com.talrania.app.msg.fragment.ShareInfoDialogFragment;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.GlideUtil;
import com.talrania.app.msg.util.ReportUserUtil;
import com.talrania.app.msg.util.XLog;
import com.talrania.app.msg.util.XUtils;
import com.talrania.app.msg.widget.CommonDeletePop;
import com.talrania.app.msg.widget.PopupShare;
import com.netease.nim.uikit.business.session.extension.GroupShareAttachment;
import com.talrania.app.msg.widget.CircleImageView;
import com.alnolio.app.bean.ImGroupDetailVo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

/**
 * Click handlers, network observers and the result callback all share the fields below, and every
 * request, event and launched screen is keyed by sessionId.
 */
public class IMGroupSettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_groupName, tv_desc;
    /**
     * Group session id taken from the "account" extra; when it is null, onCreate stops after
     * binding views.
     */
    private String sessionId;
    private TextView tv_nickName;
    /**
     * Id of the signed-in user, compared with member accounts so a tap on your own avatar opens
     * your own card.
     */
    private String myId;
    /**
     * Backing list of the avatar grid, filled once by requestTeamsData; its last entry is an empty
     * GroupMember that stands for the QR-code cell.
     */
    private List<GroupMember> avatars = new ArrayList<>();
    /**
     * Both request codes must differ so onActivityResult can tell the nickname result from the
     * announcement result.
     */
    private final static int REQUEST_CODE_NICK_NAME = 256;
    private final static int REQUEST_CODE_ANNOUNCE = 257;
    private SwitchCompat switch_mute_setting;
    private IMHelper imHelper;
    private TextView tv_count;
    private RecyclerView recyclerView;
    /**
     * Equals the grid's span count of 8, so at most maxCount - 1 members plus the QR cell fit in
     * one row.
     */
    private int maxCount = 8;
    private TextView tv_exit_group;
    /**
     * Cached group from IMHelper, or null when the group is not cached locally.
     */
    private GroupInfo team;
    private RelativeLayout rl_mute;
    private CircleImageView iv_avatar;
    private SwitchCompat switch_msg_shield;
    private SwitchCompat switch_msg_top;
    /**
     * Set only in getGroupInfo's onNext; it stays null until the response arrives, or for good on
     * error, and both share actions return early while it is null.
     */
    private ImGroupDetailVo groupDetailVo;
    /**
     * groupAvator and groupName are set only by updateTeamInfo, so they stay null when the group
     * was never cached, and they feed the share payloads.
     */
    private String groupAvator;
    private String groupName;
    /**
     * Built on the first WeChat share and reused afterwards.
     */
    private PopupShare sharePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_setting);
        // The key must match the one written by start().
        sessionId = getIntent().getStringExtra("account");
        imHelper = IMHelper.getInstance();
        myId = UserInfoManager.getInstance().getId();
        initViews();
        // Without an id nothing is loaded and the views keep their layout defaults.
        if (sessionId == null) return;
        // Every loader uses only sessionId; loadTeamInfo leaves team null when the group is not
        // cached.
        loadMyInfoInTeam();
        loadTeamInfo();
        // The avatar grid is built from the member list even when team stayed null.
        requestTeamsData();
        // Asynchronous; its result is only stored for sharing, not shown.
        getGroupInfo();
    }

    private TextView tv_announce;

    private void initViews() {
        // The header's right icon uses this activity as listener, so its taps reach onClick under
        // R.id.iv_right.
        initHeadView("", R.mipmap.icon_share, this);
        findViewById(R.id.tv_mark).setVisibility(View.VISIBLE);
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

        switch_msg_shield = findViewById(R.id.switch_msg_setting);
        switch_msg_shield.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // updateTeamInfo calls setChecked, which also fires this listener; the isPressed check
            // keeps that restore from sending a request, so only real touches do.
            if (buttonView.isPressed()) {
                if (isChecked) {
                    //true 设置消息屏蔽
                    updateSessionShield(1);
                } else {
                    //false 取消消息屏蔽
                    updateSessionShield(0);
                }
            }
        });

        switch_msg_top = findViewById(R.id.switch_msg_top);
        switch_msg_top.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                if (isChecked) {
                    // 1 pins and 0 unpins; the same value later goes into the stick-top event.
                    updateSessionTop(1);
                } else {
                    updateSessionTop(0);
                }
            }
        });

        switch_mute_setting = findViewById(R.id.switch_mute_setting);
        switch_mute_setting.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                if (isChecked) {
                    //true 开启禁言
                    updateMuteStatus(1);
                } else {
                    //false 关闭禁言
                    updateMuteStatus(-1);
                }
            }
        });

        recyclerView = findViewById(R.id.recyclerView);
        // Eight columns, matching maxCount, so the member avatars and the QR cell form one row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 8));
    }

    /**
     * Reads the user's own membership from IMHelper; a null result leaves the nickname, exit
     * button and mute row as laid out. Role 1 makes the exit button INVISIBLE, which keeps its
     * space. Role 20 removes the mute row with GONE, and any other role changes nothing.
     */
    private void loadMyInfoInTeam() {
        MemberInfo myInfo = imHelper.getMyInfoInGroup(sessionId);
        if (myInfo != null) {
            tv_nickName.setText(myInfo.getGroupNick());

            int role = myInfo.getGroupRole();
            if (role == 1) {
                tv_exit_group.setVisibility(View.INVISIBLE);
            }
            //群成员，不显示群禁言
            if (role == 20) {
                rl_mute.setVisibility(View.GONE);
            }
        }
    }


    /**
     * A null announcement shows a fixed placeholder text instead of an empty field.
     */
    private void setAnnouncement(Announcement announcement) {
        if (announcement == null) {
            tv_announce.setText("暂无群公告");
        } else {
            tv_announce.setText(announcement.getContent());
        }
    }

    /**
     * Cache lookup only, with no network call; the views are filled only on a hit.
     */
    private void loadTeamInfo() {

        team = imHelper.getGroupInfo(sessionId);
        if (team != null) {
            updateTeamInfo();
        }
    }

    /**
     * Copies the cached group into the header, the share fields and the switches. Switches are
     * only ever turned on here, never off, so a flag other than 1 keeps the layout's default
     * state.
     */
    private void updateTeamInfo() {
        GlideUtil.setImage(team != null ? team.getGroupIconUrl() : null, iv_avatar,
                R.mipmap.icon_default_avatar);
        groupAvator = team != null ? team.getGroupIconUrl() : "";
        groupName = team != null ? team.getGroupName() : "";
        tv_groupName.setText(team.getGroupName());
        tv_desc.setText(team.getGroupIntro());
        setAnnouncement(team.getAnnouncement());

        if (team.getIsTop() == 1) {
            switch_msg_top.setChecked(true);
        }
        if (team.getShieldStatus() == 1) {
            switch_msg_shield.setChecked(true);
        }

        if (team.getMuteStatus() == 1) {
            switch_mute_setting.setChecked(true);
        }
    }

    /**
     * The count label shows the full member count, e.g. 12 members gives "12人", even though the
     * grid shows fewer. With 12 members size is capped at 7, giving seven avatars plus the QR
     * cell. With 3 members the grid holds three avatars plus the QR cell. A null list leaves both
     * the count and the grid unset.
     */
    private void requestTeamsData() {
        List<MemberInfo> teamMembers = imHelper.getMemberList(sessionId);
        if (teamMembers != null) {
            tv_count.setText(String.format("%d人", teamMembers.size()));
        }
        if (teamMembers != null) {

            // 留出最后一格给二维码入口
            int size = teamMembers.size();
            if (size >= maxCount) {
                size = maxCount - 1;
            }
            for (int i = 0; i < size; i++) {
                MemberInfo teamMember = teamMembers.get(i);
                // Each avatar URL comes from a separate user lookup by account id.
                UserInfo userInfo = imHelper.getUserInfo(teamMember.getAccountId());

                GroupMember groupMember = new GroupMember();
                groupMember.setAccount(teamMember.getAccountId());
                groupMember.setAvatar(userInfo.getIconUrl());

                avatars.add(groupMember);
            }
            // Added after the loop so it is always last, which is how the click handler recognises
            // the QR cell.
            avatars.add(new GroupMember());
            updateAvatars();
        }
    }

    private SingleCircleImageAdapter adapter;

    /**
     * Creates a new adapter over the shared avatars list and wires avatar taps by position.
     */
    private void updateAvatars() {
        //团员
        adapter =
                new SingleCircleImageAdapter(
                        R.layout.item_single_circle_image, avatars);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(
                (adapter, view, position) -> {
                    GroupMember mMember = avatars.get(position);
                    if (view.getId() == R.id.iv_avatar) {
                        // The last position is treated as the QR cell regardless of that entry's
                        // contents.
                        if (position == avatars.size() - 1) {
                            IMGroupQRCodeActivity.start(mContext, sessionId);
                        } else {
                            String account = mMember.getAccount();
                            // myId is the receiver of equals, so the member's account is what gets
                            // compared.
                            if (account.equals(myId)) {
                                MyCardActivity.start(mContext);
                            } else {
                                IMOtherCardActivity.start(mContext, account, sessionId);
                            }
                        }
                    }
                });
    }

    /**
     * Puts sessionId under "account", which onCreate reads back.
     */
    public static void start(Activity activity, String sessionId) {
        Intent intent = new Intent();
        intent.setClass(activity, IMGroupSettingActivity.class);
        intent.putExtra("account", sessionId);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search_msg:
                IMChatHistoryActivity.start(mContext, sessionId, 1);
                break;
            case R.id.ll_edit_my_name:
                EditMyNickNameActivity.startActForResult(mActivity, REQUEST_CODE_NICK_NAME, sessionId
                        , "account_group");
                break;
            case R.id.tv_clear_msg:
                CommonDeletePop commonDeletePop = new CommonDeletePop(mContext, getString(R.string.que_ding),
                        getString(R.string.qu_xiao), getString(R.string.sure_clear_msg));
                new XPopup.Builder(mContext).asCustom(commonDeletePop).show();
                // The listener is attached after show() and runs only when the user confirms. The
                // success toast is shown before the clear event is posted, and the clearing itself
                // is left to whatever subscribes to "msg_clear_group_msg".
                commonDeletePop.setOnCommonListener(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        XUtils.showSuccessToast(getString(R.string.clear_msg_success));
                        deleteGroupMsg();
                        return null;
                    }
                });
                break;
            case R.id.tv_exit_group:
                CommonDeletePop commonDeletePop1 = new CommonDeletePop(mContext, getString(R.string.que_ding),
                        getString(R.string.qu_xiao), getString(R.string.shan_chu_hou));
                new XPopup.Builder(mContext).asCustom(commonDeletePop1).show();
                commonDeletePop1.setOnCommonListener(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Leaving the group happens only after confirmation; exitGroup handles
                        // progress and the outcome.
                        exitGroup();
                        return null;
                    }
                });
                break;
            case R.id.ll_group_member:
                IMGroupMemberActivity.start(mContext, sessionId);
                break;
            case R.id.ll_announce:
                IMAnnounceActivity.startActForResult(mActivity, REQUEST_CODE_ANNOUNCE, sessionId);
                break;
            case R.id.ll_qrcode:
                IMGroupQRCodeActivity.start(mContext, sessionId);
                break;
            case R.id.iv_right:
                ShareInfoDialogFragment shareInfoDialogFragment = ShareInfoDialogFragment.getInstance("去聊天", "微信");
                shareInfoDialogFragment.show(getSupportFragmentManager(), "");
                shareInfoDialogFragment.setOnShareInfoClick(new ShareInfoDialogFragment.OnShareInfoCLick() {
                    @Override
                    public void OnAppClick() {
                        // Nothing happens until the group detail has arrived, because the
                        // invitation code comes from it.
                        if (groupDetailVo == null) {
                            return;
                        }
                        GroupShareAttachment attachment = new GroupShareAttachment();
                        attachment.setGroupName(groupName);
                        attachment.setGroupIcon(groupAvator);
                        attachment.setGroupId(sessionId);
                        attachment.setGroupMark("2");
                        attachment.setInvitationCode(groupDetailVo.getInvitationCode());
                        // The attachment carries the cached name and icon plus the server's
                        // invitation code.
                        Share2ChatActivity.start(mActivity, attachment);

                    }

                    @Override
                    public void OnWxClick() {
                        // The tapped view is passed as the anchor for the share popup.
                        showWXShareDialog(v);
                    }
                });
                break;
            case R.id.ll_search_report:
                showReportDialog("举报");
                break;
            default:
                break;
        }
    }

    /**
     * Fetches group detail asynchronously and only stores it. When HttpCall.getInstance yields
     * null, no request is made and groupDetailVo stays null.
     */
    private void getGroupInfo() {
        HttpCall httpCall = HttpCall.getInstance(this);
        if (httpCall != null) {
            Observer<ImGroupDetailVo> observer = new Observer<ImGroupDetailVo>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ImGroupDetailVo vo) {
                    groupDetailVo = vo;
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
            // the team may not be cached; its id is the session id
            map.put("groupId", sessionId);
            httpCall.getImGroupDetail(map, observer);
        }

    }

    private void showWXShareDialog(View v) {
        // Returns when neither a built popup nor the detail exists, since the share URL comes from
        // the detail.
        if (sharePopup == null && groupDetailVo == null) {
            return;
        }
        if (sharePopup == null) {
            ShareBean shareBean = new ShareBean();
            shareBean.setmImgUrl("");
            shareBean.setShareUrl(groupDetailVo.getInvitationQrCodeUrl());
            shareBean.setTitle(groupName);
            // The bitmap is captured from the avatar view when the popup is first built; later
            // shares reuse that image and URL.
            shareBean.setBitmap(XUtils.convertViewToBitmap(iv_avatar));
            shareBean.setTime("");
            shareBean.setAddress("");
            sharePopup = new PopupShare(mActivity, shareBean);
        }
        sharePopup
                .show(v, mActivity);
    }

    /**
     * Builds the report dialog: a free-text reason with a live character count, submitted with
     * sessionId passed in two argument positions. The keyboard is raised when the dialog shows.
     */
    private void showReportDialog(String hint) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_apply_friend, null);
        final AlertDialog dialog = builder.create();
        // Zero spacing so the inflated layout fills the dialog window edge to edge.
        dialog.setView(view, 0, 0, 0, 0);

        EditText et_msg = view.findViewById(R.id.et_msg);
        et_msg.setHint("请填写举报原因");
        view.findViewById(R.id.tv_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //调用举报接口
                ReportUserUtil.INSTANCE.toReport(sessionId, et_msg.getText().toString(),
                        sessionId, IMGroupSettingActivity.this);
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.tv_reject).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView tv_title = view.findViewById(com.lxj.xpopupext.R.id.tv_title);
        tv_title.setText(hint);

        TextView tv_size = view.findViewById(R.id.tv_size);
        // The counter starts at 0 because the field starts empty.
        tv_size.setText(getResources().getString(R.string.brief_size
                , 0));
        et_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // Counts the trimmed text, so "  ab " shows 2.
                tv_size.setText(getResources().getString(R.string.brief_size,
                        et_msg.getText().toString().trim().length()));
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager inputManager =
                        (InputMethodManager) IMGroupSettingActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is requested once the dialog's window exists, because before show()
                // there is nothing to attach it to.
                inputManager.showSoftInput(et_msg, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        dialog.show();
    }

    /**
     * Sends 1 to enable mute or -1 to disable it. A successful reply changes nothing here because
     * the switch has already moved, and an error is only logged, so the switch keeps its new
     * position either way.
     */
    private void updateMuteStatus(int muteStatus) {
        HttpCall httpCall = HttpCall.getInstance(this);
        if (httpCall != null) {
            Observer<Boolean> observer = new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {

                    }
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss", "xxxx");
                }

                @Override
                public void onComplete() {

                }
            };
            Map<String, Object> map = new HashMap<>();
            // The group id sent here is sessionId, as in the detail request.
            map.put("groupId", sessionId);
            map.put("muteStatus", muteStatus);
            httpCall.updateMuteStatus(map, observer);
        }
    }

    /**
     * Shows progress, then asks the server to remove the user from the group; progress is
     * dismissed on success, on false and on error.
     */
    private void exitGroup() {
        processShow();
        HttpCall httpCall = HttpCall.getInstance(mActivity);
        if (httpCall != null) {
            Observer<Boolean> observer = new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    // Order on success: update the local session data, dismiss progress, post the
                    // exit event, then finish so the settings of a left group are not shown any
                    // longer.
                    if (aBoolean) {
                        // 退群更新session数据
                        imHelper.exitGroupUpdateSessionData(sessionId);
                        processDismiss();

                        exitSession();

                        finish();
                    } else {
                        processDismiss();
                        XUtils.showFailureToast("退出失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    processDismiss();
                    XUtils.showFailureToast("退出失败");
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
     * Pinning goes through IMHelper rather than HttpCall; the stick-top event is posted only from
     * the success callback.
     */
    private void updateSessionTop(int enable) {

        IMHelper.getInstance().updateSessionTop(enable, sessionId, new ISessionTopService() {
            @Override
            public void onSessionTopSuccess() {
                updateStickTopSession(enable);
            }
        });
    }

    /**
     * Sends the shield flag for a group session (sessionType 1). A true reply posts the forbid
     * event, a false reply does nothing, and an error shows a toast; in all cases the switch keeps
     * the position the user gave it.
     */
    private void updateSessionShield(int enable) {
        HttpCall httpCall = HttpCall.getInstance(mActivity);
        if (httpCall != null) {
            Observer<Boolean> observer = new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        //通知会话屏蔽状态更新
                        updateForbidSession(enable);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    XUtils.showFailureToast("修改失败");
                }

                @Override
                public void onComplete() {

                }
            };
            Map<String, Object> map = new HashMap<>();
            map.put("sessionType", 1);
            map.put("sessionId", sessionId);
            map.put("enable", enable);
            httpCall.updateSessionShield(map, observer);
        }
    }

    /**
     * The position field carries the shield flag, 1 or 0, and the content carries the session id,
     * so subscribers know which session changed and how.
     */
    private void updateForbidSession(int position) {
        MessageEvent event = new MessageEvent("msg_im_self_forbid");
        event.setPosition(position);
        event.setContent(sessionId);
        EventBus.getDefault().post(event);
    }

    /**
     * Same shape as the forbid event: the pin flag goes in position and the session id in content.
     */
    private void updateStickTopSession(int position) {
        MessageEvent event = new MessageEvent("msg_im_self_stick_top");
        event.setPosition(position);
        event.setContent(sessionId);
        EventBus.getDefault().post(event);
    }

    /**
     * Tells subscribers the user has left this group; posted only after the server confirms.
     */
    private void exitSession() {
        MessageEvent event = new MessageEvent("msg_exit_group");
        event.setContent(sessionId);
        EventBus.getDefault().post(event);
    }

    /**
     * Carries only the session id; the clearing is done by subscribers.
     */
    private void deleteGroupMsg() {
        MessageEvent event = new MessageEvent("msg_clear_group_msg");
        event.setContent(sessionId);
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_NICK_NAME && resultCode == RESULT_OK) {
            String nickName = data.getStringExtra("NICK_NAME");
            tv_nickName.setText(nickName);
        } else if (requestCode == REQUEST_CODE_ANNOUNCE && resultCode == RESULT_OK) {
            String announce = data.getStringExtra("announce");
            tv_announce.setText(announce);
        }
    }
}
