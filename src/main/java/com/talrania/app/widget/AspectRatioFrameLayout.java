/*
 * A frame layout whose height follows its measured width times a public ratio. On each measure
 * pass it writes that height back into its layout params before reporting its size.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AspectRatioFrameLayout extends FrameLayout{
	/**
	 * Ratio of height to width, not width to height; the default 1 gives a square.
	 */
	public float   aspectRatio = 1f;
	public AspectRatioFrameLayout(Context context) {
		super(context);
	}
	public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public AspectRatioFrameLayout(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
		// Height is derived from the measured width and the aspect ratio
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
		int width = getMeasuredWidth();
		// The cast truncates, so a width of 401 with ratio 0.5 gives a height of 200, not 200.5.
		int height = (int) (width*aspectRatio);
		// The height in the layout params is replaced on every measure, so any height set from
		// layout XML is overwritten.
		ViewGroup.LayoutParams lp = this.getLayoutParams();
		lp.height = height;
		this.setLayoutParams(lp);
		setMeasuredDimension(width, height);
	}
	
	
	
}
