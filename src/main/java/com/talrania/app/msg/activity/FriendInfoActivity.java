/*
 * Shows one contact's profile screen for the account passed in the "account" intent extra, and
 * lets the user act on that contact. onCreate reads the account, binds the views and listeners,
 * then reads the pinned state. onResume refreshes the mute switch and the avatar and names from
 * local NIM caches. Three switches drive mute, pin and blacklist requests, each sent only on a
 * user press; the pin and blacklist switches are set back when a request fails. Clickable rows
 * open alias editing, history search, card sharing and reporting, or confirm clearing history and
 * deleting the friend, and successful pin, mute and delete actions are posted as MessageEvent
 * objects on the default EventBus.
 */
package com.talrania.app.msg.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.lxj.xpopup.XPopup;
import com.talrania.app.R;
import com.talrania.app.msg.ChatHistoryActivity;
import com.talrania.app.msg.base.BaseActivity;
import com.talrania.app.msg.bean.MessageEvent;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.ReportUserUtil;
import com.talrania.app.msg.util.XUtils;
import com.talrania.app.msg.widget.CommonDeletePop;
import com.talrania.app.util.GlideUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.extension.CardAttachment;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nim.uikit.common.ui.widget.SwitchButton;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the six clickable rows bound in initViews share one onClick
 * that dispatches on view id.
 */
public class FriendInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Contact account id, set once in onCreate from the extra that start writes; every profile
     * lookup, service call and server request on this screen keys on it.
     */
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_friend_info);
        // Must be read before initViews, which already uses it to look up the blacklist state.
        account = getIntent().getStringExtra("account");
        initViews();
        // Runs after initViews because it sets switch_msg_top; the pinned state is read only here,
        // not on every resume.
        queryStickTopSessionBlock();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, not only on create, so a mute state or names changed while
        // another screen was in front show up on return.
        updateSwitchBtn();

        loadFriendInfo();
    }

    private void loadFriendInfo() {
        // Local provider lookup; a null user leaves the avatar URL null, and GlideUtil then gets a
        // null URL together with the default avatar resource.
        UserInfo user = NimUIKit.getUserInfoProvider().getUserInfo(account);
        String icon = user != null ? user.getAvatar() : null;
        GlideUtil.setImage(icon, iv_avatar , R.mipmap.icon_default_avatar);
        String remarkName = NimUIKit.getContactProvider().getAlias(account);
        String nickName = UserInfoHelper.getUserName(account);
        // Only a null alias falls back to the nickname, and an empty alias string is shown as is;
        // both remark views always get the same text, while the nickname view shows the nickname
        // either way.
        if (remarkName == null){
            tv_remarkName1.setText(nickName);
            tv_remarkName2.setText(nickName);
        }else {
            tv_remarkName1.setText(remarkName);
            tv_remarkName2.setText(remarkName);
        }
        tv_nickName.setText(nickName);
    }

    /**
     * Stores the account under the same "account" key that onCreate reads back.
     */
    public static void start(Activity context, String account) {
        Intent intent = new Intent(context, FriendInfoActivity.class);
        intent.putExtra("account", account);
        context.startActivity(intent);
    }

    private SwitchButton.OnChangedListener onChangedListener = new SwitchButton.OnChangedListener() {
        @Override
        public void OnChanged(View v, final boolean checkState) {
            if (!NetworkUtil.isNetAvailable(com.talrania.app.msg.activity.FriendInfoActivity.this)) {
                XUtils.showFailureToast(R.string.network_is_not_available);
                return;
            }
            NIMClient.getService(FriendService.class).setMessageNotify(account, checkState).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    if (checkState == true) {
                        ToastHelper.showToast(com.talrania.app.msg.activity.FriendInfoActivity.this, "开启消息提醒成功");
                    } else {
                        ToastHelper.showToast(com.talrania.app.msg.activity.FriendInfoActivity.this, "关闭消息提醒成功");
                    }
                }

                @Override
                public void onFailed(int code) {
                    if (code == 408) {
                        ToastHelper.showToast(com.talrania.app.msg.activity.FriendInfoActivity.this, R.string.network_is_not_available);
                    } else {
                        ToastHelper.showToast(com.talrania.app.msg.activity.FriendInfoActivity.this, "on failed:" + code);
                    }
                }

                @Override
                public void onException(Throwable exception) {

                }
            });
        }

    };

    /**
     * Assigned in initViews, so these are non-null only after onCreate has run it.
     */
    private TextView tv_nickName, tv_remarkName1, tv_remarkName2;
    private CircleImageView iv_avatar;
    private SwitchCompat switch_msg_setting, switch_msg_top, switch_black_setting;

    private void initViews() {
        initHeadView("");
        tv_nickName = findViewById(R.id.tv_nickName);
        iv_avatar = (CircleImageView) findViewById(R.id.iv_avatar);
        tv_remarkName1 = (TextView) findViewById(R.id.tv_remarkName1);
        tv_remarkName2 = (TextView) findViewById(R.id.tv_remarkName2);
        findViewById(R.id.ll_edit_my_name).setOnClickListener(this);
        findViewById(R.id.ll_search_msg).setOnClickListener(this);
        findViewById(R.id.tv_clear_msg).setOnClickListener(this);
        findViewById(R.id.tv_delete_friend).setOnClickListener(this);
        findViewById(R.id.ll_search_report).setOnClickListener(this);
        findViewById(R.id.ll_recommend_other).setOnClickListener(this);

        switch_msg_setting = findViewById(R.id.switch_msg_setting);
        // The isPressed check lets only a user touch send a request; setChecked calls made from
        // code, such as in updateSwitchBtn or the failure callbacks, arrive with the switch not
        // pressed and are ignored here.
        switch_msg_setting.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()){
                setMsgNotice(isChecked);
            }
        });

        switch_msg_top = findViewById(R.id.switch_msg_top);
        // Checked pins the P2P session for this account, unchecked unpins it; the failure
        // callbacks of either call flip the switch back.
        switch_msg_top.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()){
                if (isChecked){
                    addStickTopSession();
                }else {
                    removeStickTopSession();
                }
            }
        });

        switch_black_setting = findViewById(R.id.switch_black_setting);
        switch_black_setting.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()){
                if (isChecked){
                    saveBlack();
                }else {
                    removeBlack();
                }
            }
        });
        // The initial blacklist state comes from the local FriendService list and is set once
        // here, before any press, so it sends no request; onResume does not refresh it.
        boolean inBlackList = NIMClient.getService(FriendService.class).isInBlackList(account);
        switch_black_setting.setChecked(inBlackList);
    }

    @Override
    public void onClick(View v) {
        // Each case matches one of the six ids given this listener in initViews; any other id
        // falls through and does nothing.
        switch (v.getId()) {
            case R.id.ll_edit_my_name:
                ReMarkAndLableActivity.Companion.start(this,account);
                break;
            case R.id.ll_search_msg:
                ChatHistoryActivity.start(this, account, SessionTypeEnum.P2P);
                break;
            case R.id.tv_clear_msg:
                // The confirm popup is shown first and its action attached afterwards; history is
                // cleared only inside the Function0 passed to setOnCommonListener.
                CommonDeletePop deletePop = new CommonDeletePop(mContext,getString(R.string.que_ding),getString(R.string.qu_xiao),getString(R.string.sure_clear_msg));
                new XPopup.Builder(mContext).asCustom(deletePop).show();
                deletePop.setOnCommonListener(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Clears the local P2P history for this account, then notifies
                        // MessageListPanelHelper with the same account.
                        NIMClient.getService(MsgService.class).clearChattingHistory(account, SessionTypeEnum.P2P, false);
                        MessageListPanelHelper.getInstance().notifyClearMessages(account);
                        XUtils.showSuccessToast("清空记录成功");
                        // Returns null in place of Unit, as Java code implementing Function0<Unit>
                        // does.
                        return null;
                    }
                });

                break;
            case R.id.tv_delete_friend:
                // Same confirm flow as clearing history; the actual removal is the server request
                // in deleteFriend, which also closes this screen on success.
                CommonDeletePop deletePop1 = new CommonDeletePop(mContext,getString(R.string.que_ding),getString(R.string.qu_xiao),getString(R.string.sure_delete_friend));
                new XPopup.Builder(mContext).asCustom(deletePop1).show();
                deletePop1.setOnCommonListener(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        deleteFriend(account);
                        return null;
                    }
                });

                break;
            case R.id.ll_recommend_other:
                // Reads the cached NimUserInfo; when it is null the row click does nothing.
                NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(account);
                if (user != null) {
                    String extString = user.getExtension();
                    try {
                        // A null extension is parsed as "{}", so optString returns "" for both
                        // fields; for example an extension of {"company":"A"} gives company "A"
                        // and position "". Malformed extension text throws JSONException, which is
                        // printed, and no card is shared.
                        JSONObject extJson = new JSONObject(extString != null ? extString : "{}");
                        String company = extJson.optString("company");
                        String position = extJson.optString("position");

                        CardAttachment cardAttachment = new CardAttachment();
                        cardAttachment.setAvatar(user.getAvatar());
                        cardAttachment.setCompany(company);
                        cardAttachment.setPosition(position);
                        cardAttachment.setName(user.getName());
                        cardAttachment.setDesc(user.getSignature());
                        cardAttachment.setAccount(user.getAccount());


                        // The card passes avatar, name, signature as description, account and the
                        // two extension fields to the share screen.
                        Share2ChatActivity.start(mActivity, cardAttachment);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.ll_search_report:
                // Opens the report dialog with the literal title passed in.
                showDialog("举报");
                break;
        }
    }

    /**
     * Builds a dialog from the dialog_apply_friend layout: accept sends the typed text through
     * ReportUserUtil.toReport with this account and closes, reject only closes, and a counter
     * tracks the trimmed text length.
     */
    private void showDialog(String title) {
        AlertDialog.Builder builder;
        final AlertDialog dialog;
        LayoutInflater inflater;

        builder = new AlertDialog.Builder(this);
        inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.dialog_apply_friend, null);
        dialog = builder.create();
        // Zero view spacing on all four sides, so the custom layout fills the dialog.
        dialog.setView(layout, 0, 0, 0, 0);

        EditText et_msg = layout.findViewById(R.id.et_msg);
        TextView tv_accept = (TextView) layout.findViewById(R.id.tv_accept);
        tv_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the text at tap time, untrimmed, and passes an empty string as the third
                // argument.
                ReportUserUtil.INSTANCE.toReport(account,et_msg.getText().toString(),"",FriendInfoActivity.this);
                dialog.dismiss();
            }
        });
        TextView tv_reject = (TextView) layout.findViewById(R.id.tv_reject);
        tv_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The title id is taken from the xpopupext library's R class, not the app's own R.
        TextView tv_title = (TextView) layout.findViewById(com.lxj.xpopupext.R.id.tv_title);
        tv_title.setText(title);
        TextView tv_size = (TextView) layout.findViewById(R.id.tv_size);
        // The counter starts at 0 because the field is empty when the dialog opens.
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
                // Counts characters after trim, so "  ab " shows 2 and whitespace-only input shows
                // 0.
                int size = et_msg.getText().toString().trim().length();
                tv_size.setText(getResources().getString(R.string.brief_size, size));
            }
        });

        // Asks for the soft keyboard once the dialog is on screen, when the EditText can receive
        // it.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                // 弹出输入法键盘
                InputMethodManager interIMM = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                interIMM.showSoftInput(et_msg, InputMethodManager.SHOW_IMPLICIT);
            }
        });


        dialog.show();
    }

    /**
     * 设置消息通知
     */
    private void setMsgNotice(boolean isCheck){
        // The switch means muted: isCheck true sends setMessageNotify(account, false). For
        // example, turning the switch on sends false and, on success, takes the else branch toast;
        // every success also posts the forbid event.
        if (!NetworkUtil.isNetAvailable(this)) {
            ToastHelper.showToast(this, R.string.network_is_not_available);
            return;
        }
        NIMClient.getService(FriendService.class).setMessageNotify(account, !isCheck).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (!isCheck) {
                    XUtils.showSuccessToast("开启消息提醒成功");
                } else {
                    XUtils.showSuccessToast("关闭消息提醒成功");
                }
                updateForbidSession();
            }

            @Override
            public void onFailed(int code) {
                // Code 408 is shown as the network-unavailable message; any other code is shown as
                // "on failed:" followed by the number.
                if (code == 408) {
                    XUtils.showFailureToast(R.string.network_is_not_available);
                } else {
                    XUtils.showFailureToast("on failed:" + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                // The exception path puts the switch back to its state before the tap, !isCheck,
                // and shows a failure toast.
                switch_msg_setting.setChecked(!isCheck);
                XUtils.showFailureToast("设置消息提醒失败");
            }
        });
    }

    private void updateSwitchBtn() {
        // Same inverted mapping as setMsgNotice: a contact that needs notification shows the
        // switch off.
        boolean needMessageNotify = NIMClient.getService(FriendService.class).isNeedMessageNotify(account);
        switch_msg_setting.setChecked(!needMessageNotify);
    }

    /**
     * 添加置顶会话
     */
    private void addStickTopSession() {
        // On success, the top list is refreshed through EventBus. On failure, the switch is
        // turned back.
        NIMClient.getService(MsgService.class).addStickTopSession(account, SessionTypeEnum.P2P, "")
                .setCallback(new RequestCallback<StickTopSessionInfo>() {
                    @Override
                    public void onSuccess(StickTopSessionInfo param) {
                        XUtils.showSuccessToast("添加一个置顶会话成功");
                        updateStickTopSession();
                    }

                    @Override
                    public void onFailed(int code) {
                        XUtils.showFailureToast("添加一个置顶会话失败");
                        // Rolls back to unpinned, the state before the user's tap; because it is
                        // set from code, the switch listener sends no new request.
                        switch_msg_top.setChecked(false);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // The exception path logs and rolls back without a toast.
                        Log.e("friend_info", "pull server message exception:" + exception);
                        switch_msg_top.setChecked(false);
                    }
                });
    }

    /**
     * 删除一个置顶会话
     */
    private void removeStickTopSession() {
        // Mirror of addStickTopSession with an empty extension string: success posts the pin
        // refresh event, and failure or exception rolls the switch back to pinned.
        NIMClient.getService(MsgService.class).removeStickTopSession(account, SessionTypeEnum.P2P, "")
                .setCallback(new RequestCallback<Void>() {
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
                        Log.e("friend_info", "pull server message exception:" + exception);
                        switch_msg_top.setChecked(true);
                    }
                });
    }

    /**
     * 查询所有置顶
     */
    private void queryStickTopSessionBlock() {
        // Synchronous query of the pinned sessions; the scan stops at the first session id equal
        // to the account. It only ever turns the switch on, so with no match or a null list the
        // switch keeps its layout default.
        List<StickTopSessionInfo> infos = NIMClient.getService(MsgService.class).queryStickTopSessionBlock();
        if (infos != null) {
            for (int i = 0; i < infos.size(); i++) {
                if (infos.get(i).getSessionId().equals(account)) {
                    switch_msg_top.setChecked(true);
                    break;
                }
            }
        }
    }

    /**
     * 置顶消息刷新
     */
    private void updateStickTopSession() {
        // Posts a MessageEvent carrying only the "msg_stick_top" key and no content.
        MessageEvent messageEvent = new MessageEvent("msg_stick_top");
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * 禁止消息刷新
     */
    private void updateForbidSession() {
        // Posted only after a successful mute change.
        MessageEvent messageEvent = new MessageEvent("msg_nim_msg_forbid");
        EventBus.getDefault().post(messageEvent);
    }

    private void deleteFriendMsg() {
        MessageEvent messageEvent = new MessageEvent("msg_delete_friend");
        // Unlike the other events, this one carries the removed account as content.
        messageEvent.setContent(account);
        EventBus.getDefault().post(messageEvent);
    }

    private void deleteFriend(String userId) {
        // getInstance may return null, in which case no request is sent and the user sees no
        // message.
        HttpCall httpCall = HttpCall.getInstance(this);
        if (httpCall != null) {
            Observer observer = new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean data) {
                    // True from the server shows success, announces the deletion and closes the
                    // screen; false keeps the screen open with a failure toast.
                    if (data) {
                        XUtils.showSuccessToast("删除好友成功");
                        deleteFriendMsg();
                        finish();
                    } else {
                        XUtils.showFailureToast("删除好友失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    XUtils.showFailureToast("删除好友失败");
                }

                @Override
                public void onComplete() {

                }
            };
            Map<String, Object> params = new HashMap<>();
            // The server request is keyed as friendAccountId, while the blacklist calls use
            // targetAccountId.
            params.put("friendAccountId", userId);
            httpCall.deleteFriend(params, observer);
        }
    }

    //加入黑名单
    private void saveBlack() {
        // Same null-HttpCall guard as deleteFriend: with no instance nothing is sent and the
        // switch stays as the user left it.
        HttpCall httpCall = HttpCall.getInstance(this);
        if (httpCall != null) {
            Observer observer = new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean data) {
                    // Boolean.TRUE.equals treats both false and null as failure and reverts the
                    // switch; success keeps the switch checked and shows no toast.
                    if (!Boolean.TRUE.equals(data)) {
                        switch_black_setting.setChecked(false);
                        XUtils.showFailureToast("加入黑名单失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Errors revert the same way as a false reply.
                    switch_black_setting.setChecked(false);
                    XUtils.showFailureToast("加入黑名单失败");
                }

                @Override
                public void onComplete() {

                }
            };
            Map<String, Object> params = new HashMap<>();
            params.put("targetAccountId", account);
            httpCall.saveBlack(params, observer);
        }
    }

    //移出黑名单
    private void removeBlack() {
        HttpCall httpCall = HttpCall.getInstance(this);
        if (httpCall != null) {
            Observer observer = new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean data) {
                    // Mirror of saveBlack: any reply other than true, or an error, sets the switch
                    // back to checked.
                    if (!Boolean.TRUE.equals(data)) {
                        switch_black_setting.setChecked(true);
                        XUtils.showFailureToast("移出黑名单失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    switch_black_setting.setChecked(true);
                    XUtils.showFailureToast("移出黑名单失败");
                }

                @Override
                public void onComplete() {

                }
            };
            Map<String, Object> params = new HashMap<>();
            params.put("targetAccountId", account);
            // Same targetAccountId key as saveBlack, sent through the removal call.
            httpCall.removeBlack(params, observer);
        }
    }

}
