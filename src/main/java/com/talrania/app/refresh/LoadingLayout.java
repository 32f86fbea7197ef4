/*
 * Wraps one loading view made by the subclass and tracks the refresh state, passing each real
 * change to one overridable hook. The label and drawable setters are no-ops here. Subclasses
 * supply the view and its size and override only the hooks they need.
 */
package com.talrania.app.refresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Base header/footer for refresh views. It holds the current and previous State and turns
 * changes into on* hooks.
 */
public abstract class LoadingLayout extends RelativeLayout implements ILoadingLayout {
    /**
     * Starting at NONE means the first setState to any other state fires a hook.
     */
    private State state = State.NONE;
    private State preState = State.NONE;
    private View loadingView;


    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs from the constructor, so createLoadingView executes before the subclass's own field
        // initializers have run.
        initLoadingView(context, attrs);
    }

    protected void initLoadingView(Context context, AttributeSet attrs) {
        this.loadingView = createLoadingView(context, attrs);
        // A subclass that returns null fails at construction.
        if (null == this.loadingView) {
            throw new NullPointerException("Loading view can not be null.");
        }

        // The loading view fills the width and takes its own height.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        addView(this.loadingView, params);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {

    }

    @Override
    public void setLoadingDrawable(Drawable drawable) {
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
    }

    @Override
    public void setState(State state) {
        // Setting the same state again is ignored, so hooks fire and preState moves only on a real
        // change.
        if (this.state != state) {
            this.preState = this.state;
            this.state = state;
            onStateChanged(state, preState);
        }
    }

    @Override
    public State getState() {
        return this.state;
    }

    protected State getPreState() {
        return this.preState;
    }

    protected void onStateChanged(State state, State preState) {
        // States with no case here, such as NONE, call no hook.
        switch (state) {
            case RESET:
                this.onReset();
                break;
            case RELEASE_TO_REFRESH:
                this.onReleaseToRefresh();
                break;
            case PULL_TO_REFRESH:
                this.onPullToRefresh();
                break;
            case REFRESHING:
                this.onRefreshing();
                break;
            case NO_MORE_DATA:
                this.onNoMoreData();
                break;
        }
    }

    protected void onReset() {

    }

    protected void onPullToRefresh() {

    }

    protected void onReleaseToRefresh() {

    }

    protected void onRefreshing() {

    }

    protected void onNoMoreData() {

    }

    /**
     * Create Loading View
     */
    protected abstract View createLoadingView(Context context, AttributeSet attrs);

    /**
     * Get the size of the loading view container
     */
    public abstract int getContentSize();
}
