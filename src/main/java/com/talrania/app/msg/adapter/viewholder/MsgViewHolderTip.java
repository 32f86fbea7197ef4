/*
 * Shows a tip message's text in a TextView built in code rather than inflated. getContentResId
 * therefore returns 0, and inflateContentView has nothing to look up. bindContentView writes the
 * message content into the view kept in tip.
 */
package com.talrania.app.msg.adapter.viewholder;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 提示消息 (e.g. a recalled message): its text, small and grey in the middle of the row.
 */
public class MsgViewHolderTip extends MsgViewHolderBase {

    private TextView tip;

    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent) {
        // Centred text, 12 sp, in opaque grey 0xFF999999.
        TextView text = new TextView(parent.getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextSize(12);
        text.setTextColor(0xFF999999);
        // Kept here because there is no layout to find the view in later.
        tip = text;
        return text;
    }

    @Override
    public void inflateContentView() {
    }

    @Override
    public void bindContentView() {
        // Shows the message content as it is.
        tip.setText(message.getContent());
    }

    @Override
    public int getContentResId() {
        // No layout resource is used; the view comes from createContentView.
        return 0;
    }
}
