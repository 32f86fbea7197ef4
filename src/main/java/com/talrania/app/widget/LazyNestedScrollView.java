/*
 * A scroll container that asks for the next page when the user scrolls down to the footer area at
 * the bottom of its single child. The footer shows one of four states: hidden while idle, a
 * spinner with load-more text, a no-more message, or an error message. Once a load is requested
 * the state becomes LOADING, and no further request fires until the caller resets it with
 * enableBottomLoading.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import androidx.core.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrania.app.R;

public class LazyNestedScrollView extends NestedScrollView {
	public static final int BOTTOM_STATUS_INIT = 0;
	public static final int BOTTOM_STATUS_LOADING = 1;
	public static final int BOTTOM_STATUS_COMPLETE = 2;
	public static final int BOTTOM_STATUS_FAILED = 3;
	
	private int loadingState = BOTTOM_STATUS_INIT;
	private ViewGroup contentLayout;
	private ViewGroup rootView;
	private View bottomLayout;
	private ImageView bottomLoadingImage;
	private TextView bottomLoadingTv;
	private int allLayoutHeight;
	private int footerViewHeight;
	private NextPageListener nextPageListener;
	
	public LazyNestedScrollView(Context context) {
        this(context, null);
    }

    public LazyNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LazyNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected void onFinishInflate() {
    	super.onFinishInflate();
    	rootView = (ViewGroup) this.getChildAt(0);
    	AnimationDrawable spinner = (AnimationDrawable) bottomLoadingImage.getBackground();
        spinner.start();
    	
    	ViewTreeObserver vto = rootView.getViewTreeObserver(); 
    	vto.addOnGlobalLayoutListener (new ViewTreeObserver.OnGlobalLayoutListener()
    	{
    	    @Override
    	    public void onGlobalLayout () 
    	    {
    	        // The heights are read again on every layout pass, so the trigger point moves down
    	        // as content is added.
    	        allLayoutHeight = rootView.getHeight(); 
    	        footerViewHeight = bottomLayout.getHeight();
    	    }
    	 } );
    }
    
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    	super.onScrollChanged(l, t, oldl, oldt);
    	// The request fires when the bottom of the viewport reaches the top of the footer. With a
    	// content height of 3000, a footer of 100 and a view height of 1000, a scroll offset of
    	// 1900 or more qualifies; t > 0 keeps a view that has not been scrolled from firing.
    	if (t>0 && getHeight()+t >= allLayoutHeight - footerViewHeight) {
    		// Only the INIT state can start a request, so COMPLETE and FAILED also block loading
    		// until enableBottomLoading is called.
    		if (loadingState == BOTTOM_STATUS_INIT) {
    			setLoadingState(LazyNestedScrollView.BOTTOM_STATUS_LOADING);
    			if (nextPageListener != null) {
        			nextPageListener.requireLoadNext();
        		}
    		}
    	}
    }
    
    public void enableBottomLoading() {
        setLoadingState(BOTTOM_STATUS_INIT);   
    }
    
    public void setLoadingState(int loadingState) {
		this.loadingState = loadingState;
		processFooterState();
	}
    
    public void setNextPageListener(NextPageListener nextPageListener) {
		this.nextPageListener = nextPageListener;
	}

	private void processFooterState() {
    	switch(loadingState) {
		case BOTTOM_STATUS_INIT:
			// INVISIBLE keeps the footer in the layout, so it still takes up its space and has a
			// height while idle.
			bottomLayout.setVisibility(View.INVISIBLE);
			break;
		case BOTTOM_STATUS_LOADING:
			bottomLayout.setVisibility(View.VISIBLE);
			bottomLoadingImage.setVisibility(View.VISIBLE);
			bottomLoadingTv.setText(R.string.pull_to_refresh_load_more_text);
			break;
		case BOTTOM_STATUS_COMPLETE:
			bottomLayout.setVisibility(View.VISIBLE);
			bottomLoadingImage.setVisibility(View.GONE);
			bottomLoadingTv.setText(R.string.pull_to_refresh_bottom_no_more_msg);
			break;
		case BOTTOM_STATUS_FAILED:
			bottomLayout.setVisibility(View.VISIBLE);
			bottomLoadingImage.setVisibility(View.GONE);
			bottomLoadingTv.setText(R.string.error_response);
			break;
		}
    }
    
    public void addContentView(View view) {
    	contentLayout.addView(view);
    }
    
    @Override
    public void removeAllViews() {
		// Clears only the content container, not the scroll view's own child.
		contentLayout.removeAllViews();
	}

	public interface NextPageListener {
		void requireLoadNext();
	}
}
