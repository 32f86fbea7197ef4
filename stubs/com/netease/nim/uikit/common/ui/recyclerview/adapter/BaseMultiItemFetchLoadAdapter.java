// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/** The message list of a session; each message gets the view holder registered for its attachment. */
public class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<BaseMultiItemFetchLoadAdapter.Row> {
    private final List<IMMessage> data;
    private final List<Class<? extends MsgViewHolderBase>> types = new ArrayList<>();

    /**
     * This stub has no fetch-more or load-more paging, which the UIKit adapter provides for older
     * and newer messages.
     */
    public BaseMultiItemFetchLoadAdapter(List<IMMessage> data) {
        this.data = data;
        types.add(MsgViewHolderText.class);
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> c = NimUIKit.getViewHolder(data.get(position));
        if (c == null) return 0;
        if (!types.contains(c)) types.add(c);
        return types.indexOf(c);
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MsgViewHolderBase holder;
        try {
            holder = types.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            holder = new MsgViewHolderText(this);
        }
        return new Row(holder, holder.create(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        row.holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Row extends RecyclerView.ViewHolder {
        final MsgViewHolderBase holder;

        Row(MsgViewHolderBase holder, android.view.View view) {
            super(view);
            this.holder = holder;
        }
    }
}
