// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh, NestedScrollView fork): the header's labels.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {
    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
