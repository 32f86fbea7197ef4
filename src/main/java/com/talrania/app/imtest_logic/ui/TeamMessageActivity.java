/*
 * Runs one group's chat screen. It shows the group's message list, keeps that list in step with
 * global EventBus events, and drives a bottom input bar that switches between text, voice
 * recording, emoji and an action panel. Messages come from IMHelper's local store: one page on
 * open, and older pages on pull-to-refresh, with the server asked when the local store has none. A
 * send first passes isAllowSend, which checks membership, network and mute state. addData then
 * stores and shows the message, and sendMsg or imFileUpload delivers it. The mute fields are
 * shared by those send checks, the draft logic and the enabled state of the input controls.
 */
package com.talrania.app.imtest_logic.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talrania.app.R;
import com.talrania.app.imtest_logic.actions.ActionsPagerAdapter;
import com.talrania.app.imtest_logic.actions.BaseAction;
import com.talrania.app.imtest_logic.actions.ImageAction;
import com.talrania.app.imtest_logic.actions.VideoAction;
import com.talrania.app.imtest_logic.ait2.AitManager;
import com.talrania.app.imtest_logic.ait2.AitTextChangeListener;
import com.talrania.app.imtest_logic.bean.Announcement;
import com.talrania.app.imtest_logic.bean.FileMsg;
import com.talrania.app.imtest_logic.bean.GroupInfo;
import com.talrania.app.imtest_logic.bean.IMsg;
import com.talrania.app.imtest_logic.bean.MemberInfo;
import com.talrania.app.imtest_logic.bean.MsgOptions;
import com.talrania.app.imtest_logic.bean.Session;
import com.talrania.app.imtest_logic.emoji.EmoticonPickerView;
import com.talrania.app.imtest_logic.emoji.IEmoticonSelectedListener;
import com.talrania.app.imtest_logic.emoji.MoonUtil;
import com.talrania.app.imtest_logic.ui.widget.EasyAlertDialogHelper;
import com.talrania.app.imtest_logic.util.FileUtil;
import com.talrania.app.imtest_logic.util.IMHelper;
import com.talrania.app.imtest_logic.util.MessageHelper;
import com.talrania.app.imtest_logic.util.TimeToolKit;
import com.talrania.app.msg.SpManager;
import com.talrania.app.msg.UserInfoManager;
import com.talrania.app.msg.activity.CardAction;
import com.talrania.app.msg.activity.MyCardActivity;
import com.talrania.app.msg.base.BaseChatListActivity;
import com.talrania.app.msg.bean.MessageEvent;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.NetworkUtils;
import com.talrania.app.msg.util.XLog;
import com.talrania.app.msg.util.XUtils;
import com.talrania.app.msg.widget.dialog.CustomAlertDialog;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.scwang.smart.refresh.header.MaterialHeader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses the base list activity's list, adapter, recyclerView, smartRefreshLayout and pageSize, and
 * is itself the listener for emoji picks, audio recorder callbacks and mention text edits from
 * AitManager.
 */
public class TeamMessageActivity extends BaseChatListActivity<IMsg, MsgAdapter> implements
        IEmoticonSelectedListener, IAudioRecordCallback, AitTextChangeListener {
    private IMHelper imHelper;
    /**
     * Delay in milliseconds used for every posted show of the keyboard, emoji picker or action
     * panel, and for the scroll in scrollToBottom.
     */
    private static final int SHOW_LAYOUT_DELAY = 200;

    /**
     * Static, so it holds the session id of whichever instance last ran initData rather than
     * per-instance state.
     */
    public static String groupId = "";

    // 语音录制
    private boolean started = false;

    /**
     * Whether the current recording is in the cancel state because the finger left the button;
     * cancelAudioRecord updates the tip only when this value changes.
     */
    private boolean cancelled = false;

    /**
     * True while a finger is on the record button; onRecordStart skips the recording look and
     * animation if the finger was lifted before the recorder started.
     */
    private boolean touched = false;

    // 是否显示文字/语音切换布局
    private boolean isTextAudioSwitchShow = true;
    protected FrameLayout textAudioSwitchLayout;

    // group
    private String myId;
    /**
     * Group id read from the "account" extra; it keys the local messages, the draft, the mention
     * manager and every event filter in onMessageEvent.
     */
    private String sessionId;
    private ImageAction imageAction;
    private VideoAction videoAction;
    private CardAction cardAction;

    /**
     * Stays null when getGroupInfo finds nothing; updateTitleView then skips, and muteStatus keeps
     * its default 0.
     */
    private GroupInfo team;
    private Session currentSession;
    private List<BaseAction> actions;
    protected Handler uiHandler;
    // views
    protected LinearLayout messageActivityBottomLayout; // 底部根布局
    protected EmoticonPickerView emoticonPickerView; // 表情布局
    protected Button audioRecordBtn; // 录音按钮
    protected EditText messageEditText; // 文本输入
    protected View messageInputBar; // 文本消息布局（含更多按钮）
    protected View audioAnimLayout; // 语音动画
    protected View actionPanelBottomLayout; // 更多布局
    /**
     * Set once initActions has filled the action pager; addActionPanelLayout resets it whenever it
     * inflates the panel, so each inflated panel is filled exactly once.
     */
    private boolean actionPanelBottomLayoutHasSetup = false;

    protected View replyLayout;
    protected TextView replyInfoTv;

    /**
     * Starts true; hideInputMethod clears it, and showInputMethod moves the cursor to the end only
     * when it finds it false.
     */
    private boolean isKeyboardShowed = true;// 是否显示键盘
    /**
     * Created on the first press of the record button and reused for later presses.
     */
    protected AudioRecorder audioMessageHelper;

    private TextView timerTip;// 时间提示

    private LinearLayout timerTipContainer;// 时间提示容器

    private Chronometer time; // 计时器

    // 布局切换相关
    protected View switchToTextButtonInInputBar;
    protected View switchToAudioButtonInInputBar;
    protected View emojiButtonInInputBar;
    protected View sendMessageButtonInInputBar;
    protected View moreFunctionButtonInInputBar;

    private TextView tv_unreadNum; // 未读消息数

    private TextView tv_title;
    private LinearLayout ll_announce;  // 群公告布局
    private TextView tv_announce;  // 群公告内容
    private TextView tv_announce_time;  // 群公告时间
    private String groupName = ""; //群名称
    /**
     * Role code of the current user; only code 20 is affected by the group-wide or personal mute
     * checks.
     */
    private int myRole;  // 本人权限
    /**
     * Personal mute marker; the code only compares it with zero, and any non-zero value counts as
     * muted.
     */
    private long meMuteTime;
    /**
     * Group mute status; 1 means the whole group is muted for role code 20.
     */
    private int muteStatus;
    /**
     * Built on the first hideAllInputLayout call and reused afterwards, so repeated calls post the
     * same runnable again.
     */
    private Runnable hideAllInputLayoutRunnable; // 隐藏底部布局
    /**
     * When true, the next unmuted updateMuteView puts the saved draft back; updateMuteView sets it
     * again each time the mute placeholder replaces the text.
     */
    private boolean restoreDraftOnUnmute = true;
    protected AitManager aitManager;
    /**
     * Loaded from app assets in initData; a text message is rejected only when its whole text
     * equals one of these entries.
     */
    private List<String> sensitiveWords; // 敏感词
    /**
     * Last local message of this session, found in initData; getMsgs loads the first page relative
     * to it, and a null anchor leaves the list empty until a refresh.
     */
    private IMsg anchor;  // 加载消息的锚点


    /**
     * One listener for all five input bar buttons, chosen by view identity; the send button goes
     * through isAllowSend first, so a refused send only shows toasts.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == switchToTextButtonInInputBar) {
                switchToTextLayout(true);
            } else if (v == sendMessageButtonInInputBar) {
                if (isAllowSend()) {
                    onTextMessageSendButtonPressed();
                }
            } else if (v == switchToAudioButtonInInputBar) {
                switchToAudioLayout();
            } else if (v == moreFunctionButtonInInputBar) {
                toggleActionPanelLayout();
            } else if (v == emojiButtonInInputBar) {
                toggleEmojiLayout();
            }
        }
    };

    private String[] PERMISSION_AUDIO = {
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Request code sent with the microphone permission request; the result comes back through
     * onRequestPermissionsResult.
     */
    private int GET_RECODE_AUDIO = 1;

    /**
     * Posted with SHOW_LAYOUT_DELAY by text-mode switches and mention edits; hideInputMethod
     * removes it, so a pending show cannot reopen the keyboard after a hide.
     */
    private Runnable showTextRunnable = new Runnable() {
        @Override
        public void run() {
            showInputMethod(messageEditText);
        }
    };

    /**
     * Posted by showActionPanelLayout and removed by hideActionPanelLayout, so a hide before the
     * delay ends keeps the panel closed.
     */
    private Runnable showMoreFuncRunnable = new Runnable() {
        @Override
        public void run() {
            actionPanelBottomLayout.setVisibility(View.VISIBLE); //显示更多布局
        }
    };

    /**
     * Posted by showEmojiLayout and removed by hideEmojiLayout.
     */
    private Runnable showEmojiRunnable = new Runnable() {
        @Override
        public void run() {
            emoticonPickerView.setVisibility(View.VISIBLE);
        }
    };

    /**
     * The group id travels in the "account" extra, which initData reads back as sessionId.
     */
    public static void start(Context context, String sendId) {
        Intent intent = new Intent(context, TeamMessageActivity.class);
        intent.putExtra("account", sendId);
        context.startActivity(intent);
    }

    /**
     * Loads the layout before init so findViewById calls in initViews and later steps find their
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_message);
        myId = UserInfoManager.getInstance().getId();
        // Registered before the network check, so an instance that finishes at once is still
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Without a network connection nothing is initialised, no messages are loaded and the
        // screen closes.
        if (NetworkUtils.isNetAvailable(mContext)) {
            init();
            getMsgs();
        } else {
            XUtils.showFailureToast("网络不可用");
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Runs every time the screen leaves the foreground: the draft is saved, then
     * msg_clear_session_unread is posted with this session id so listeners can mark the session
     * read.
     */
    @Override
    protected void onPause() {
        super.onPause();
        saveEditTextDraft();  // 保存草稿
        setSessionUnread2Read(); // 数据未读全读
    }


    /**
     * Fills list with up to pageSize messages taken from the local store relative to anchor,
     * replacing anything already there; refresh passes false as the last flag when loading the
     * page before the first shown message.
     */
    private void getMsgs() {
        list.clear();
        if (anchor != null) {
            List<IMsg> msgs = this.imHelper.getMsgListLimit(sessionId, anchor, pageSize, true, true);
            list.addAll(msgs);
        }
        refreshView();
    }

    /**
     * 通用权限申请处理返回
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the low eight bits of the request code are passed on, e.g. 0x101 reaches the action
        // as 1; videoAction alone gets every result, including the microphone request made by
        // verifyAudioPermissions.
        videoAction.onRequestPermissionsResult(requestCode & 0xff, permissions, grantResults);
    }


    /**
     * 保存草稿
     */

    public void saveEditTextDraft() {

        // 禁言中，下次跳转不能保存
        if (!(myRole == 20 && (muteStatus == 1 || meMuteTime != 0))) {
            // While muted, the edit box holds the placeholder set by updateMuteView, so saving is
            // skipped to keep the stored draft; otherwise the trimmed text is stored under the
            // session id.
            SpManager.saveString(sessionId, messageEditText.getText().toString().trim());
        }
    }

    /**
     * 恢复草稿
     */
    public void initEditTextDraft() {
        // Puts back the text saved by saveEditTextDraft, or an empty string when nothing was
        // saved.
        messageEditText.setText(SpManager.getString(sessionId, ""));
    }


    /**
     * Returns true only if the emoji picker or the action panel was visible when called; the
     * hiding itself is posted, so it happens after this returns.
     */
    public boolean collapse(boolean immediately) {
        boolean respond = false;
        if (emoticonPickerView != null && emoticonPickerView.getVisibility() == View.VISIBLE) {
            respond = true;
        }
        if (actionPanelBottomLayout != null && actionPanelBottomLayout.getVisibility() == View.VISIBLE) {
            respond = true;
        }
        hideAllInputLayout(immediately);
        return respond;
    }


    private void hideAllInputLayout(boolean immediately) {
        if (hideAllInputLayoutRunnable == null) {
            hideAllInputLayoutRunnable = new Runnable() {
                @Override
                public void run() {
                    hideInputMethod();
                    hideActionPanelLayout();
                    hideEmojiLayout();
                }
            };
        }

        // A non-immediate hide waits the system double-tap timeout; an immediate one is posted
        // with zero delay and still runs on a later pass of the main loop.
        long delay = immediately ? 0 : ViewConfiguration.getDoubleTapTimeout();
        uiHandler.postDelayed(hideAllInputLayoutRunnable, delay);
    }

    /**
     * Scrolls SHOW_LAYOUT_DELAY milliseconds later; refreshView and the show methods call it after
     * they change data or layout.
     */
    public void scrollToBottom() {
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doScrollToBottom();
            }
        }, SHOW_LAYOUT_DELAY);
    }

    // 将消息下标定位到底部
    private void doScrollToBottom() {
        recyclerView.scrollToPosition(adapter.getData().size() - 1);
    }

    @Override
    public void onEmojiSelected(String key) {
        Editable mEditable = messageEditText.getText();
        // The picker sends "/DEL" for backspace, which is replayed as a delete key press; any
        // other key replaces the current selection, or goes in at the cursor when nothing is
        // selected.
        if (key.equals("/DEL")) {
            messageEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = messageEditText.getSelectionStart();
            int end = messageEditText.getSelectionEnd();
            start = (start < 0 ? 0 : start);
            end = (start < 0 ? 0 : end);
            mEditable.replace(start, end, key);
        }

    }

    @Override
    public void onStickerSelected(String categoryName, String stickerName) {

    }


    /**
     * initViews runs first because every later step uses its views. initData sets imHelper,
     * sessionId and currentSession, which loadTeamInfo and the header need. loadTeamInfo sets team
     * before loadMyInfoInTeam reads the group mute status from it. The text watcher is attached in
     * initTextEdit, after loadMyInfoInTeam may already have put back the draft, and aitManager is
     * created last.
     */
    private void init() {
        initViews();
        initData();
        initAdapter();
        loadTeamInfo();
        loadMyInfoInTeam();
        initInputBarListener();
        initTextEdit();
        initAudioRecordButton();
        switchRobotMode(false);

        aitManager = new AitManager(mActivity, sessionId);
        aitManager.setTextChangeListener(this);
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener((v) -> finish()); // 返回键
        // messageActivityBottomLayout
        messageActivityBottomLayout = findViewById(R.id.messageActivityBottomLayout); //底部根布局
        messageInputBar = findViewById(R.id.textMessageLayout);  //文本消息布局（含更多按钮）
        // text
        switchToTextButtonInInputBar = findViewById(R.id.buttonTextMessage); // 消息模式
        switchToAudioButtonInInputBar = findViewById(R.id.buttonAudioMessage); //语音模式
        moreFunctionButtonInInputBar = findViewById(R.id.buttonMoreFuntionInText); // 更多
        emojiButtonInInputBar = findViewById(R.id.emoji_button); // 表情
        sendMessageButtonInInputBar = findViewById(R.id.buttonSendMessage); // 发送消息
        messageEditText = findViewById(R.id.editTextMessage); // 输入文本content
        replyInfoTv = findViewById(R.id.tvReplyInfo); // 回复内容
        replyLayout = findViewById(R.id.layout_reply);
        // audio
        audioRecordBtn = findViewById(R.id.audioRecord); // 语音按钮
        audioAnimLayout = findViewById(R.id.layoutPlayAudio); // 按住说话蒙版
        time = (Chronometer) findViewById(R.id.timer); //计时器
        timerTip = findViewById(R.id.timer_tip);
        timerTipContainer = findViewById(R.id.timer_tip_container);
        // bottom
        emoticonPickerView = findViewById(R.id.emoticon_picker_view); // 表情

        // switch
        switchToTextButtonInInputBar.setVisibility(View.GONE);
        switchToAudioButtonInInputBar.setVisibility(View.VISIBLE);

        // robot
        textAudioSwitchLayout = findViewById(R.id.switchLayout);
        // isTextAudioSwitchShow starts true, and switchRobotMode(false) at the end of init sets
        // this layout visible again either way.
        if (isTextAudioSwitchShow) {
            textAudioSwitchLayout.setVisibility(View.VISIBLE);
        } else {
            textAudioSwitchLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        // aitManager is null when onCreate closed the screen early for lack of network.
        super.onDestroy();
        if (aitManager != null) {
            aitManager.reset();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called only from loadTeamInfo when group info exists; tv_unreadNum must be found before
     * updateUnreadExcludeCurrentSession uses it.
     */
    private void initHeadView(String title) {
        tv_unreadNum = findViewById(R.id.tv_unreadNum); // 所有的未读消息数

        updateUnreadExcludeCurrentSession();  // 更新未读

        // The title view id comes from another library's R class; the ten-em width with a middle
        // ellipsis keeps the text on one line and cuts the middle of a long name, so the trailing
        // member count stays visible.
        tv_title = findViewById(com.lxj.xpopupext.R.id.tv_title);
        tv_title.setMaxEms(10);//标题的最大宽度
        tv_title.setLines(1);
        tv_title.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        tv_title.setText(title);
        ImageView iv_right = findViewById(R.id.iv_right);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Group settings open only while the current user is still a member of this group.
                if (imHelper.isMyGroup(sessionId)) {
                    IMGroupSettingActivity.start(mActivity, sessionId);
                } else {
                    XUtils.showFailureToast("你不在本群内");
                }
            }
        });
    }

    /**
     * Rebuilds the title from groupName and a fresh member count, e.g. name "A" with 12 members
     * becomes "A(12人)"; nothing changes if team was never loaded.
     */
    private void updateTitleView() {
        int count = imHelper.getGroupMemberCount(sessionId);
        if (team != null) {
            String title = groupName + String.format("(%d人)", count);
            tv_title.setText(title);
        }
    }

    private void setSessionUnread2Read() {
        MessageEvent event = new MessageEvent("msg_clear_session_unread");
        event.setContent(this.sessionId);
        EventBus.getDefault().post(event);
    }

    /**
     * Returning true from the long-click listener consumes the gesture, so a long press on the
     * content or the avatar does not also fire the click listener.
     */
    private void initAdapter() {
        adapter = new MsgAdapter(list);
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                IMsg imMsg = (IMsg) adapter.getItem(position);
                int id = view.getId();
                if (id == R.id.mv_chatcontent) {
                    // Only normal messages get the copy, withdraw and delete menu, but the long
                    // press on content is consumed either way.
                    if (imMsg.isNormalMsg()) {
                        showMsgOperate(imMsg);
                    }
                    return true;
                } else if (id == R.id.mv_userhead) {
                    longClickAvatar(imMsg);
                    return true;
                }
                return false;
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                IMsg imMsg = (IMsg) adapter.getItem(position);
                int id = view.getId();
                // The sender id is turned into a string with String.valueOf to compare it with
                // myId; a tap on one's own avatar opens one's own card, and any other opens that
                // member's card for this group.
                if (id == R.id.mv_userhead) {
                    // 查看头像 发给谁：跳入查看他人，本人：跳入我的
                    String userId = String.valueOf(imMsg.getFrom());
                    if (userId.equals(myId)) {
                        MyCardActivity.start(mContext);
                    } else {
                        IMOtherCardActivity.start(mContext, userId, sessionId);
                    }
                }
            }
        });
        initRecyclerViews2();
        //取消上拉加载
        smartRefreshLayout.setEnableLoadMore(false);
        MaterialHeader header = new MaterialHeader(mContext);
        smartRefreshLayout.setRefreshHeader(header);
        setRecyclerViewTouchListener();
    }

    private void setRecyclerViewTouchListener() {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down, move and up on the list all ask for a delayed collapse of the keyboard and
                // panels; returning false lets the list still scroll and deliver clicks.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_UP:
                        collapse(false);
                        break;
                }
                return false;
            }
        });
    }

    private void longClickAvatar(IMsg message) {
        String accID = String.valueOf(message.getFrom());

        if (imHelper.isGroupMember(sessionId, accID)) {
            if (!myId.equals(accID)) {
                String key = imHelper.getShowNameForMe(accID, sessionId);
                aitManager.insertAitMemberInner(accID, key, 2);
            }
        } else {
            XUtils.showFailureToast("该成员已不在群内");
        }
    }

    private void showMsgOperate(IMsg imMsg) {

        CustomAlertDialog alertDialog = new CustomAlertDialog(mContext);
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);

        // Copy is offered only for messageType 1 and copies getMessageContent to the clipboard.
        if (imMsg.getMessageType() == 1) {
            String copyTitle = getString(R.string.copy_has_blank);
            alertDialog.addItem(copyTitle, () -> XUtils.clipboardCopyText(mContext, imMsg.getMessageContent()));
        }

        boolean revokeOut = false;
        // Withdraw has a three-minute window: 3 * 60 * 1000 = 180000 ms, so a message timed 2
        // minutes ago (120000 ms) still qualifies and one timed 4 minutes ago does not.
        if (System.currentTimeMillis() - imMsg.getMessageTime() > 3 * 60 * 1000) {
            revokeOut = true;
        }

        // 撤回
        boolean isMyMsg = imMsg.isMyMsg();
        // Withdraw also needs the message to be the user's own with send status 1; delete is
        // always offered.
        if (isMyMsg && !revokeOut && imMsg.getMsgSendStatus() == 1) {
            alertDialog.addItem(getString(R.string.withdrawn_msg), () -> withdraw(imMsg));
        }

        // 删除
        String deleteTitle = getString(R.string.delete_has_blank);
        alertDialog.addItem(deleteTitle, () -> deleteMsg(imMsg));
        alertDialog.show();
    }

    private void deleteMsg(IMsg imMsg) {
        // The index and the last index are taken before removal to tell whether the newest message
        // was deleted. Example: with 5 messages, deleting index 4 matches listSize 4, so the
        // session preview gets the new last message at index 3; deleting the only message passes
        // null.
        int index = this.list.indexOf(imMsg);
        int listSize = this.list.size() - 1;

        // The local store entry is removed by appKey before the in-memory list changes.
        imHelper.deleteGroupMsg(sessionId, imMsg.getAppKey());
        this.list.remove(imMsg);
        refreshView();
        // 更新到消息列表
        if (index == listSize) {
            if (this.list.size() > 0) {
                deleteMsg2Session(this.list.get(this.list.size() - 1));
            } else {
                deleteMsg2Session(null);
            }
        }
    }


    // 删除删除消息更新到会话页面
    private void deleteMsg2Session(IMsg imMsg) {
        // Stores the new newest message, or null, into the session data, then posts
        // msg_delete_msg2session with the session id so listeners can reload that session.
        this.imHelper.updateDeleteMsg2SessionData(sessionId, imMsg);
        MessageEvent event = new MessageEvent("msg_delete_msg2session");
        event.setContent(sessionId);
        EventBus.getDefault().post(event);
    }

    // 拉取新消息更新到会话页面
    private void pullMsg2Session(IMsg imMsg) {
        // Same pattern as deleteMsg2Session, but records a message pulled from the server and
        // posts msg_pull_msg2session.
        this.imHelper.updatePullMsg2SessionData(sessionId, imMsg);
        MessageEvent event = new MessageEvent("msg_pull_msg2session");
        event.setContent(sessionId);
        EventBus.getDefault().post(event);
    }


    /**
     * Builds the three panel actions in display order and gives each its position as index (0
     * image, 1 video, 2 card); they are also kept in fields because onActivityResult and
     * onRequestPermissionsResult call them directly.
     */
    protected List<BaseAction> getActionList() {
        actions = new ArrayList<>();
        imageAction = new ImageAction(this, this.sessionId, 1);
        actions.add(imageAction);

        videoAction = new VideoAction(this, this.sessionId, 1);
        actions.add(videoAction);


        // 名片
        cardAction = new CardAction(this, this.sessionId);
        actions.add(cardAction);

        for (int i = 0; i < actions.size(); i++) {
            actions.get(i).setIndex(i);
        }

        return actions;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each action receives every result with the request code cut to its low eight bits and
        // decides for itself whether to handle it; aitManager gets the unmasked code.
        super.onActivityResult(requestCode, resultCode, data);

        imageAction.onActivityResult(requestCode & 0xff, resultCode, data);
        videoAction.onActivityResult(requestCode & 0xff, resultCode, data);

        cardAction.onActivityResult(requestCode & 0xff, resultCode, data);
        // 艾特
        if (aitManager != null) {
            aitManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void initData() {
        // imHelper must be set here, before any later init step uses it.
        imHelper = IMHelper.getInstance();
        sessionId = getIntent().getStringExtra("account");
        // Copies the id into the static groupId.
        groupId = this.sessionId;
        // Main-looper handler used for every delayed show, hide and scroll on this screen.
        uiHandler = new Handler(Looper.getMainLooper());
        // The actions are built before the session id is checked, so they exist even when the id
        // is empty.
        actions = getActionList();
        sensitiveWords = XUtils.getAssetRes(mContext);
        // An empty id shows the group-load failure toast and finishes the activity.
        if (TextUtils.isEmpty(sessionId)) {
            showErrorToast();
        } else {
            // The anchor is the last message by id; when that message has no message id, the last
            // message by time is used instead.
            anchor = imHelper.getLastMsgByMsgId(sessionId);
            if (anchor != null && anchor.getMessageId() == null) {
                anchor = imHelper.getLastMsgByTime(sessionId);
            }
            // 当前会话session
            currentSession = imHelper.getSession(sessionId);
        }
    }


    /**
     * These views are looked up only when an announcement is actually shown.
     */
    private void initAnnounceLayout() {
        tv_announce = findViewById(R.id.tv_announce);
        tv_announce_time = findViewById(R.id.tv_announce_time);
        ll_announce = findViewById(R.id.ll_announce);
    }

    /**
     * Sets team, the announcement banner, groupName and the header title; when the group is
     * unknown locally, shows the failure toast and finishes.
     */
    private void loadTeamInfo() {
        team = imHelper.getGroupInfo(sessionId);
        if (team != null) {
            setAnnouncement(team.getAnnouncement());
            int count = imHelper.getGroupMemberCount(sessionId);
            groupName = team.getGroupName();
            String title = groupName + String.format("(%d人)", count);
            initHeadView(title);
        } else {
            showErrorToast();
        }
    }


    // 禁言
    private void loadMyInfoInTeam() {
        // Reads the role and personal mute time from the user's membership, and the group mute
        // status from team when it loaded, then applies them to the input bar; a missing
        // membership record means the failure toast and finish.
        MemberInfo memberInfo = imHelper.getMyInfoInGroup(sessionId);
        if (memberInfo != null) {
            myRole = memberInfo.getGroupRole();
            if (team != null) {
                muteStatus = team.getMuteStatus();
            }
            meMuteTime = memberInfo.getMuteTime();
            updateMuteView();
        } else {
            showErrorToast();
        }
    }


    private void showErrorToast() {
        XUtils.showFailureToast("群信息加载失败，请稍后重试");
        finish();
    }


    /**
     * The banner shows only for an announcement whose time is non-empty, not "0" and different
     * from the time saved under "announce_show". That key is not tied to a session and is written
     * when the banner is tapped, so a tapped announcement stays hidden. The time string is parsed
     * as a long for TimeToolKit.
     */
    private void setAnnouncement(Announcement announcement) {
        if (announcement != null && !TextUtils.isEmpty(announcement.getTime())) {
            String announceTime = announcement.getTime();
            String time = TimeToolKit.getDateHuman(Long.parseLong(announceTime));
            final String picTime = SpManager.getString("announce_show", "");
            if (!picTime.equals(announceTime) && !announceTime.equals("0")) {
                initAnnounceLayout();
                ll_announce.setVisibility(View.VISIBLE);
                tv_announce.setText(announcement.getContent());
                String showNameForMe = imHelper.getShowNameForMe(announcement.getBy(), sessionId);
                // The line reads as the formatted time, then "由", then the publisher's display
                // name for this user, then "发布".
                tv_announce_time.setText(time + "  由  " + showNameForMe + "发布");
                ll_announce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ll_announce.setVisibility(View.GONE);
                        IMAnnounceActivity.start(mContext, sessionId);
                        SpManager.saveString("announce_show", announceTime);
                    }
                });
            }
        }
    }


    // 全局事件总线监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Dispatches on the event name. Branches that carry a message or session id compare it
        // with this.sessionId and ignore other chats; the unread, mute, role and exit-group
        // branches act on any event of their name.
        if ("msg_clear_group_msg".equals(messageEvent.getMsg())) {
            // Only the on-screen list is cleared here; the local store is not touched.
            if (sessionId != null) {
                String sessionId = messageEvent.getContent();
                if (sessionId.equals(this.sessionId)) {
                    list.clear();
                    refreshView();
                }
            }
        } else if ("msg_payload_form_server2chat".equals(messageEvent.getMsg())) {
            if (sessionId != null) {
                String sessionId = messageEvent.getContent();
                List<IMsg> msgList = messageEvent.getMessageList();
                if (sessionId.equals(this.sessionId)) {
                    // Payload and batched messages are appended in the order the event gives them.
                    list.addAll(msgList);
                    refreshView();
                }
            }
        } else if ("msg_receive_msg2chat".equals(messageEvent.getMsg())) {
            if (sessionId != null) {
                IMsg msg = messageEvent.getiMsg();
                // A received message belongs here when its target id is this group.
                String sendMsgToId = String.valueOf(msg.getTo());
                if (sendMsgToId.equals(this.sessionId)) {
                    list.add(msg);
                    refreshView();
                }
            }
        } else if ("msg_receive_bale_msg2chat".equals(messageEvent.getMsg())) {
            if (sessionId != null) {
                List<IMsg> msgList = messageEvent.getMessageList();
                String sendId = messageEvent.getContent();
                if (sendId.equals(this.sessionId)) {
                    list.addAll(msgList);
                    refreshView();
                }
            }
        } else if ("msg_revoke_msg2chat".equals(messageEvent.getMsg())) {
            if (sessionId != null) {
                IMsg msg = messageEvent.getiMsg();
                // Looks for the shown message with the same message id and swaps in the revoked
                // version from the event, so its row redraws; only the first match is replaced.
                String messageId = String.valueOf(msg.getMessageId());
                String sendMsgToId = String.valueOf(msg.getTo());
                if (sendMsgToId.equals(this.sessionId)) {
                    Iterator<IMsg> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        IMsg imMsg = iterator.next();
                        if (String.valueOf(imMsg.getMessageId()).equals(messageId)) {
                            int i = list.indexOf(imMsg);
                            list.set(i, msg);
                            refreshView();
                            break;
                        }
                    }
                }
            }
        } else if ("msg_receive_ack2chat".equals(messageEvent.getMsg())) {
            if (sessionId != null) {
                IMsg msg = messageEvent.getiMsg();
                String sendMsgToId = String.valueOf(msg.getTo());
                if (sendMsgToId.equals(this.sessionId)) {
                    for (int i = 0; i < list.size(); i++) {
                        IMsg imMsg = list.get(i);
                        // The ack is matched by appKey, the key the message had before the server
                        // gave it an id; the server's id, time and send status are copied onto the
                        // shown message, and the list refreshes even when nothing matched.
                        if (imMsg.getAppKey().equals(msg.getAppKey())) {
                            imMsg.setMessageId(msg.getMessageId());
                            imMsg.setMessageTime(msg.getMessageTime());
                            imMsg.setMsgSendStatus(msg.getMsgSendStatus());
                            break;
                        }
                    }
                    refreshView();
                }
            }
        } else if ("msg_update_group_info2chat".equals(messageEvent.getMsg())) {
            if (sessionId != null) {
                GroupInfo group = messageEvent.getGroupInfo();
                String groupId = group.getGroupId();
                if (groupId.equals(sessionId)) {
                    Announcement announcement = group.getAnnouncement();
                    // An announcement with an empty time is not passed on; groupName and the title
                    // update either way.
                    if (!TextUtils.isEmpty(announcement.getTime())) {
                        setAnnouncement(announcement);
                    }
                    groupName = group.getGroupName();
                    updateTitleView();
                }
            }
        } else if ("msg_update_member_count".equals(messageEvent.getMsg())) {
            // A member count change arrives as a message that is added to the list, then the title
            // recounts members.
            if (sessionId != null) {
                IMsg msg = messageEvent.getiMsg();
                String sendMsgToId = String.valueOf(msg.getTo());
                if (sendMsgToId.equals(this.sessionId)) {
                    list.add(msg);
                    refreshView();
                    updateTitleView();
                }
            }
        } else if ("msg_update_unread2chat".equals(messageEvent.getMsg())) {
            updateUnreadExcludeCurrentSession();
        } else if ("msg_group_mute_msg2chat".equals(messageEvent.getMsg())) {
            // The new group mute status travels in the event's position field.
            muteStatus = messageEvent.getPosition();
            updateMuteView();
        } else if ("msg_member_mute_msg2chat".equals(messageEvent.getMsg())) {
            meMuteTime = messageEvent.getMuteTime();
            updateMuteView();
        } else if ("msg_update_group_member_info2chat".equals(messageEvent.getMsg())) {
            // The new role code also travels in the event's position field.
            myRole = messageEvent.getPosition();
            updateMuteView();
        } else if ("msg_exit_group".equals(messageEvent.getMsg())) {
            // Leaving a group closes this screen whatever group the event concerns.
            finish();
        }
    }

    /**
     * Muted means role code 20 and either group mute status 1 or a non-zero personal mute time.
     * While muted, the edit box shows the centred "禁言中" placeholder, the keyboard and panels close
     * and every input control is disabled; otherwise the controls are enabled again.
     */
    private void updateMuteView() {
        if (myRole == 20 && (muteStatus == 1 || meMuteTime != 0)) {
            messageEditText.setText("禁言中");
            restoreDraftOnUnmute = true;
            messageEditText.setGravity(Gravity.CENTER);
            switchToTextLayout(false);  // 收起键盘
            collapse(false);
            setMuteView(false);
        } else {
            // The saved draft is restored into the editor the first time the state is not muted,
            // and again after each mute ends.
            if (restoreDraftOnUnmute) {
                initEditTextDraft(); // 填补草稿
                restoreDraftOnUnmute = false;
            }
            messageEditText.setGravity(Gravity.START);
            setMuteView(true);
        }

    }

    /**
     * true enables and false disables the edit box and all input bar buttons together.
     */
    private void setMuteView(boolean flag) {
        messageEditText.setEnabled(flag);
        switchToAudioButtonInInputBar.setEnabled(flag);
        switchToAudioButtonInInputBar.setEnabled(flag);
        switchToTextButtonInInputBar.setEnabled(flag);
        emojiButtonInInputBar.setEnabled(flag);
        moreFunctionButtonInInputBar.setEnabled(flag);
        sendMessageButtonInInputBar.setEnabled(flag);
    }

    // 更新未读消息
    private void updateUnreadExcludeCurrentSession() {
        // Counts unread messages in every other session: 0 hides the badge and anything above 99
        // shows "99+", e.g. 150 shows "99+" and 7 shows "7"; a negative count leaves the badge as
        // it was.
        int unReadCount = imHelper.getUnreadExcludeCurrentSession(currentSession);
        if (unReadCount == 0) {
            tv_unreadNum.setVisibility(View.GONE);
        }
        if (unReadCount > 0) {
            tv_unreadNum.setVisibility(View.VISIBLE);
            String s = String.valueOf(unReadCount);
            if (unReadCount > 99) {
                s = "99+";
            }
            tv_unreadNum.setText(s);
        }
    }

    private void initInputBarListener() {
        switchToTextButtonInInputBar.setOnClickListener(clickListener);
        switchToAudioButtonInInputBar.setOnClickListener(clickListener);
        emojiButtonInInputBar.setOnClickListener(clickListener);
        sendMessageButtonInInputBar.setOnClickListener(clickListener);
        moreFunctionButtonInInputBar.setOnClickListener(clickListener);
    }


    private void initTextEdit() {
        // Plain text that may span several lines.
        messageEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        messageEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the box switches to text mode and shows the keyboard after a delay;
                // returning false lets the box still place the cursor.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switchToTextLayout(true);
                }

                return false;
            }
        });

        messageEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Any focus change clears the hint and checks again whether send or more should
                // show, since the send button needs focus.
                messageEditText.setHint("");
                checkSendButtonEnable(messageEditText);
            }
        });

        messageEditText.addTextChangedListener(new TextWatcher() {
            // Start and count of the latest change, kept so afterTextChanged can hand MoonUtil
            // only the range just edited.
            private int start;
            private int count;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
                if (aitManager != null) {
                    aitManager.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (aitManager != null) {
                    aitManager.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSendButtonEnable(messageEditText);
                MoonUtil.replaceEmoticons(mActivity, s, this.start, this.count);

                int editEnd = messageEditText.getSelectionEnd();
                messageEditText.removeTextChangedListener(this);
                // The watcher removes itself while trimming so its own deletions do not call it
                // again, and re-adds itself once the cursor is set. One character before the
                // cursor is deleted at a time until counterChars reports at most 5000 or the
                // cursor reaches the start; if each character counts as one, a paste that reaches
                // 5003 with the cursor at the end loses its last three.
                while (StringUtil.counterChars(s.toString()) > 5000 && editEnd > 0) {
                    s.delete(editEnd - 1, editEnd);
                    editEnd--;
                }
                messageEditText.setSelection(editEnd);
                messageEditText.addTextChangedListener(this);
                if (aitManager != null) {
                    aitManager.afterTextChanged(s);
                }
            }
        });
    }

    private void initAudioRecordButton() {
        // Down starts a recording; up or cancel ends it, discarding it when the finger is outside
        // the button area; move turns the cancel tip on or off. Returning false keeps normal
        // button handling.
        audioRecordBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touched = true;
                    initAudioRecord();
                    onStartAudioRecord();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    touched = false;
                    onEndAudioRecord(isCancelled(v, event));
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    touched = true;
                    cancelAudioRecord(isCancelled(v, event));
                }

                return false;
            }
        });
    }


    /**
     * A touch counts as cancelling when it is left or right of the button, or more than 40 px
     * above its top; below the button still counts as inside. Example: with the button top at
     * screen y 1000, a finger at y 950 is under 960 and cancels, while one at y 970 does not.
     */
    private static boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        if (event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 40) {
            return true;
        }

        return false;
    }


    /**
     * ************************************* 录音处理 ***********************************************
     */
    // 手指上滑，取消发送
    private void cancelAudioRecord(boolean cancel) {
        // 未开始录音时不处理
        if (!started) {
            return;
        }

        // 如果当前的状态与方法执行的状态一样,不执行这个方法
        if (cancelled == cancel) {
            return;
        }

        cancelled = cancel;
        updateTimerTip(cancel);
    }

    /**
     * true shows the cancel tip on a red background; false shows the recording_cancel text and
     * removes the background.
     */
    private void updateTimerTip(boolean cancel) {
        if (cancel) {
            timerTip.setText(R.string.recording_cancel_tip);
            timerTipContainer.setBackgroundResource(R.drawable.nim_cancel_record_red_bg);
        } else {
            timerTip.setText(R.string.recording_cancel);
            timerTipContainer.setBackgroundResource(0);
        }
    }

    private void initAudioRecord() {
        // 实例化对象位置
        if (audioMessageHelper == null) {
            // Uses the recording type from MsgOptions and takes this activity as the callback for
            // all recorder events.
            audioMessageHelper = new AudioRecorder(mActivity, MsgOptions.audioRecordType,
                    120, this);
        }
    }


    // 开始录音
    private void onStartAudioRecord() {
        // Keeps the screen on for the whole recording; onEndAudioRecord clears the flag.
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioMessageHelper.startRecord();
        // Reset so each new press starts in the not-cancelled state.
        cancelled = false;
    }

    @Override
    public void onRecordReady() {

    }

    // 结束录音
    private void onEndAudioRecord(boolean cancel) {
        // started is cleared before completing, so onRecordFail called after this point shows no
        // toast.
        started = false;

        // setFlags with value 0 under the keep-screen-on mask clears just that flag.
        mActivity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // cancel comes from isCancelled at the moment of release.
        audioMessageHelper.completeRecord(cancel);

        audioRecordBtn.setText(R.string.record_audio);
        audioRecordBtn.setBackgroundResource(R.mipmap.nim_message_input_edittext_box);
        stopAudioRecordAnim(); // 停止动画
    }

    private void stopAudioRecordAnim() {
        audioAnimLayout.setVisibility(View.GONE);
        time.stop();
        // Setting the base to now makes the stopped chronometer read zero for the next recording.
        time.setBase(SystemClock.elapsedRealtime());
    }


    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        // started becomes true here rather than on press, so slide-to-cancel is ignored until the
        // recorder reports that it began.
        started = true;
        if (!touched) {
            return;
        }

        audioRecordBtn.setText(R.string.record_audio_end);
        audioRecordBtn.setBackgroundResource(R.mipmap.nim_message_input_edittext_box_pressed);
        updateTimerTip(false);
        playAudioRecordAnim();

    }

    // 播放动画
    private void playAudioRecordAnim() {

        audioAnimLayout.setVisibility(View.VISIBLE);

        time.setBase(SystemClock.elapsedRealtime());
        time.start();
    }

    // 录制完成发送
    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
        // When sending is not allowed, the recording is dropped and isAllowSend has already shown
        // its toasts.
        if (isAllowSend()) {
            // Length in whole seconds by integer division: 900 ms gives 0 and is rejected, 2500 ms
            // gives 2.
            int length = (int) (audioLength / 1000);
            if (length < 1) {
                XUtils.showFailureToast("请录制1秒以上的语音");
                return;
            }
            // The voice message is shown and stored at once, and imFileUpload sends it after the
            // server returns the file URL.
            IMsg msg = MessageHelper.createVoiceIMsg(sessionId, 1, audioFile, length);
            imFileUpload(msg, audioFile);
        }
    }

    @Override
    public void onRecordFail() {
        // The failure toast appears only while a recording is marked started.
        if (started) {
            XUtils.showFailureToast(R.string.recording_error);
        }
    }

    @Override
    public void onRecordCancel() {

    }

    @Override
    public void onRecordReachedMaxTime(final int maxTime) {
        // The animation stops at once, but the recording only ends through handleEndRecord(true,
        // maxTime) when the user confirms the dialog.
        stopAudioRecordAnim();
        // 弹出提示框
        EasyAlertDialogHelper.createOkCancelDiolag(mActivity, "",
                mActivity.getString(R.string.recording_max_time), false,
                new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {
                    }

                    @Override
                    public void doOkAction() {
                        audioMessageHelper.handleEndRecord(true, maxTime);
                    }
                }).show();
    }

    public boolean isRecording() {
        return audioMessageHelper != null && audioMessageHelper.isRecording();
    }
    

    private void initActionPanelLayout() {
        // Returns early so the pager is filled only once per inflated panel.
        if (actionPanelBottomLayoutHasSetup) {
            return;
        }
        // 1.加载布局
        // 2.填入数据
        initActions();
        actionPanelBottomLayoutHasSetup = true;
    }

    private void initActions() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        ViewGroup indicatorLayout = (ViewGroup) findViewById(R.id.actions_page_indicator);
        // The adapter spreads the actions across pager pages; getCount is the page count used for
        // the dots.
        ActionsPagerAdapter adapter = new ActionsPagerAdapter(viewPager, actions);

        viewPager.setAdapter(adapter);

        initPageListener(indicatorLayout, adapter.getCount(), viewPager);
    }


    private void initPageListener(final ViewGroup indicatorLayout, final int count, ViewPager viewPager) {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                setIndicator(indicatorLayout, count, position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int repeatPosition) {
            }
        });

        // Draws the dots for page 0 once at setup; after that they are redrawn on every page
        // change.
        setIndicator(indicatorLayout, count, 0);
    }


    /**
     * Rebuilds the dot row: none for 0 or 1 page, otherwise one dot per page with the current one
     * highlighted, e.g. 3 pages on page 1 gives unselected, selected, unselected.
     */
    private void setIndicator(ViewGroup indicatorLayout, int count, int currIndex) {
        if (count <= 1) {
            indicatorLayout.removeAllViews();
            return;
        }

        indicatorLayout.removeAllViews();

        for (int index = 0; index < count; index++) {
            ImageView imageView = new ImageView(indicatorLayout.getContext());
            imageView.setId(index);

            if (index == currIndex) {
                imageView.setBackgroundResource(R.mipmap.nim_moon_page_selected);
            } else {
                imageView.setBackgroundResource(R.mipmap.nim_moon_page_unselected);
            }

            indicatorLayout.addView(imageView);
        }
    }

    /**
     * Takes focus before asking for the soft keyboard, and moves the cursor to the end only when
     * the keyboard was marked hidden.
     */
    private void showInputMethod(EditText editTextMessage) {
        editTextMessage.requestFocus();
        if (!isKeyboardShowed) {
            editTextMessage.setSelection(editTextMessage.getText().length());
            isKeyboardShowed = true;
        }
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editTextMessage, 0);
        scrollToBottom();
    }

    /**
     * Cancels any pending delayed show before hiding. Dropping focus then fires the focus
     * listener, which swaps the send button back to more.
     */
    private void hideInputMethod() {
        isKeyboardShowed = false;
        uiHandler.removeCallbacks(showTextRunnable);
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
        messageEditText.clearFocus();
    }

    private void hideActionPanelLayout() {
        uiHandler.removeCallbacks(showMoreFuncRunnable);
        if (actionPanelBottomLayout != null) {
            actionPanelBottomLayout.setVisibility(View.GONE);
        }
    }

    private void hideEmojiLayout() {
        uiHandler.removeCallbacks(showEmojiRunnable);
        if (emoticonPickerView != null) {
            emoticonPickerView.setVisibility(View.GONE);
        }
    }

    /**
     * Only restores the text box and switch buttons; showEmojiLayout calls it so the picker always
     * edits visible text.
     */
    private void hideAudioLayout() {
        audioRecordBtn.setVisibility(View.GONE);
        messageEditText.setVisibility(View.VISIBLE);
        switchToTextButtonInInputBar.setVisibility(View.VISIBLE);
        switchToAudioButtonInInputBar.setVisibility(View.GONE);
    }

    /**
     * The keyboard, action panel and audio mode are closed first. The picker is made visible at
     * once, and the delayed runnable sets it visible again.
     */
    private void showEmojiLayout() {
        hideInputMethod();
        hideActionPanelLayout();
        hideAudioLayout();
        messageEditText.requestFocus();

        uiHandler.postDelayed(showEmojiRunnable, SHOW_LAYOUT_DELAY);

        emoticonPickerView.setVisibility(View.VISIBLE);
        emoticonPickerView.show(this);
        scrollToBottom();
    }

    private void toggleEmojiLayout() {
        // Any visibility other than GONE counts as shown.
        if (emoticonPickerView != null && emoticonPickerView.getVisibility() != View.GONE) {
            hideEmojiLayout();
        } else {
            showEmojiLayout();
        }
    }

    /**
     * The panel layout is inflated into the bottom layout the first time it is needed and reused
     * after that.
     */
    private void addActionPanelLayout() {
        // 创建布局
        if (actionPanelBottomLayout == null) {
            View.inflate(mActivity, R.layout.layout_message_activity_actions, messageActivityBottomLayout);
            actionPanelBottomLayout = findViewById(R.id.actionsLayout);
            actionPanelBottomLayoutHasSetup = false;
        }
        // 初始化action
        initActionPanelLayout();
    }

    /**
     * Hides the emoji picker and keyboard first, then shows the panel after SHOW_LAYOUT_DELAY.
     */
    private void showActionPanelLayout() {
        addActionPanelLayout(); // 创建并初始化底部panel布局

        hideEmojiLayout();
        hideInputMethod();

        uiHandler.postDelayed(showMoreFuncRunnable, SHOW_LAYOUT_DELAY);
        scrollToBottom();
    }


    private void toggleActionPanelLayout() {
        // 如果当前action布局显示则隐藏，否则显示actionpanel
        if (actionPanelBottomLayout != null && actionPanelBottomLayout.getVisibility() != View.GONE) {
            hideActionPanelLayout();
        } else {
            showActionPanelLayout();
        }
    }


    /**
     * Always returns to text mode with the emoji picker and action panel closed; true shows the
     * keyboard after a delay, false hides it at once.
     */
    private void switchToTextLayout(boolean needShowInputMethod) {
        hideEmojiLayout();
        hideActionPanelLayout();

        audioRecordBtn.setVisibility(View.GONE);
        messageEditText.setVisibility(View.VISIBLE);

        switchToTextButtonInInputBar.setVisibility(View.GONE);
        switchToAudioButtonInInputBar.setVisibility(View.VISIBLE);
        messageInputBar.setVisibility(View.VISIBLE);

        if (needShowInputMethod) {
            uiHandler.postDelayed(showTextRunnable, SHOW_LAYOUT_DELAY);
        } else {
            hideInputMethod();
        }
    }



    /**
     * Asks for microphone access with request code GET_RECODE_AUDIO only when it is not yet
     * granted; audio mode is shown either way.
     */
    private void verifyAudioPermissions() {
        int permission = ActivityCompat.checkSelfPermission(mActivity,
                Manifest.permission.RECORD_AUDIO);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, PERMISSION_AUDIO, GET_RECODE_AUDIO);
        }
    }

    private void switchToAudioLayout() {
        messageEditText.setVisibility(View.GONE);
        audioRecordBtn.setVisibility(View.VISIBLE);

        hideInputMethod();
        hideEmojiLayout();
        hideActionPanelLayout();

        switchToAudioButtonInInputBar.setVisibility(View.GONE);
        switchToTextButtonInInputBar.setVisibility(View.VISIBLE);

        verifyAudioPermissions();
    }


    /**
     * Called by AitManager to insert mention text at start. It shows the keyboard directly when
     * the box is visible and the emoji picker is not; otherwise it switches to text mode first.
     */
    @Override
    public void onTextAdd(String content, int start, int length) {
        if (messageEditText.getVisibility() == View.VISIBLE && (emoticonPickerView == null || emoticonPickerView.getVisibility() != View.VISIBLE)) {
            uiHandler.postDelayed(showTextRunnable, SHOW_LAYOUT_DELAY);
        } else {
            switchToTextLayout(true);
        }

        Editable mEditable = messageEditText.getEditableText();
        mEditable.insert(start, content);
    }

    /**
     * Called by AitManager to remove mention text; replace removes from start up to start + length
     * - 1, e.g. start 4 and length 5 removes positions 4 to 7.
     */
    @Override
    public void onTextDelete(int start, int length) {
        if (messageEditText.getVisibility() != View.VISIBLE) {
            switchToTextLayout(true);
        } else {
            uiHandler.postDelayed(showTextRunnable, SHOW_LAYOUT_DELAY);
        }

        Editable mEditable = messageEditText.getEditableText();
        mEditable.replace(start, start + length - 1, "");
    }


    /**
     * **************************** 消息收发 **********************************
     */
    // 消息发送
    private void onTextMessageSendButtonPressed() {
        // sensitiveWords
        String text = messageEditText.getText().toString();

        // Rejected only when the whole raw text equals one entry of sensitiveWords; text that
        // merely contains such a word passes this check.
        if (this.sensitiveWords.contains(text)) {
            XUtils.showFailureToast("你发送的消息违规");
            return;
        }

        List<String> aitTeamMember = aitManager.getAitTeamMember();
        IMsg imMsg;
        // With no mentioned members a plain text message is built; otherwise a mention message
        // carries the member list.
        if (aitTeamMember == null || aitTeamMember.isEmpty()) {
            imMsg = createTextIMsg(text);  // 普通消息
        } else {
            // @all applies only when aitManager has it set and the text still contains "@所有人".
            boolean aitAll = aitManager.isAitAll() && text.contains("@所有人"); //是否是@所有人
            imMsg = MessageHelper.createAitIMsg(sessionId, 1, text, aitAll, aitTeamMember);
        }
        // addData shows and stores the message, then sendMsg delivers it; after that the box is
        // cleared and the mentions reset.
        addData(imMsg);
        sendMsg(imMsg);

        restoreText(true);
        if (aitManager != null) {
            aitManager.reset();
        }
    }


    private IMsg createTextIMsg(String text) {
        return MessageHelper.createTextIMsg(sessionId, 1, text);
    }


    private void restoreText(boolean clearText) {
        if (clearText) {
            messageEditText.setText("");
        }

        checkSendButtonEnable(messageEditText);
    }

    /**
     * Send replaces more only when the text has a non-blank character and the box has focus; e.g.
     * "   " or unfocused text shows more.
     */
    private void checkSendButtonEnable(EditText editTextMessage) {
        String textMessage = editTextMessage.getText().toString();
        String removeBlank = StringUtil.removeBlanks(textMessage);
        boolean nonBlankTextMessage = !TextUtils.isEmpty(removeBlank);

        if (nonBlankTextMessage && editTextMessage.hasFocus()) {
            moreFunctionButtonInInputBar.setVisibility(View.GONE);
            sendMessageButtonInInputBar.setVisibility(View.VISIBLE);
        } else {
            sendMessageButtonInInputBar.setVisibility(View.GONE);
            moreFunctionButtonInInputBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Robot mode hides the text/audio switch and the emoji button and always shows send; init
     * calls this with false.
     */
    public void switchRobotMode(boolean robotMode) {
        if (robotMode) {
            textAudioSwitchLayout.setVisibility(View.GONE);
            emojiButtonInInputBar.setVisibility(View.GONE);
            sendMessageButtonInInputBar.setVisibility(View.VISIBLE);
            moreFunctionButtonInInputBar.setVisibility(View.GONE);
        } else {
            textAudioSwitchLayout.setVisibility(View.VISIBLE);
            emojiButtonInInputBar.setVisibility(View.VISIBLE);
            sendMessageButtonInInputBar.setVisibility(View.GONE);
            moreFunctionButtonInInputBar.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Gives the message a provisional id one above the last shown message, or 0 for an empty list,
     * e.g. last id 41 gives 42; the msg_receive_ack2chat branch later copies the server id onto it
     * by appKey. It is stored locally and appended only if sending is allowed.
     */
    public void addData(IMsg msg) {
        if (isAllowSend()) {
            if (list.size() > 0) {
                IMsg iMsg = list.get(list.size() - 1);
                Long messageId = iMsg.getMessageId();
                msg.setMessageId(messageId + 1);
            } else {
                msg.setMessageId(0L);
            }
            // 刷新当前列表
            imHelper.putGroupMsg(msg);
            list.add(msg);
            refreshView();
        }
    }

    /**
     * Hands the message to imHelper for delivery only when sending is allowed.
     */
    public void sendMsg(IMsg msg) {
        if (isAllowSend()) {
            imHelper.sendMsg(msg);
        }
    }


    // 是否允许发送
    public boolean isAllowSend() {
        // Shows a toast for each failed condition and returns true only for a member with network
        // who is not muted; a user with role code 20 can see both the personal and the group mute
        // toasts.
        boolean myGroup = imHelper.isMyGroup(sessionId);
        boolean netAvailable = NetworkUtils.isNetAvailable(mContext);
        boolean muted = false;
        if (!myGroup) {
            XUtils.showFailureToast("你不在本群内");
        } else {
            if (myRole == 20 && meMuteTime != 0) {
                XUtils.showFailureToast(groupName + "对你禁言中");
                muted = true;
            }
            if (myRole == 20 && muteStatus == 1) {
                XUtils.showFailureToast(groupName + "全体禁言中");
                muted = true;
            }
        }
        if (!netAvailable) {
            XUtils.showFailureToast("网络不可用");
        }
        return myGroup && netAvailable && !muted;
    }

    /**
     * Full redraw, then a delayed scroll to the newest message; older-page loads use
     * notifyDataSetChanged alone to keep their position.
     */
    private void refreshView() {
        adapter.notifyDataSetChanged();
        scrollToBottom();
    }


    // 消息更新到界面
    private void updateMsg2Session(String msg) {
        // Posts msg_send_file_msg2session carrying the given text, which imFileUpload passes as
        // the session id.
        MessageEvent sendEvent = new MessageEvent("msg_send_file_msg2session");
        sendEvent.setContent(msg);
        EventBus.getDefault().post(sendEvent);
    }

    /**
     * **************************** 消息类型处理 fileMsg **********************************
     */
    // originFile 原始文件
    public void imFileUpload(IMsg iMsg, File originFile) {
        // The message is shown and stored before the upload begins; session and unread data are
        // then updated and the session event is posted.
        addData(iMsg);
        imHelper.updateMsg2SessionAndUnread(iMsg, 0, sessionId);
        updateMsg2Session(sessionId);
        // Read once so the observer knows which content to fill when the reply arrives.
        int msgType = iMsg.getMessageType();

        HttpCall httpCall = HttpCall.getInstance(mActivity);
        if (httpCall != null) {
            Observer<String> observer = new Observer<String>() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {
                    // An upload failure marks the message with send status 2, saves it and
                    // redraws; the message is not sent.
                    iMsg.setMsgSendStatus(2);
                    imHelper.updateGroupMsg(iMsg);
                    refreshView();
                }

                @Override
                public void onNext(String json) {
                    // The reply is parsed as FileMsg and its URLs are copied into the content for
                    // the message type: 3 image (original and thumbnail), 2 voice, 4 video (video
                    // and image). Any other type gets no URLs. The message is then saved and sent.
                    FileMsg fileMsg = new Gson().fromJson(json, FileMsg.class);
                    if (msgType == 3) {
                        iMsg.getImageContent().setImageUrl(fileMsg.getImageUrl()); //原图url
                        iMsg.getImageContent().setThImageUrl(fileMsg.getThImageUrl());  //缩率图url
                    } else if (msgType == 2) {
                        iMsg.getVoiceContent().setVoiceUrl(fileMsg.getVoiceUrl());
                    } else if (msgType == 4) {
                        iMsg.getVideoContent().setVideoUrl(fileMsg.getVideoUrl());
                        iMsg.getVideoContent().setImageUrl(fileMsg.getImageUrl());
                    }
                    imHelper.updateGroupMsg(iMsg);
                    sendMsg(iMsg);
                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            };

            MediaType octetStream = MediaType.parse("application/octet-stream");
            MediaType mediaType = MediaType.parse("image/*");
            MediaType formData = MediaType.parse("multipart/form-data");
            // The file body has no media type; the part uses the field name "file" and the
            // URL-encoded file name, e.g. "a b.jpg" becomes "a+b.jpg".
            RequestBody requestBody = RequestBody.create(null, originFile);
            try {
                //封装file的的requesbody
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", URLEncoder.encode(originFile.getName(), "UTF-8"), requestBody);
                Map<String, Object> params = new HashMap<>(); //还可以添加其他server需要的额外图片时相关参数
                params.put("messageType", iMsg.getMessageType());
                // Video uploads also send the height and width of a thumbnail taken from the file.
                if (msgType == 4) {
                    Bitmap bitmap = FileUtil.getVideoThumb(originFile.getAbsolutePath());
                    params.put("videoThumbnailHigh", bitmap.getHeight());
                    params.put("videoThumbnailWidth", bitmap.getWidth());
                }
                httpCall.imFileUpload(params, filePart, observer);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * ************************************* 撤回消息 ***********************************************
     */
    private void withdraw(IMsg imMsg) {
        // Withdrawal needs the server message id; the request sends sessionType 1, the group id
        // and that id.
        Long messageId = imMsg.getMessageId();
        if (messageId == null || TextUtils.isEmpty(sessionId)) {
            XUtils.showFailureToast("消息撤回失败");
            return;
        }
        HttpCall httpCall = HttpCall.getInstance(this);
        if (httpCall != null) {
            Observer<Boolean> observer = new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean isSuccess) {
                    // The list is not changed here; the msg_revoke_msg2chat branch of
                    // onMessageEvent is what replaces a message by id.
                    if (isSuccess) {
                        XLog.i("XXX", "撤回成功");
                    } else {
                        XUtils.showFailureToast("撤回失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss", "xxxx");
                    XUtils.showFailureToast("撤回失败");
                }

                @Override
                public void onComplete() {
                }
            };
            Map<String, Object> params = new HashMap<>();
            params.put("sessionType", 1);
            params.put("to", sessionId);
            params.put("messageId", messageId);
            httpCall.withdraw(params, observer);
        }
    }

    /**
     * ************************************* 拉取云端历史消息 ***********************************************
     */
    private void slideUpGroupMessage(Long messageId, boolean loadMore) {
        // Fetches server messages for this group relative to messageId, which is 0 when the list
        // was empty.
        HttpCall httpCall = HttpCall.getInstance(this);
        if (httpCall != null) {
            Observer<List<IMsg>> observer = new Observer<List<IMsg>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<IMsg> msgList) {
                    // The fetched messages are filtered by filterOfflineMsgs, reversed, stored
                    // locally and prepended to the list.
                    List<IMsg> ret = imHelper.filterOfflineMsgs(sessionId, msgList, false);
                    Collections.reverse(ret);
                    imHelper.putGroupMsgList(ret, sessionId);
                    list.addAll(0, ret);
                    // loadMore true redraws without scrolling, so the view is not pulled to the
                    // bottom; refresh always passes true.
                    if (loadMore) {
                        adapter.notifyDataSetChanged();
                    } else {
                        refreshView();
                    }

                    // When fetched with id 0, the newest shown message is also pushed into the
                    // session preview.
                    if (messageId == 0 && list.size() > 0) {
                        pullMsg2Session(list.get(list.size() - 1));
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
            Map<String, Object> params = new HashMap<>();
            params.put("groupId", sessionId);
            params.put("messageId", messageId);
            httpCall.slideUpGroupMessage(params, observer);
        }
    }


    /**
     * Left empty; initAdapter turns load-more off, so only pull-to-refresh loads more messages.
     */
    @Override
    protected void loadMore() {

    }


    @Override
    protected void refresh() {
        // The refresh indicator stops at once; a server fetch finishes later through its observer.
        smartRefreshLayout.finishRefresh();
        if (list.size() > 0) {
            IMsg iMsg = list.get(0);
            // The local store is tried first for up to pageSize messages before the first shown
            // one, prepended without scrolling. The server is asked only when the store has none,
            // and an empty list asks it with id 0.
            List<IMsg> msgs = imHelper.getMsgListLimit(sessionId, iMsg, pageSize, true, false);
            if (msgs.size() > 0) {
                list.addAll(0, msgs);
                adapter.notifyDataSetChanged();
            } else {
                // 请求服务器上能拉取多少数据
                slideUpGroupMessage(iMsg.getMessageId(),true);
            }
        } else {
            slideUpGroupMessage(0L,true);
        }
    }

}
