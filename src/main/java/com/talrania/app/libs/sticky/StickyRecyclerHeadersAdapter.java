package com.talrania.app.libs.sticky;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Listener interface providing callbacks for binding and creating views for ViewHolder header views.
 *
 * 提供粘性标头的绑定和创建功能。
 *
 * @param <VH> your view holder subclass
 */
public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    /**
     * 返回与给定位置关联的粘性标头ID。
     * @param position 项目在适配器数据集中的位置。
     * @return 粘性标头当前项的ID。
     */
    long getHeaderId(int position);

    /**
     * 创建新的{@link RecyclerView.ViewHolder }作为标题。
     *
     * @param parent The {@link ViewGroup } into which the new {@link RecyclerView.ViewHolder } will be added.
     * @return A new RecyclerView.ViewHolder that holds a header View.
     */
    VH onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * 将给定位置的数据绑定到{@link RecyclerView.ViewHolder }
     * @param holder 应该更新以表示位于该位置的项目的内容的视图。
     * @param position 项目在适配器中的位置
     */
    void onBindHeaderViewHolder(VH holder, int position);

    /**
     * @return 数据集的项目总数
     */
    int getItemCount();

}
