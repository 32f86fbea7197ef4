/*
 * Base adapter for a flow layout: subclasses choose an item layout, fill it and handle clicks.
 * getView inflates a new view on each call, with no recycling, and wires a click that reports its
 * position and item. A holder of the adapter registers a Runnable with setObserver, and
 * notifyDataSetChanged runs it.
 */
package com.talrania.app.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Feeds a {@link com.talrania.app.widget.FlowLayout}: one view per item, inflated from
 * {@link #getItemLayoutID} and filled by {@link #bindDataToView}.
 */
public abstract class FlowLayoutAdapter<T> {

    private final List<T> mList;
    private Runnable mObserver;

    public FlowLayoutAdapter(List<T> list) {
        mList = list;
    }

    public int getCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public View getView(ViewGroup parent, final int position) {
        final T item = getItem(position);
        // attachToRoot is false: the caller adds the view, and the parent only supplies layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutID(position, item), parent, false);
        bindDataToView(new ViewHolder(view), position, item);
        // Position and item are captured when the view is made, so the view keeps reporting that
        // item until views are rebuilt.
        view.setOnClickListener(v -> onItemClick(position, item));
        return view;
    }

    /** Rebuilds the views of the FlowLayout this adapter is set on. */
    public void notifyDataSetChanged() {
        // Without an observer this does nothing.
        if (mObserver != null) mObserver.run();
    }

    public void setObserver(Runnable observer) {
        mObserver = observer;
    }

    public abstract int getItemLayoutID(int position, T item);

    public abstract void bindDataToView(ViewHolder holder, int position, T item);

    public abstract void onItemClick(int position, T item);

    public static class ViewHolder {
        private final View mConvertView;
        private final SparseArray<View> mViews = new SparseArray<>();

        public ViewHolder(View convertView) {
            mConvertView = convertView;
        }

        public View getConvertView() {
            return mConvertView;
        }

        public View getView(int id) {
            // Lookups are cached by id; an id that is not found stores null and is searched again
            // on the next call.
            View view = mViews.get(id);
            if (view == null) {
                view = mConvertView.findViewById(id);
                mViews.put(id, view);
            }
            return view;
        }

        public void setText(int id, CharSequence text) {
            ((TextView) getView(id)).setText(text);
        }
    }
}
