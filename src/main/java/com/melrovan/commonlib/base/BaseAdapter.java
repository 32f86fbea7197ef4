/*
 * Base for list adapters built on BaseQuickAdapter: each row bind goes from convert to the
 * abstract onBindViewHolder, so subclasses write only binding code. It also adds an emptiness
 * check and two position values that callers set and read, which start at -1 and -2 and are never
 * read by the class itself.
 */
package com.melrovan.commonlib.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseAdapter<E> extends BaseQuickAdapter<E, BaseViewHolder> {
    private Integer parentPos = -1;
    private Integer deepParentPos = -2;


    public Integer getParentPos() {
        return parentPos;
    }

    public void setParentPos(Integer parentPos) {
        this.parentPos = parentPos;
    }

    public Integer getDeepParentPos() {
        return deepParentPos;
    }

    public void setDeepParentPos(Integer deepParentPos) {
        this.deepParentPos = deepParentPos;
    }

    public BaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseAdapter(int layoutResId, List<E> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, E item) {
        onBindViewHolder(helper, item);
    }

    /**
     * Treats a data list that is still null the same as an empty one.
     */
    public boolean isEmpty() {
        return mData == null || mData.isEmpty();
    }

    public abstract void onBindViewHolder(BaseViewHolder helper, E item);
}
