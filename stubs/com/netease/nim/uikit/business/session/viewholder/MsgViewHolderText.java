// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.business.session.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/** Text messages, and any message no holder is registered for (shown by its digest). */
public class MsgViewHolderText extends MsgViewHolderBase {
    protected TextView text;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        // Returns a fixed 0, where the UIKit's text holder returns its layout resource; here
        // createContentView builds the TextView in code instead.
        return 0;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent) {
        text = new TextView(parent.getContext());
        text.setTextSize(16);
        return text;
    }

    @Override
    public void inflateContentView() {
    }

    @Override
    public void bindContentView() {
        SessionCustomization c = NimUIKit.getCommonCustomization(message.getSessionType());
        text.setText(message.getAttachment() == null || c == null ? message.getContent() : c.getMessageDigest(message));
    }
}
