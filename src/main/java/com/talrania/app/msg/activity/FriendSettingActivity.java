/*
 * Settings screen for a one-to-one chat with the account passed in the intent extra. It sets its
 * pin-to-top and mute switches from the NIM SDK's local data, and sends a change back through
 * MsgService or FriendService only when the user presses a switch. A failed request usually flips
 * the switch back, and a successful one posts a MessageEvent on EventBus. For accounts that are
 * not friends, the pin, mute and search rows are hidden. The report row opens a text dialog whose
 * content is posted to the server through HttpCall.
 */
package com.talrania.app.msg.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.talrania.app.R;
import com.talrania.app.msg.base.BaseActivity;
import com.talrania.app.msg.bean.MessageEvent;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.XUtils;
import com.talrania.app.util.Utils;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnClickListener so the three tappable rows wired in initViews share the single
 * dispatcher in onClick.
 */
public class FriendSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key written by start and read back in onCreate.
     */
    public static final String ACCOUNT = "account";

    /**
     * Peer account ID used by every SDK and HTTP call here; null if the activity was launched
     * without the extra.
     */
    private String account;

    private RelativeLayout ll_msg_top;
    private RelativeLayout ll_msg_setting;
    private RelativeLayout ll_search_msg;

    private SwitchCompat switch_msg_setting;
    private SwitchCompat switch_msg_top;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_setting);

        account = getIntent().getStringExtra(ACCOUNT);

        // initViews must run first, because queryStickTopSessionBlock calls setChecked on
        // switch_msg_top, which is assigned there.
        initViews();
        queryStickTopSessionBlock();
    }


    private void initViews() {
        initHeadView("更多设置");

        ll_msg_top = findViewById(R.id.ll_msg_top);
        ll_msg_setting = findViewById(R.id.ll_msg_setting);
        ll_search_msg = findViewById(R.id.ll_search_msg);

        findViewById(R.id.ll_remarkName).setOnClickListener(this);
        ll_search_msg.setOnClickListener(this);
        findViewById(R.id.ll_accusation).setOnClickListener(this);

        switch_msg_setting = findViewById(R.id.switch_msg_setting);
        switch_msg_setting.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // setChecked from code (initial state, onResume refresh, rollbacks) also fires this
            // listener, so only a change with pressed state from a real touch sends a request.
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
        // Synchronous check against the SDK's friend list; when it is false, only the report and
        // remark rows stay visible.
        boolean isMyFriend = NIMClient.getService(FriendService.class).isMyFriend(account);
        if (!isMyFriend) {
            ll_msg_top.setVisibility(View.GONE);
            ll_msg_setting.setVisibility(View.GONE);
            ll_search_msg.setVisibility(View.GONE);
            findViewById(R.id.line1).setVisibility(View.GONE);
        }
    }

    private void queryStickTopSessionBlock() {
        // Synchronous query of the pinned sessions; the loop checks session IDs only and stops at
        // the first one equal to account.
        List<StickTopSessionInfo> stickTopSessionInfo = NIMClient.getService(MsgService.class).queryStickTopSessionBlock();
        if (stickTopSessionInfo != null) {
            for (int i = 0; i < stickTopSessionInfo.size(); i++) {
                if (stickTopSessionInfo.get(i).getSessionId().equals(account)) {
                    switch_msg_top.setChecked(true);
                    break;
                }
            }
        }
    }

    /**
     * The switch means "muted", so it is the inverse of the SDK flag: isNeedMessageNotify true
     * leaves the switch off.
     */
    private void updateSwitchBtn() {
        boolean isNeedNotify = NIMClient.getService(FriendService.class).isNeedMessageNotify(account);
        switch_msg_setting.setChecked(!isNeedNotify);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done on every resume rather than once in onCreate, so a mute state changed while this
        // screen was hidden is shown on return.
        updateSwitchBtn();
    }

    private void addStickTopSession() {
        // Pins the P2P session with an empty extension string; the switch already shows "on" while
        // the request runs.
        NIMClient.getService(MsgService.class).addStickTopSession(account, SessionTypeEnum.P2P, "")
                .setCallback(new RequestCallback<StickTopSessionInfo>() {
                    @Override
                    public void onSuccess(StickTopSessionInfo stickTopSessionInfo) {
                        XUtils.showSuccessToast("添加一个置顶会话成功");
                        updateStickTopSession();
                    }

                    @Override
                    public void onFailed(int i) {
                        XUtils.showFailureToast("添加一个置顶会话失败");
                        // Rolls the switch back to off, since the user's toggle did not take
                        // effect; the exception path below does the same.
                        switch_msg_top.setChecked(false);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        Log.e("appdev", "pull server message exception:" + throwable);
                        switch_msg_top.setChecked(false);
                    }
                });
    }

    /**
     * Mirror of addStickTopSession: on failure or exception the switch is forced back on.
     */
    private void removeStickTopSession() {
        NIMClient.getService(MsgService.class).removeStickTopSession(account, SessionTypeEnum.P2P, "")
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        XUtils.showSuccessToast("删除一个置顶会话成功");
                        updateStickTopSession();
                    }

                    @Override
                    public void onFailed(int i) {
                        XUtils.showFailureToast("删除一个置顶会话失败");
                        switch_msg_top.setChecked(true);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        Log.e("appdev", "pull server message exception:" + throwable);
                        switch_msg_top.setChecked(true);
                    }
                });
    }

    private void updateStickTopSession() {
        // Posted on the default EventBus after a successful pin or unpin so subscribers can react
        // to the change.
        MessageEvent messageEvent = new MessageEvent("msg_stick_top");
        EventBus.getDefault().post(messageEvent);
    }

    private void setMsgNotice(boolean isCheck) {
        // With no network the method returns before any request, showing only a toast.
        if (!NetworkUtil.isNetAvailable(mContext)) {
            ToastHelper.showToast(mContext, R.string.network_is_not_available);
            return;
        }
        // Checked means muted, so the notify flag is inverted: pressing the switch on gives
        // isCheck true and calls setMessageNotify(account, false).
        boolean isOpen = !isCheck;
        NIMClient.getService(FriendService.class).setMessageNotify(account, isOpen).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (isCheck) {
                    XUtils.showSuccessToast("关闭消息提醒成功");
                } else {
                    XUtils.showSuccessToast("开启消息提醒成功");
                }
                updateForbidSession();
            }

            @Override
            public void onFailed(int code) {
                // Code 408 is shown as the network-unavailable message; any other code is shown
                // raw in the toast.
                if (code == 408) {
                    XUtils.showFailureToast(R.string.network_is_not_available);
                } else {
                    XUtils.showFailureToast("on failed:" + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                XUtils.showFailureToast(isCheck ? "关闭消息提醒失败" : "开启消息提醒失败");
                // Restores the switch to its state before the press, which is the opposite of
                // isCheck.
                switch_msg_setting.setChecked(!isCheck);
            }

        });

    }

    private void updateForbidSession() {
        // Posted after a successful mute change, tagged differently from the pin event so
        // subscribers can tell the two apart.
        MessageEvent messageEvent = new MessageEvent("msg_nim_msg_forbid");
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Entry point for callers; account is the only extra this screen reads.
     */
    public static void start(Context context, String account) {
        Intent intent = new Intent(context, FriendSettingActivity.class);
        intent.putExtra(FriendSettingActivity.ACCOUNT, account);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_remarkName) {
            Utils.showToast("功能开发中，敬请期待。。。");
        } else if (id == R.id.ll_search_msg) {
            Utils.showToast("功能开发中，敬请期待。。。");
        } else if (id == R.id.ll_accusation) {
            showDialog("举报");
        }
    }

    /**
     * Builds the report dialog from dialog_apply_friend: accept dismisses, then submits the typed
     * text; reject only dismisses.
     */
    private void showDialog(String title) {
        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_apply_friend, null);
        AlertDialog dialog = mAlertDialog.create();
        // The zero spacing arguments drop the dialog's default padding around the inflated view.
        dialog.setView(view, 0, 0, 0, 0);
        final EditText et_msg = view.findViewById(R.id.et_msg);

        view.findViewById(R.id.tv_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                accusationUser(et_msg.getText().toString());
            }
        });

        view.findViewById(R.id.tv_reject).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((TextView) view.findViewById(com.lxj.xpopupext.R.id.tv_title)).setText(title);

        TextView tv_size = view.findViewById(R.id.tv_size);
        // The counter starts at 0 and is refreshed on each edit below.
        tv_size.setText(getResources().getString(R.string.brief_size, 0));
        et_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_msg.setCursorVisible(true);
            }
        });

        et_msg.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text, so "  ab " shows 2 while the raw text is sent unchanged
                // by the accept button.
                tv_size.setText(getResources().getString(R.string.brief_size, et_msg.getText().toString().trim().length()));
            }
        });
        // The keyboard is requested in onShow, after the dialog window exists, so that et_msg can
        // receive focus.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_msg, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        dialog.show();
    }

    /**
     * 举报用户
     */
    private void accusationUser(String reason) {
        // If getInstance returns null, nothing is sent and the user sees no message.
        HttpCall httpCall = HttpCall.getInstance(this);
        if (httpCall != null) {
            Observer<Boolean> observer = new Observer<Boolean>() {
                @Override
                public void onError(Throwable e) {
                    LogUtil.i("sss", "xxxx");
                    XUtils.showFailureToast("举报失败");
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
                public void onNext(Boolean s) {
                    LogUtil.i("sss", "xxxx");
                    // Errors are reported to the user from onError.
                    XUtils.showSuccessToast("举报成功");

                }
            };
            // Request body: the reported account and the free-text reason, which may be empty.
            final Map<String, Object> map = new HashMap<String, Object>();
            map.put("accusationAccountId", account);
            map.put("content", reason);
            httpCall.accusationUser(map, observer);

        }
    }
}
