// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.api.wrapper;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

/** A revoked message leaves its session's list, unless the revoke filter says to ignore it. */
public class NimMessageRevokeObserver implements Observer<RevokeMsgNotification> {
    @Override
    public void onEvent(RevokeMsgNotification notification) {
        if (notification == null || notification.getMessage() == null) return;
        if (NimUIKit.getMsgRevokeFilter() != null && NimUIKit.getMsgRevokeFilter().shouldIgnore(notification.getMessage())) return;
        MessageListPanelHelper.getInstance().notifyRevoked(notification.getMessage());
    }
}
