/*
 * RecyclerView holder that tags its item view with a fixed view type in mType and has a mutable
 * mViewHolder field that the constructor leaves null.
 */
package com.talrania.app.refresh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RefreshViewHolder extends RecyclerView.ViewHolder {
    public final int mType;
    public RecyclerView.ViewHolder mViewHolder;

    public RefreshViewHolder(View itemView, int type) {
        super(itemView);
        this.mType = type;
    }
}
