/*
 * Contract for a pull-to-refresh indicator layout. Callers set and read its State, report pull
 * progress through onPull with a scale value, and query its content size. They also set the
 * loading drawable and the label shown for each phase.
 */
package com.talrania.app.refresh;

public interface ILoadingLayout {

    public void setState(State state);

    public State getState();

    public void onPull(float scaleOfLayout);

    public int getContentSize();

    public void setLastUpdatedLabel(CharSequence label);

    public void setLoadingDrawable(android.graphics.drawable.Drawable drawable);

    public void setPullLabel(CharSequence pullLabel);

    public void setRefreshingLabel(CharSequence refreshingLabel);

    public void setReleaseLabel(CharSequence releaseLabel);

    /**
     * LOADING is deprecated; NO_MORE_DATA marks that there is no more data to load.
     */
    public static enum State {
        NONE,
        RESET,
        /**
         * 下拉刷新.
         */
        PULL_TO_REFRESH,
        /**
         * 放开刷新.
         */
        RELEASE_TO_REFRESH,
        /**
         * 刷新中...
         */
        REFRESHING,
        /**
         * 上啦刷新.
         */
        @Deprecated
        LOADING,

        /**
         * 没有更多数据.
         */
        NO_MORE_DATA,
    }
}
