// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.business.session.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/** A conversation: its history, new messages as they arrive, a text input and the customization's actions and buttons. */
public abstract class BaseMessageActivity extends UI implements Container.Proxy {
    protected String sessionId;
    protected SessionTypeEnum sessionType;
    private SessionCustomization customization;
    private final List<IMMessage> messages = new ArrayList<>();
    private BaseMultiItemFetchLoadAdapter adapter;
    private RecyclerView list;

    private final Observer<List<IMMessage>> receiveObserver = received -> {
        for (IMMessage m : received) if (isMine(m)) add(m);
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, sessionType);
    };
    private final Observer<IMMessage> statusObserver = m -> {
        int i = indexOf(m);
        if (i >= 0) adapter.notifyItemChanged(i);
    };
    private final Observer<String> clearObserver = id -> {
        if (id.equals(sessionId)) {
            messages.clear();
            adapter.notifyDataSetChanged();
        }
    };
    private final Observer<IMMessage> revokeObserver = m -> {
        int i = indexOf(m);
        if (i >= 0) {
            messages.remove(i);
            adapter.notifyItemRemoved(i);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId = getIntent().getStringExtra(NimUIKitImpl.EXTRA_ACCOUNT);
        sessionType = (SessionTypeEnum) getIntent().getSerializableExtra(NimUIKitImpl.EXTRA_TYPE);
        customization = NimUIKitImpl.getCustomization(sessionId, sessionType);
        if (customization == null) customization = NimUIKit.getCommonCustomization(sessionType);
        setContentView(buildViews());
        observe(true);
        NIMClient.getService(MsgService.class).queryMessageListEx(MessageBuilder.createEmptyMessage(sessionId, sessionType, 0), 100)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        if (result == null) return;
                        messages.addAll(0, result);
                        adapter.notifyDataSetChanged();
                        list.scrollToPosition(Math.max(0, messages.size() - 1));
                    }
                });
    }

    private LinearLayout buildViews() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setText(UserInfoHelper.getUserTitleName(sessionId, sessionType));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (customization != null && customization.buttons != null) {
            for (SessionCustomization.OptionsButton b : customization.buttons) {
                ImageView icon = new ImageView(this);
                if (b.iconId != 0) icon.setImageResource(b.iconId);
                icon.setOnClickListener(v -> b.onClick(this, v, sessionId));
                bar.addView(icon);
            }
        }
        root.addView(bar);
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseMultiItemFetchLoadAdapter(messages);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (customization != null && customization.actions != null) {
            LinearLayout actions = new LinearLayout(this);
            Container container = new Container(this, sessionId, sessionType, this);
            for (int i = 0; i < customization.actions.size(); i++) {
                BaseAction action = customization.actions.get(i);
                action.setContainer(container, i);
                Button button = new Button(this);
                if (action.getTitleId() != 0) button.setText(action.getTitleId());
                if (action.getIconResId() != 0) button.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
                button.setOnClickListener(v -> action.onClick());
                actions.addView(button);
            }
            root.addView(actions);
        }
        LinearLayout input = new LinearLayout(this);
        EditText edit = new EditText(this);
        input.addView(edit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = edit.getText().toString();
            if (TextUtils.isEmpty(text.trim())) return;
            if (sendMessage(MessageBuilder.createTextMessage(sessionId, sessionType, text))) edit.setText("");
        });
        input.addView(send);
        root.addView(input);
        return root;
    }

    /** Sends unless the customization refuses it; the message shows at once and its status follows. */
    @Override
    public boolean sendMessage(IMMessage message) {
        if (customization != null && !customization.isAllowSendMessage(message)) return false;
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        add(message);
        return true;
    }

    private boolean isMine(IMMessage m) {
        return m.getSessionId().equals(sessionId) && m.getSessionType() == sessionType;
    }

    private int indexOf(IMMessage m) {
        for (int i = 0; i < messages.size(); i++) if (messages.get(i).getUuid().equals(m.getUuid())) return i;
        return -1;
    }

    private void add(IMMessage m) {
        if (indexOf(m) >= 0) return;
        messages.add(m);
        adapter.notifyItemInserted(messages.size() - 1);
        list.scrollToPosition(messages.size() - 1);
    }

    private void observe(boolean register) {
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.observeReceiveMessage(receiveObserver, register);
        observe.observeMsgStatus(statusObserver, register);
        MessageListPanelHelper.getInstance().registerObservers(clearObserver, revokeObserver, register);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, sessionType);
    }

    @Override
    protected void onDestroy() {
        observe(false);
        super.onDestroy();
    }

    /** Request codes made by BaseAction.makeRequestCode go back to their action. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (customization == null) return;
        int index = (requestCode >> 8) - 1;
        if (customization.actions != null && index >= 0 && index < customization.actions.size()) {
            customization.actions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
        customization.onActivityResult(this, requestCode, resultCode, data);
    }
}
