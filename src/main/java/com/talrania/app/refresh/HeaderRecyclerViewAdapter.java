/*
 * Wraps another adapter and forwards counts, view types, holder creation and binding to it. While
 * mFooterShown is set, it adds one footer row at the position equal to the inner count. Its
 * observer, registered on the inner adapter in the constructor, repeats each inner change notice
 * on the wrapper so the RecyclerView sees it. Because the footer sits after all inner rows, inner
 * positions equal wrapper positions and need no shifting.
 */
package com.talrania.app.refresh;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a list adapter and adds a "loading more" footer row after its items while load-more is on.
 */
public class HeaderRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The footer's view type. The inner adapter must never return this value from getItemViewType,
     * or its rows would be built as footers.
     */
    public static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final RecyclerView.Adapter mInner;
    private boolean mFooterShown;

    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        // A move is passed on as a full data change.
        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public HeaderRecyclerViewAdapter(RecyclerView.Adapter inner) {
        mInner = inner;
        mInner.registerAdapterDataObserver(mObserver);
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInner;
    }

    /**
     * Repeated calls with the same value do nothing; a change rebuilds the list so the footer
     * appears or disappears.
     */
    public void setFooterShown(boolean shown) {
        if (mFooterShown == shown) return;
        mFooterShown = shown;
        notifyDataSetChanged();
    }

    /**
     * There are no header rows, so this is always false.
     */
    public boolean isHeader(int position) {
        return false;
    }

    /**
     * Example: with 20 inner rows and the footer shown, only position 20 is the footer, and
     * getItemCount is 21.
     */
    public boolean isFooter(int position) {
        return mFooterShown && position == mInner.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mInner.getItemCount() + (mFooterShown ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : mInner.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            FrameLayout footer = new FrameLayout(parent.getContext());
            // 10 dp of vertical padding converted with the screen density, for example 30 px at
            // density 3.
            int pad = (int) (10 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(0, pad, 0, pad);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.addView(new ProgressBar(parent.getContext()), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return new RefreshViewHolder(footer, TYPE_FOOTER);
        }
        return mInner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer has no data to bind.
        if (!isFooter(position)) mInner.onBindViewHolder(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mInner.onAttachedToRecyclerView(recyclerView);
    }

}
