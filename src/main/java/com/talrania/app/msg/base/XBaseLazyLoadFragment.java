/*
 * Delays a fragment's loading until its view exists and it is marked visible, calling startLoad
 * the first time and stopLoad on each later hide. onCreateView and setUserVisibleHint both route
 * into isCanLoadData, and isInit limits it to the view's lifetime.
 */
package com.talrania.app.msg.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

/**
 * 功能：懒加载的fragment
 */
public abstract class XBaseLazyLoadFragment extends XBaseFragment {

    protected boolean isInit = false;
    protected boolean isLoad = false;

    /**
     * Does not call the parent's onCreateView, so it binds ButterKnife and runs initData on first
     * inflation itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(setContentView(), null);
            mUnbinder = ButterKnife.bind(this, mView);
            isInit = true;
            /**初始化的时候去加载数据**/
            initData();
            isCanLoadData();
        } else {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            mUnbinder = ButterKnife.bind(this, mView);
            isInit = true;
            isCanLoadData();
        }
        return mView;
    }

    /**
     * 视图是否已经对用户可见，系统的方法
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    /**
     * 是否可以加载数据
     * 可以加载数据的条件：
     * 1.视图已经初始化
     * 2.视图对用户可见
     */
    private void isCanLoadData() {
        // A visibility hint that comes before the view exists is ignored here; onCreateView checks
        // again once isInit is set.
        if (!isInit) {
            return;
        }

        if (getUserVisibleHint()) {
            // isLoad is never cleared in this class, so startLoad runs once per instance unless a
            // subclass resets it.
            if (!isLoad) {
                isLoad = true;
                startLoad();
            }
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    @Override
    public void onDestroyView() {
        isInit = false;
        super.onDestroyView();
    }

    /**
     * 视图首次对用户可见时开始加载数据
     */
    protected abstract void startLoad();

    /**
     * 视图对用户不可见时停止加载
     */
    protected abstract void stopLoad();
}
