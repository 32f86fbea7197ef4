// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.common.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/** A ListView that asks for more when scrolled to its top (START) or bottom (END). */
public class AutoRefreshListView extends ListView {
    public enum Mode {
        START, END, BOTH
    }

    public interface OnRefreshListener {
        void onRefreshFromStart();

        void onRefreshFromEnd();
    }

    private Mode mode = Mode.START;
    private OnRefreshListener refreshListener;
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private boolean refreshing;
    private boolean moreAtEnd = true, moreAtStart = true;

    public AutoRefreshListView(Context context) {
        this(context, null);
    }

    public AutoRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                for (OnScrollListener l : scrollListeners) l.onScrollStateChanged(view, state);
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                for (OnScrollListener l : scrollListeners) l.onScroll(view, first, visible, total);
                if (refreshing || refreshListener == null || total == 0) return;
                if (mode != Mode.START && moreAtEnd && first + visible >= total) {
                    refreshing = true;
                    refreshListener.onRefreshFromEnd();
                } else if (mode != Mode.END && moreAtStart && first == 0) {
                    refreshing = true;
                    refreshListener.onRefreshFromStart();
                }
            }
        });
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** A load brought count of requestCount items; fewer means there is no more on that side. */
    public void onRefreshComplete(int count, int requestCount, boolean needHideHeader) {
        // needHideHeader is ignored here, while the UIKit list uses it to hide its loading header.
        refreshing = false;
        if (mode == Mode.START) moreAtStart = count >= requestCount;
        else moreAtEnd = count >= requestCount;
    }
}
