// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library): a touch listener that turns taps and long
// presses on a RecyclerView's data rows into item / child click callbacks.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    return dispatch(ev, false);
                }

                @Override
                public void onLongPress(MotionEvent ev) {
                    dispatch(ev, true);
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean dispatch(MotionEvent e, boolean longPress) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) return false;
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
        int type = holder.getItemViewType();
        if (type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW
                || type == BaseQuickAdapter.EMPTY_VIEW || holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return false;
        }
        int position = holder.getAdapterPosition() - adapter.getHeaderLayoutCount();
        // In this stub any visible, clickable descendant with an id counts as a child target,
        // unlike the library, which only checks the ids added with addOnClickListener or
        // addOnLongClickListener.
        View target = holder instanceof BaseViewHolder ? childUnder((BaseViewHolder) holder, e) : null;
        if (target != null) {
            if (longPress) onItemChildLongClick(adapter, target, position);
            else onItemChildClick(adapter, target, position);
        } else {
            if (longPress) onItemLongClick(adapter, child, position);
            else onItemClick(adapter, child, position);
        }
        return true;
    }

    /** The clickable descendant (other than the row itself) under the touch point, if any. */
    private View childUnder(BaseViewHolder holder, MotionEvent e) {
        return find(holder.itemView, (int) e.getRawX(), (int) e.getRawY(), holder.itemView);
    }

    private static View find(View view, int x, int y, View root) {
        if (view.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        Rect r = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        if (!r.contains(x, y)) return null;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), x, y, root);
                if (found != null) return found;
            }
        }
        return view != root && view.getId() != View.NO_ID && view.isClickable() ? view : null;
    }
}
