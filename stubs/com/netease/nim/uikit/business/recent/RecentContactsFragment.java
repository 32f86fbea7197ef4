// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nim.uikit.business.session.helper.TeamNotificationHelper;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The logged-in account's conversations, pinned first, then newest first; kept current by the SDK's observers. */
public class RecentContactsFragment extends TFragment {
    public interface OnDeleteRecentListener {
        void onDeleteRecent(MsgService msgService, RecentContact recent, String sessionId, int position, SessionTypeEnum sessionType);
    }

    public interface OnSessionDataLoadedListener {
        void onSessionDataLoaded(boolean isEmpty);
    }

    /** What the SDK reported. */
    public List<RecentContact> loadedRecents = new ArrayList<>();
    /** What is shown. */
    public List<RecentContact> items = new ArrayList<>();
    public RecentContactAdapter adapter;
    private RecentContactsCallback callback;
    private OnDeleteRecentListener deleteListener;
    private OnSessionDataLoadedListener loadedListener;

    private final Observer<List<RecentContact>> recentObserver = changed -> {
        for (RecentContact r : changed) {
            replace(loadedRecents, r);
            replace(items, r);
        }
        refreshMessages(true);
    };

    private static void replace(List<RecentContact> list, RecentContact r) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getContactId().equals(r.getContactId()) && list.get(i).getSessionType() == r.getSessionType()) {
                list.set(i, r);
                return;
            }
        }
        list.add(r);
    }

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    public void setOnDeleteRecentListener(OnDeleteRecentListener listener) {
        this.deleteListener = listener;
    }

    public void setOnSessionDataLoadedListener(OnSessionDataLoadedListener listener) {
        this.loadedListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new RecentContactAdapter(this, items);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                if (code != 200 || recents == null || !isAdded()) return;
                loadedRecents = new ArrayList<>(recents);
                onRecentContactsLoaded(loadedRecents);
                if (callback != null) callback.onRecentContactsLoaded();
            }
        });
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        super.onDestroyView();
    }

    /** Shows recents (all loaded ones, or a search result). */
    public void onRecentContactsLoaded(List<RecentContact> recents) {
        items.clear();
        items.addAll(recents);
        refreshMessages(true);
    }

    /** Re-sorts and redraws; unreadChanged also reports the new unread total. */
    public void refreshMessages(boolean unreadChanged) {
        MsgService msgService = NIMClient.getService(MsgService.class);
        Collections.sort(items, (a, b) -> {
            boolean pa = msgService.isStickTopSession(a.getContactId(), a.getSessionType());
            boolean pb = msgService.isStickTopSession(b.getContactId(), b.getSessionType());
            if (pa != pb) return pa ? -1 : 1;
            return Long.compare(b.getTime(), a.getTime());
        });
        if (adapter != null) adapter.setNewData(items);
        if (unreadChanged && callback != null) callback.onUnreadCountChange(msgService.getTotalUnreadCount());
        if (loadedListener != null) loadedListener.onSessionDataLoaded(items.isEmpty());
    }

    /** Drops the conversation and its history. */
    public void deleteRecent(MsgService msgService, RecentContact recent, String sessionId, int position, SessionTypeEnum sessionType) {
        msgService.deleteRecentContact(recent);
        msgService.clearChattingHistory(sessionId, sessionType);
        items.remove(recent);
        loadedRecents.remove(recent);
        refreshMessages(true);
    }

    void onItemClick(RecentContact recent) {
        if (callback != null) callback.onItemClick(recent);
    }

    /**
     * Long press with no delete listener set deletes the conversation and its history at once,
     * while the UIKit's fragment opens a menu of delete and pin choices first.
     */
    boolean onItemLongClick(RecentContact recent, int position) {
        MsgService msgService = NIMClient.getService(MsgService.class);
        if (deleteListener != null) deleteListener.onDeleteRecent(msgService, recent, recent.getContactId(), position, recent.getSessionType());
        else deleteRecent(msgService, recent, recent.getContactId(), position, recent.getSessionType());
        return true;
    }

    String digestOf(RecentContact recent) {
        MsgAttachment attachment = recent.getAttachment();
        String digest = null;
        if (callback != null && recent.getMsgType() == MsgTypeEnum.tip) digest = callback.getDigestOfTipMsg(recent);
        else if (attachment instanceof NotificationAttachment) {
            digest = TeamNotificationHelper.getTeamNotificationText(recent.getContactId(), recent.getFromAccount(), (NotificationAttachment) attachment);
        } else if (callback != null && attachment != null) digest = callback.getDigestOfAttachment(recent, attachment);
        if (digest != null) return digest;
        RecentCustomization c = NimUIKit.getRecentCustomization();
        return c != null ? c.getDefaultDigest(recent) : recent.getContent();
    }
}
