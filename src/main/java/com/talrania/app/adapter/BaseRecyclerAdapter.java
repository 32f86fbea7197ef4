/*
 * Base class for plain RecyclerView adapters that keeps the item list and the click-listener
 * slots. Subclasses supply view creation and binding. Each mutating method changes the list and
 * then calls notifyDataSetChanged, so every edit rebinds all visible rows.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, G extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<G> {

    protected Context mContext;
    private List<T> mDataSource;
    protected LayoutInflater mInflater;
    /**
     * Stored only for subclasses to invoke; this class never calls either listener.
     */
    protected OnItemLongClickListener mOnItemLongClickListener;
    protected OnItemClickListener mOnItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDataSource = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mDataSource == null ? 0 : mDataSource.size();
    }

    public void addData(T t) {
        mDataSource.add(t);
        notifyDataSetChanged();
    }

    public void addData(int position, T t) {
        mDataSource.add(position, t);
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        mDataSource.addAll(list);
        notifyDataSetChanged();
    }

    public void resetList(List<T> dataList) {
        mDataSource.clear();
        // Clearing first and then delegating means a reset triggers a single full refresh through
        // addList.
        addList(dataList);
    }

    public void emptyList() {
        mDataSource.clear();
        notifyDataSetChanged();
    }

    public void removeDetail(T info) {
        // Removal finds the first element equal to info; when none matches, nothing is removed but
        // the refresh still runs.
        int i = mDataSource.indexOf(info);
        if (i >= 0) {
            mDataSource.remove(i);
        }
        notifyDataSetChanged();
    }

    public T getItemData(int position) {
        // Delegates to List.get, so a position outside 0..size-1 throws IndexOutOfBoundsException.
        return mDataSource.get(position);
    }

    public List<T> getDataSource() {
        // This returns the live list, so changes made through it are not announced to the
        // RecyclerView until a notify call.
        return mDataSource;
    }

    public boolean isEmpty() {
        return mDataSource == null || mDataSource.isEmpty();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener l) {
        mOnItemLongClickListener = l;
    }



    public interface OnItemLongClickListener<T> {
        void onItemLongClick(T t);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T t);
    }
}
