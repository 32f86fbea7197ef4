/*
 * Forwards a CustomAttachment, passed in the "params_extra" extra by start, to one or more chats
 * picked from a list. The list merges two sources: getSessions first adds conversations from
 * IMHelper's own messaging, skipping ids "0" and "null", and then getData asynchronously appends
 * recent contacts from the NIM SDK and refreshes the adapter. In normal mode, tapping a row sends
 * at once. In multi-select mode, taps toggle selection and the confirm button sends to every
 * selected row. sendMsg routes each ContactVo by its isImself flag to either NIM's MsgService or
 * IMHelper, and a successful send shows a toast and closes the screen. A search box filters the
 * list by name.
 */
package com.talrania.app.msg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrania.app.R;
import com.talrania.app.imtest_logic.bean.GroupInfo;
import com.talrania.app.imtest_logic.bean.IMsg;
import com.talrania.app.imtest_logic.bean.Session;
import com.talrania.app.imtest_logic.util.IMHelper;
import com.talrania.app.msg.adapter.ShareChatAdapter;
import com.talrania.app.msg.base.BaseActivity;
import com.talrania.app.msg.bean.ContactVo;
import com.talrania.app.msg.bean.MessageEvent;
import com.talrania.app.msg.util.XUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nim.uikit.impl.customization.DefaultRecentCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 转发消息到聊天
 */
public class Share2ChatActivity extends BaseActivity implements View.OnClickListener{
    private TextView tv_createNewSession,tv_sure,tv_cancel;
    private TextView tv_close,tv_select;
    private RecyclerView recyclerView;
    /**
     * The master list, shared by reference with the adapter, so adding to it and calling notify
     * updates the screen.
     */
    private List<ContactVo> list = new ArrayList<>();
    private ShareChatAdapter adapter;
    /**
     * Holds the last search result; the adapter shows it in place of list until the search text is
     * cleared.
     */
    private List<ContactVo> searchList = new ArrayList<>();
    private EditText search_view;
    private boolean isSelectMode = false;//是否多选模式
    private CustomAttachment attachment;
    /**
     * Mirrors how many rows in list have isSelected set; it is reset together with the adapter's
     * own count in showNormalMode.
     */
    private int selectCount =0;
    private List<Session> sessionList = new ArrayList<>();
    private IMHelper imHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_chat);
        imHelper = IMHelper.getInstance();
        parseIntent();
        initViews();
        setSearchListener();
        // Own sessions are added first, synchronously, and NIM recent contacts are appended later
        // from a callback, so own sessions come first in the list.
        getSessions();
        getData();
        // The guard is needed because EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        "msg_receive_ack2share".equals(event.getMsg());
    }

    private void parseIntent(){
        Intent intent = getIntent();
        attachment = (CustomAttachment) intent.getSerializableExtra("params_extra");
    }

    private void initViews(){
        tv_createNewSession = findViewById(R.id.tv_createNewSession);
        tv_createNewSession.setOnClickListener(this);
        tv_sure = findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        tv_close = findViewById(R.id.tv_close);
        tv_select = findViewById(R.id.tv_select);
        tv_close.setOnClickListener(this);
        tv_select.setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShareChatAdapter(R.layout.item_share_chat,list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ContactVo contactVo = (ContactVo) adapter1.getItem(position);
            if(isSelectMode){
                ImageView iv_select = view.findViewById(R.id.iv_select);
                // The flag lives on the shared ContactVo, so it survives switching between the
                // full list and the search result. The icon is updated directly on the tapped view
                // instead of through a notify.
                contactVo.isSelected = !contactVo.isSelected;
                if(contactVo.isSelected){//选中
                    selectCount ++;
                    iv_select.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected));
                }else {
                    selectCount --;
                    iv_select.setImageDrawable(getResources().getDrawable(R.drawable.icon_un_select));
                }
                // The confirm button is disabled and dimmed at zero selections. Its label shows
                // the count, for example (3) after three rows are selected.
                if(selectCount == 0){
                    tv_sure.setEnabled(false);
                    tv_sure.setBackground(getDrawable(R.drawable.bg_blue_40percent_r20));
                }else {
                    tv_sure.setEnabled(true);
                    tv_sure.setBackground(getDrawable(R.drawable.bg_blue_r20));
                }
                tv_sure.setText("确定("+selectCount+")");
            }else {
                //直接发送
                sendMsg(contactVo);
            }
        });
    }

    public static void start(Activity activity, CustomAttachment attachment){
        Intent intent = new Intent(activity,Share2ChatActivity.class);
        intent.putExtra("params_extra",attachment);
        activity.startActivity(intent);
    }

    /**
     * type holds a stored int; for NIM it is turned back into a SessionTypeEnum, while own
     * messaging needs only the session id.
     */
    private void sendMsg(ContactVo contactVo){
        String sessionId = contactVo.id;
        int type = contactVo.type;
        boolean isImself = contactVo.isImself;
        if(!isImself){
            //netease im
            sendNetEaseMsg(contactVo,SessionTypeEnum.typeOfValue(type));
        }else {//imself im部分
           sendImselfMsg(sessionId);
        }
    }

    private void sendNetEaseMsg(ContactVo vo,SessionTypeEnum ste){
        String sessionId = vo.id;
        // P2P sends require the target to be a friend. In a team, a normal member is blocked while
        // the team is muted, but other member types may still send.
        if(ste == SessionTypeEnum.P2P){
            if (!NIMClient.getService(FriendService.class).isMyFriend(sessionId)) {
                XUtils.showFailureToast(R.string.not_friend);
                return;
            }
        }else if(ste == SessionTypeEnum.Team){
            TeamMember teamMember = NimUIKit.getTeamProvider().getTeamMember(sessionId, NimUIKit.getAccount());
            if(teamMember.getType() == TeamMemberType.Normal){
                if(vo.isMute){
                    XUtils.showFailureToast("该群禁言中");
                    return;
                }
            }
        }

        // The digest is derived from the attachment type. The false argument to sendMessage marks
        // this as a first send rather than a resend.
        IMMessage message = MessageBuilder.createCustomMessage(sessionId,ste, DefaultRecentCustomization.getCustomMsgDigest(attachment.getType()),
                 attachment);
        NIMClient.getService(MsgService.class).sendMessage(
                message,false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                onSuccessResult();
            }

            @Override
            public void onFailed(int code) {
                XUtils.showFailureToast("发送失败");
            }

            @Override
            public void onException(Throwable exception) {
                XUtils.showFailureToast("发送失败");
            }
        });


    }

    private void sendImselfMsg(String sessionId){
        // The message is only built and sent when isAllowSend passes; otherwise nothing happens
        // and no toast is shown. The id is assigned and the message saved to the database before
        // sending, and success is reported without waiting for delivery.
        IMsg iMsg = imHelper.convertAttachment2IMsg(sessionId,attachment);
        if(imHelper.isAllowSend(sessionId)){
            imHelper.setMsgIdAndSaveDb(iMsg,sessionId);
            imHelper.sendMsg(iMsg);
            onSuccessResult();
        }
    }

    private void onSuccessResult(){
        XUtils.showSuccessToast("发送成功");
        // Every successful send closes the screen, in both single-send and multi-send modes.
        mActivity.finish();
    }

    private void getData(){
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable e) {
                        // 200 is NIM's success code. On any other code the list keeps only the own
                        // sessions, and the adapter is not refreshed.
                        if(code == 200 && recents!=null){
                            for(int i=0;i<recents.size();i++){
                                RecentContact recentContact = recents.get(i);
                                ContactVo contactVo = new ContactVo();
                                String contactId = recentContact.getContactId();
                                SessionTypeEnum sessionType = recentContact.getSessionType();
                                contactVo.id = contactId;
                                // The session type is stored as its int value, and sendMsg
                                // converts it back with typeOfValue.
                                contactVo.type = sessionType.getValue();
                                contactVo.isSelected = false;
                                contactVo.isShowCircle = false;
                                contactVo.isImself = false;
                                contactVo.name = UserInfoHelper.getUserTitleName(contactId,recentContact.getSessionType());
                                String avatar = null;
                                if(sessionType == SessionTypeEnum.P2P){
                                    UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(contactId);
                                    if(userInfo != null){
                                        avatar = userInfo.getAvatar();
                                    }
                                }else if(sessionType == SessionTypeEnum.Team){
                                    Team team = NimUIKit.getTeamProvider().getTeamById(contactId);
                                    if(team != null){
                                        avatar = team.getIcon();
                                    }
                                    // Only MuteNormal marks the row as muted, which matches the
                                    // normal-member check in sendNetEaseMsg.
                                    if(team != null && team.getMuteMode() == TeamAllMuteModeEnum.MuteNormal){
                                        contactVo.isMute = true;
                                    }
                                }
                                contactVo.avatar = avatar;
                                list.add(contactVo);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void getSessions(){
        List<Session> sessionList = imHelper.getSessionList();
        for(int i=0;i<sessionList.size();i++){
            Session session = sessionList.get(i);
            String sessionId = session.getSessionId();
            // Sessions with the id "0" or "null" are skipped and are neither listed nor kept in
            // sessionList.
            if(sessionId.equals("0") || sessionId.equals("null")){
                continue;
            }
            ContactVo vo = new ContactVo();
            vo.id = sessionId;
            vo.type = session.getSessionType();
            vo.isSelected = false;
            vo.isShowCircle = false;
            vo.isImself = true;
            // The name and avatar come only from group info. Without it the name stays null, and
            // the search loop skips such rows.
            GroupInfo groupInfo = imHelper.getGroupInfo(sessionId);
            if(groupInfo != null){
                vo.name = groupInfo.getGroupName();
                vo.avatar = groupInfo.getGroupIconUrl();
                // A muteStatus of 1 marks the group as muted; any other value leaves isMute
                // unchanged.
                if(groupInfo.getMuteStatus() == 1){
                    vo.isMute = true;
                }
            }
            list.add(vo);
            this.sessionList.add(session);
        }
    }

    private void setSearchListener(){
        search_view = findViewById(R.id.search_view);
        search_view.setOnEditorActionListener((v, actionId, event) -> {
            boolean isConsume = false;  //事件是否被自己消耗掉
            // Filters only when the IME search key is pressed. Matching uses a case-sensitive
            // contains on the trimmed query, so an empty query matches every row that has a name.
            if(actionId ==  EditorInfo.IME_ACTION_SEARCH) { //判断一下是否是 搜索按钮 被点击
                CommonUtil.hindKeyBoard(Share2ChatActivity.this);
                searchList.clear();
                String searchName = search_view.getText().toString().trim();
                for(int i=0;i<list.size();i++){
                    if(list.get(i).name != null && list.get(i).name.contains(searchName)){
                        searchList.add(list.get(i));
                    }
                }
                // The adapter now shows searchList. Positions in item clicks refer to this
                // filtered data because getItem reads the adapter's current data.
                adapter.setNewData(searchList);
                isConsume = true;
            }
            return isConsume;
        });
        search_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The full list comes back only when the text becomes empty; editing the query
                // without pressing search keeps the previous filter.
                if(TextUtils.isEmpty(s.toString())){
                    adapter.setNewData(list);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_close://关闭
                finish();
                break;
            case R.id.tv_select://多选
                showSelectMode();
                break;
            case R.id.tv_sure:
                // Walks the full list instead of the shown data, so rows that were selected and
                // then hidden by a search are sent as well.
                for(int i=0;i<list.size();i++){
                    ContactVo contactVo = list.get(i);
                    if(contactVo.isSelected){
                       sendMsg(contactVo);
                    }
                }
                break;
            case R.id.tv_cancel://取消
                if(isSelectMode){
                    showNormalMode();
                }else {
                    finish();
                }
                break;
        }
    }

    /**
     * Shows a selection circle on every row and swaps the header's select and close buttons for
     * cancel and confirm.
     */
    private void showSelectMode(){
        isSelectMode = true;
        tv_cancel.setVisibility(View.VISIBLE);
        tv_sure.setVisibility(View.VISIBLE);
        tv_select.setVisibility(View.GONE);
        tv_close.setVisibility(View.GONE);
        for(int i=0;i<list.size();i++){
            list.get(i).isShowCircle = true;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears every row's selection and circle, resets both counters, and returns the confirm
     * button to its disabled zero state, so the next multi-select starts empty.
     */
    private void showNormalMode(){
        isSelectMode = false;
        tv_cancel.setVisibility(View.GONE);
        tv_sure.setVisibility(View.GONE);
        tv_select.setVisibility(View.VISIBLE);
        tv_close.setVisibility(View.VISIBLE);
        for(int i=0;i<list.size();i++){
           list.get(i).isShowCircle = false;
           list.get(i).isSelected = false;
        }
        adapter.notifyDataSetChanged();
        adapter.selectCount = 0;
        selectCount = 0;
        tv_sure.setText("确定(0)");
        tv_sure.setEnabled(false);
        tv_sure.setBackground(getDrawable(R.drawable.bg_blue_40percent_r20));
    }


}
