/*
 * Contract for fetching the sticky header view for a list item position, plus an invalidate hook.
 */
package com.talrania.app.libs.sticky;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 提供粘性标头视图。
 */
public interface HeaderProvider {

    View getHeader(RecyclerView parent, int itemPosition);

    void invalidate();

}
