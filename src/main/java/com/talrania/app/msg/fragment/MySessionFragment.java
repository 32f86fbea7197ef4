/*
 * Builds the message tab from two child lists: the NIM recent-contacts list in messages_fragment
 * and a SessionFragment in imself_fragment, with one search box over both. startLoad wires up the
 * search, registers with EventBus (released in onDestroy) and adds both children. Each child
 * reports whether its list is empty, and the shared empty background shows only when both are.
 * Searching filters recent contacts by display title and forwards the key to the session list;
 * clearing the box restores both full lists. Bus events refresh the recent list or delete a
 * contact's recent entry and history, and unread changes are posted back on the bus.
 */
package com.talrania.app.msg.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.talrania.app.R;
import com.talrania.app.imtest_logic.bean.Session;
import com.talrania.app.msg.base.BaseFragment;
import com.talrania.app.msg.bean.MessageEvent;
import com.talrania.app.msg.util.SessionHelper;
import com.talrania.app.msg.util.XUtils;
import com.talrania.app.msg.widget.dialog.SureCancelDialog;
import com.melrovan.commonlib.widget.ClearEditText;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.business.session.extension.StickerAttachment;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.support.XToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 云信会话列表界面
 */
public class MySessionFragment extends BaseFragment {

    /**
     * Recent-contacts child; the search, delete and bus handlers read its items and adapter
     * directly.
     */
    private RecentContactsFragment fragment;
    private SessionFragment imSelfMsgFragment;
    private ClearEditText search_view;
    /**
     * Last submitted search text, trimmed; it starts empty.
     */
    private String searchKey = "";
    /**
     * Result list for recent-contact searches, reused each time: it is cleared on every search and
     * then given to the adapter.
     */
    public List<RecentContact> loadedRecents = new ArrayList<>();
    /**
     * Emptiness reported by each child. Both start false, so emptyBg stays hidden until both
     * children have reported an empty list.
     */
    private boolean imselfSessionSizeIsEmpty = false, nimSessionSizeIsEmpty = false;
    public View emptyBg;

    /**
     * ***************************************** 生命周期 ****************************************
     */

    @Override
    protected int setContentView() {
        return R.layout.fragment_my_session;
    }

    @Override
    protected void startLoad() {
        emptyBg = findView(R.id.emptyBg);
        search_view = mView.findViewById(R.id.search_view);
        initSearchListener();
        // Paired with unregister in onDestroy; events posted before startLoad are not received.
        EventBus.getDefault().register(this);
        addRecentContactsFragment();
        addImselfFragment();
    }

    @Override
    protected void stopLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initSearchListener() {
        // When NIM is not logged in, the method shows a toast and attaches neither listener, so
        // the search box does nothing in this view.
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            XToastUtils.showSuccessToast(requireContext(), "账号已下线，请重新登录");
            return;
        }
        // Returns true only for the search action, so other editor actions keep their default
        // handling.
        search_view.setOnEditorActionListener((v, actionId, event) -> {
            boolean isHandle = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isHandle = true;
                XUtils.hindKeyBoard(mActivity);
                searchKey = search_view.getText().toString().trim();
                loadedRecents.clear();
                // Matching uses String.contains on the user title, so it is case-sensitive and an
                // empty key keeps every contact; for example, the key "an" keeps "Joan" but not
                // "Anna".
                for (int i = 0; i < fragment.items.size(); i++) {
                    if (UserInfoHelper.getUserTitleName(fragment.items.get(i).getContactId(),
                            fragment.items.get(i).getSessionType()).contains(searchKey))
                        loadedRecents.add(fragment.items.get(i));
                }
                // The adapter now shows loadedRecents, while fragment.items keeps the full list
                // for later restoring.
                fragment.adapter.setNewData(loadedRecents);
                showSearchImselfSession();
            }
            return isHandle;
        });
        search_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an emptied box restores the full lists; typing without pressing search does
                // not filter anything.
                if (TextUtils.isEmpty(s.toString())) {
                    if (fragment == null) return;
                    if (fragment != null) {
                        if (fragment.adapter != null) {
                            fragment.adapter.setNewData(fragment.items);
                        }
                    }
                    if (imSelfMsgFragment.getAdapter() != null) {
                        imSelfMsgFragment.getAdapter().setNewData(imSelfMsgFragment.getSessionList());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void showDeleteDialog(MsgService msgService, RecentContact recent, String sessionId, int position, SessionTypeEnum sessionType) {
        final SureCancelDialog sureCancelDialog = new SureCancelDialog(mActivity);
        // Outside touches cannot dismiss the dialog, so it closes only through one of its two
        // buttons.
        sureCancelDialog.setCanceledOnTouchOutside(false);
        sureCancelDialog.show();
        sureCancelDialog.getTv_title().setVisibility(View.GONE);
        sureCancelDialog.setContent("删除后，将清空该会话的消息记录");
        sureCancelDialog.setAcceptListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureCancelDialog.dismiss();
                // Dismisses first, then passes the arguments unchanged to the recent-contacts
                // child, which performs the deletion.
                fragment.deleteRecent(msgService, recent, sessionId, position, sessionType);
            }
        });
        sureCancelDialog.setRejectListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureCancelDialog.dismiss();
            }
        });
    }

    private void showSearchImselfSession() {
        // The session list filters its sessions by the same search text, and again as they change.
        imSelfMsgFragment.search(searchKey);
    }

    private void updateUI() {
        // For example, session list empty and NIM list not empty gives false, so GONE; only both
        // true gives VISIBLE.
        boolean all = imselfSessionSizeIsEmpty && nimSessionSizeIsEmpty;
        emptyBg.setVisibility(all ? View.VISIBLE : View.GONE);
    }

    private void addImselfFragment() {
        imSelfMsgFragment = new SessionFragment();
        getChildFragmentManager().beginTransaction().add(R.id.imself_fragment, imSelfMsgFragment).commit();

        // The listener is set on the same instance right after the transaction is committed.
        imSelfMsgFragment.setOnSessionDataLoadedListener(sessionSizeIsEmpty -> {
            imselfSessionSizeIsEmpty = sessionSizeIsEmpty;
            updateUI();
        });
    }

    private void addRecentContactsFragment() {
        fragment = new RecentContactsFragment();
        // The recent list replaces whatever sits in its container, while the session list below is
        // added to its own container.
        getChildFragmentManager().beginTransaction().replace(R.id.messages_fragment, fragment).commit();

        // Delete requests from the recent list always pass through the confirm dialog first.
        fragment.setOnDeleteRecentListener((msgService, recent, sessionId, position, sessionType) -> {
            showDeleteDialog(msgService, recent, sessionId, position, sessionType);
        });

        fragment.setOnSessionDataLoadedListener(sessionSizeIsEmpty -> {
            nimSessionSizeIsEmpty = sessionSizeIsEmpty;
            updateUI();
        });

        fragment.setCallback(new RecentContactsCallback() {
            @Override
            public void onRecentContactsLoaded() {
                // Both loading and unread changes post the same event; the count itself is not
                // sent from here.
                updateMsgUnread2MainTab();
            }

            @Override
            public void onUnreadCountChange(int unreadCount) {
                updateMsgUnread2MainTab();
            }

            @Override
            public void onItemClick(RecentContact recent) {
                // The session type picks the chat screen. Super teams only get a toast, and any
                // other type does nothing.
                if (recent.getSessionType() == SessionTypeEnum.P2P) {
                    SessionHelper.startP2PSession(getActivity(), recent.getContactId());
                } else if (recent.getSessionType() == SessionTypeEnum.Team) {
                    SessionHelper.startTeamSession(getActivity(), recent.getContactId());
                } else if (recent.getSessionType() == SessionTypeEnum.SUPER_TEAM) {
                    ToastHelper.showToast(getActivity(), "超大群开发者按需实现");
                }
            }

            @Override
            public String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment) {
                // 设置自定义消息的摘要消息，展示在最近联系列表的消息缩略栏上
                if (attachment instanceof StickerAttachment) {
                    // Only sticker attachments get a custom digest; null is returned for every
                    // other attachment.
                    return "[贴图]";
                }
                return null;
            }

            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
                // Looks up the latest message by its uuid with a blocking query on the calling
                // thread.
                String msgId = recent.getRecentMessageId();
                List<String> uuids = new ArrayList<>(1);
                uuids.add(msgId);
                List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if (msgs != null && !msgs.isEmpty()) {
                    IMMessage msg = msgs.get(0);
                    Map<String, Object> content = msg.getRemoteExtension();
                    if (content != null && !content.isEmpty()) {
                        // The digest is the "content" entry of the remote extension, cast to
                        // String. Null is returned when no message is found or the extension is
                        // empty.
                        return (String) content.get("content");
                    }
                }
                return null;
            }
        });
    }

    /**
     * 将未读消息数更新到main tab
     */
    private void updateMsgUnread2MainTab() {
        MessageEvent messageEvent = new MessageEvent("msg_update_main_unread_from_nim");
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * ***************************************** 置顶 && 删除会话 ****************************************
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Runs on the main thread. Stick-top and forbid both reload the recent list, with
        // different flags; exit-session and delete-friend remove one contact; other messages are
        // ignored.
        if ("msg_stick_top".equals(event.getMsg())) {
            fragment.refreshMessages(false);
        } else if ("msg_exit_session".equals(event.getMsg())) {

            // The event content is the contact id, treated here as a team session.
            deleteRecentContact(SessionTypeEnum.Team, event.getContent());
        } else if ("msg_delete_friend".equals(event.getMsg())) {

            deleteRecentContact(SessionTypeEnum.P2P, event.getContent());
        } else if ("msg_nim_msg_forbid".equals(event.getMsg())) {
            fragment.refreshMessages(true);
        }
    }

    private void deleteRecentContact(SessionTypeEnum sessionType, String id) {
        MsgService sessionService = NIMClient.getService(MsgService.class);

        // The match is by contact id alone; sessionType is used only to clear the history. If
        // nothing matches, nothing happens.
        for (int i = 0; i < fragment.items.size(); i++) {
            if (fragment.items.get(i).getContactId().equals(id)) {
                sessionService.deleteRecentContact(fragment.items.get(i));
                //最近联系人列表删除，会话记录也对应删除
                sessionService.clearChattingHistory(id, sessionType);
                // The loop stops at the first match, because removing an entry shifts the indices
                // of the items after it.
                fragment.items.remove(i);
                fragment.refreshMessages(true);
                break;
            }
        }
    }

}
