/*
 * Shows incoming friend-request system messages from the NIM SDK together with each sender's
 * profile, and lets the user open a verify screen to accept or decline. onCreate loads stored
 * messages through loadMessages, subscribes to live system messages and resets the SDK unread
 * count. onDestroy unsubscribes, and onPause posts an event so the main tab can refresh its badge.
 * Messages collect in items, are de-duplicated by id through itemIds, and loadOffset tracks how
 * far the SDK store has been read. Each batch's senders pass through requestUnknownUser, which
 * builds FriendContact rows for the list.
 */
package com.talrania.app.msg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.talrania.app.R;
import com.talrania.app.msg.adapter.NewFriendsAdapter;
import com.talrania.app.msg.base.BaseListActivity;
import com.talrania.app.msg.bean.FriendContact;
import com.talrania.app.msg.bean.MessageEvent;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class NewFriendsActivity extends BaseListActivity<FriendContact, NewFriendsAdapter> {

    private RelativeLayout emptyView;
    /**
     * The row last tapped; onProcessSuccess updates this contact when the verify screen returns,
     * so it has to be set by the click before a result arrives.
     */
    private FriendContact currFriendContact;
    /**
     * How many stored system messages have been consumed. loadMessages advances it per batch, and
     * onIncomingMessage adds one for each live message.
     */
    private int loadOffset = 0;

    /**
     * 消息列表
     */
    private List<SystemMessage> items = new ArrayList<>();

    /**
     * 消息去重id
     */
    private Set<Long> itemIds = new HashSet<>();

    /**
     * 已收到添加好友请求的账号
     */
    private Set<String> addFriendVerifyRequestAccounts = new HashSet<>();

    /**
     * 合并添加好友验证消息
     */
    private final boolean MERGE_ADD_FRIEND_VERIFY = false;

    /**
     * Identifies the FriendVerifyActivity result in onActivityResult.
     */
    private final int  requestCode2 = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friends);

        // Views and the adapter are set up before the first load fills them.
        initViews();
        loadMessages(true);

        /**
         * 注册系统消息观察者，需要手动处理新朋友请求
         */
        registerSystemObserver(true);

        /**
         * 重置系统消息未读数
         */
        resetSystemMessageUnreadCount();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same observer instance that was registered, which is why that observer
        // is kept in a field.
        registerSystemObserver(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Posted every time the screen leaves the foreground, with the "msg_new_friend_read" tag.
        updateMainTabUnread();
    }

    private void initViews() {
        initHeadView("新的好友");

        emptyView = findViewById(R.id.empty_view);
        adapter = new NewFriendsAdapter(R.layout.item_chat_square, list);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Remembers the tapped contact and passes the sender account and the greeting text
            // from its message to the verify screen.
            currFriendContact = list.get(position);
            String account = currFriendContact.getAccount();
            String hello = currFriendContact.getMsg().getContent();
            FriendVerifyActivity.startActForResult(mActivity, account, hello, requestCode2);
        });

        initRecyclerViewsWithEmptyView(emptyView,"暂无数据");
        // Both gestures are disabled, so rows come only from the onCreate load and from live
        // messages.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
    }

    /**
     * 刷新tab
     */
    private void updateMainTabUnread() {
        MessageEvent event=new MessageEvent("msg_new_friend_read");
        EventBus.getDefault().post(event);
    }

    /**
     * 重置系统消息未读数
     */
    private void resetSystemMessageUnreadCount() {
        NIMClient.getService(SystemMessageService.class).resetSystemMessageUnreadCount();
    }

    /**
     * ***************************************** 监听 ********************************************
     */

    private void registerSystemObserver(boolean register) {
        // The flag chooses between registering and unregistering the observer.
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(systemMessageObserver, register);
    }

    Observer<SystemMessage> systemMessageObserver = new Observer<SystemMessage>() {
        @Override
        public void onEvent(SystemMessage message) {
            onIncomingMessage(message);
        }
    };

    /**
     * ***************************************** 列表点击事件回调 ********************************************
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCode2 && resultCode == RESULT_OK) {
            // A result without the "is_agree" extra is treated as an agreement.
            boolean flag = data.getBooleanExtra("is_agree", true);
            onProcessSuccess(flag);
        }
    }

    private void onProcessSuccess(boolean agree) {
        // The status is written to the SDK store and to the in-memory message, so
        // notifyDataSetChanged redraws the row without reloading.
        SystemMessageStatus status = agree ? SystemMessageStatus.passed : SystemMessageStatus.declined;
        NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(currFriendContact.getMsg().getMessageId(), status);
        currFriendContact.getMsg().setStatus(status);
        adapter.notifyDataSetChanged();
    }


    /**
     * ***************************************** 系统消息处理 ********************************************
     */

    /**
     * 请求消息数据
     */
    public void loadMessages(final boolean isRefresh) {

        // accounts holds each distinct sender once, and uncacheItems holds that sender's first
        // valid message at the same index. requestUnknownUser relies on this pairing.
        final List<String> accounts = new ArrayList<>(pageSize);

        final List<SystemMessage> uncacheItems = new ArrayList<>(pageSize);

        int validMessagesNum = 0;

        while (true) {
            // A blocking read of up to pageSize stored messages starting at loadOffset. A null
            // result ends the load with nothing shown and no user lookup.
            List<SystemMessage> messages = NIMClient.getService(SystemMessageService.class).querySystemMessagesBlock(loadOffset, pageSize);
            if (messages == null) {
                // 查询出错， 直接返回
                return;
            }

            loadOffset += messages.size();

            // A batch shorter than pageSize means the store is exhausted, so the loop ends after
            // this batch.
            boolean needContinue = messages.size() < pageSize;

            int batchValidNum = 0;

            for (SystemMessage message : messages) {
                if (duplicateFilter(message) || addFriendVerifyFilter(message)) {
                    continue;
                }

                // valid message
                items.add(message);
                batchValidNum++;

                // collect unknown account info
                if (!accounts.contains(message.getFromAccount())) {
                    accounts.add(message.getFromAccount());
                    uncacheItems.add(message);
                }

                validMessagesNum++;

                // Once a page of valid messages is full, loadOffset is rewound to count only what
                // was taken from this batch. For example, with pageSize 20 and 15 valid so far, an
                // offset of 40 becomes 60 after a 20-message batch. If the 5th valid message fills
                // the page, the offset becomes 60 - 20 + 5 = 45.
                if (validMessagesNum >= pageSize) {
                    // reset offset(because we just process 'batchValidNum'
                    // items of this batch)
                    loadOffset -= messages.size();
                    loadOffset += batchValidNum;

                    // Despite its name, needContinue set to true stops the outer loop once the
                    // inner loop breaks.
                    needContinue = true;
                    break;
                }
            }

            if (needContinue) {
                break;
            }
        }

        // 更新adapter
        showSuccessView2(isRefresh, null);
        // 拉取用户信息缓存
        requestUnknownUser(accounts, uncacheItems,isRefresh);
    }

    /**
     * Collects the accounts for which the UIKit user-info provider returns no cached profile.
     */
    private void collectAndRequestUnknownUserInfo(List<String> accounts) {
        // collect accounts without cached user info
        List<String> unknownAccounts = new ArrayList<>();
        for (String account : accounts) {
            NimUserInfo user = NimUIKit.getUserInfoProvider().getUserInfo(account);
            if (user == null) {
                unknownAccounts.add(account);
            }
        }

        unknownAccounts.isEmpty();
    }

    /**
     * Contacts carry user info when the code is 200; any other code shows the messages by
     * account only. The index
     * pairing assumes infos come back in the same order and count as accounts.
     */
    private void requestUnknownUser(final List<String> accounts, final List<SystemMessage> systemMessageList, final boolean isRefresh) {
        NimUIKit.getUserInfoProvider().getUserInfoAsync(accounts, new SimpleCallback<List<NimUserInfo>>() {
            @Override
            public void onResult(boolean success, List<NimUserInfo> infos, int code) {
                // 200: success
                if (code == 200) {

                    // On code 200, each contact takes its account, avatar and name from the
                    // returned profile, and takes the message at the same index.
                    List<FriendContact> contacts = new ArrayList<>();

                    if (infos != null && !infos.isEmpty()) {
                        // The loop is bounded by the number of profiles, so a null or empty result
                        // produces an empty contact list.
                        for (int index = 0; index < infos.size(); index++) {
                            FriendContact contact = new FriendContact();
                            contact.setAccount(infos.get(index).getAccount());
                            contact.setAvatar(infos.get(index).getAvatar());
                            contact.setNickName(infos.get(index).getName());
                            contact.setMsg(systemMessageList.get(index));
                            contacts.add(contact);
                        }
                    }

                    showSuccessView2(isRefresh, contacts);

                } else {
                    // For any other code, every message still becomes a row, with the sender
                    // account also used as the nickname.
                    List<FriendContact> contacts = new ArrayList<>();
                    for (SystemMessage message : systemMessageList) {
                        FriendContact contact = new FriendContact();
                        contact.setAccount(message.getFromAccount());
                        contact.setNickName(message.getFromAccount());
                        contact.setMsg(message);
                        contacts.add(contact);
                    }
                    showSuccessView2(isRefresh, contacts);
                }
            }
        });
    }

    /**
     * 消息去重
     */
    private boolean duplicateFilter(SystemMessage message) {
        // Returns true for an id already seen; otherwise it records the id, so later batches and
        // live messages cannot add it twice.
        if (itemIds.contains(message.getMessageId())) {
            return true;
        }

        itemIds.add(message.getMessageId());

        return false;
    }

    /**
     * 新消息来了
     */
    private void onIncomingMessage(SystemMessage message) {

        // When the filter matches, the earlier AddFriend message from the same sender that carries
        // a verify-request event is removed from items, so only the new one remains.
        if (addFriendVerifyFilter(message)) {
            SystemMessage other = null;
            for (SystemMessage item : items) {
                if (item.getFromAccount().equals(message.getFromAccount()) && item.getType() == SystemMessageType.AddFriend) {
                    AddFriendNotify attach = (AddFriendNotify) item.getAttachObject();
                    if (attach != null && attach.getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST) {
                        other = item;
                        break;
                    }
                }
            }

            if (other != null) {
                items.remove(other);
            }
        }

        // The live message goes to the front of items, and the offset moves by one to count it.
        loadOffset++;
        items.add(0, message);

        String customInfo = message.getCustomInfo();
        String content = message.getContent();

        List<String> accounts = new ArrayList<>(1);
        List<SystemMessage> systemMessageList = new ArrayList<>(1);

        accounts.add(message.getFromAccount());
        systemMessageList.add(message);

        // update
        requestUnknownUser(accounts, systemMessageList,true);
    }

    /**
     * 合并验证消息过滤器，当前不过滤任何消息
     */
    private boolean addFriendVerifyFilter(SystemMessage message) {
        return false;
    }

    /**
     * Left empty because load-more and refresh are disabled on this screen.
     */
    @Override
    protected void loadMore() {

    }

    @Override
    protected void refresh() {

    }
}
