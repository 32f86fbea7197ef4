/*
 * Image view that clips its drawing to a rounded rectangle with a separate radius for each corner,
 * and takes its height from the drawable's aspect ratio. init reads the radii once from styled
 * attributes. onLayout caches the view size, and onDraw builds the clip path from the radii and
 * that size before the image is drawn.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.talrania.app.R;

public class RoundAngleResizeImageView extends AppCompatImageView {

	/**
	 * Shared radius, used for any corner whose own attribute resolves to defaultRadius.
	 */
	private int radius;
	private int defaultRadius = 0;
	private int leftTopRadius;
	private int rightTopRadius;
	private int rightBottomRadius;
	private int leftBottomRadius;

	/**
	 * Cached by onLayout and read by onDraw; both stay 0 until the first layout.
	 */
	float width, height;
	public RoundAngleResizeImageView(Context context, AttributeSet attrs,
									 int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// clipPath is not supported on hardware-accelerated canvases before Jelly Bean MR2, so
		// older releases draw through a software layer.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		TypedArray arr = context.obtainStyledAttributes(attrs,
				R.styleable.Custom_Round_Image_View);
		radius = arr.getDimensionPixelOffset(2,
				defaultRadius);
		leftTopRadius = arr.getDimensionPixelOffset(1,
				defaultRadius);
		rightTopRadius = arr.getDimensionPixelOffset(4,
				defaultRadius);
		rightBottomRadius = arr.getDimensionPixelOffset(3,
				defaultRadius);
		leftBottomRadius = arr.getDimensionPixelOffset(0,
				defaultRadius);

		// A corner equal to defaultRadius, whether unset or explicitly 0, takes the shared radius.
		// For example, radius 16 with only a left-top of 8 gives corners of 8, 16, 16 and 16.
		if (defaultRadius == leftTopRadius) {
			leftTopRadius = radius;
		}

		if (defaultRadius == rightTopRadius) {
			rightTopRadius = radius;
		}

		if (defaultRadius == rightBottomRadius) {
			rightBottomRadius = radius;
		}

		if (defaultRadius == leftBottomRadius) {
			leftBottomRadius = radius;
		}

		arr.recycle();

	}

	public RoundAngleResizeImageView(Context context) {
		this(context, null);
		init(context, null);

	}

	public RoundAngleResizeImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		init(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		width = getWidth();
		height = getHeight();

	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The larger left and larger right radius must fit across the width, and the larger top
		// and bottom radius must fit down the height. With all radii 20 and width 30, mini is 40,
		// so nothing is clipped and the corners stay square.
		int mini = Math.max(leftTopRadius, leftBottomRadius)
				+ Math.max(rightTopRadius, rightBottomRadius);
		int miniH = Math.max(leftTopRadius, rightTopRadius)
				+ Math.max(leftBottomRadius, rightBottomRadius);
		if (width >= mini && height > miniH) {
			Path mPath = new Path();
			mPath.moveTo(leftTopRadius, 0);
			mPath.lineTo(width - rightTopRadius, 0);
			mPath.quadTo(width, 0, width, rightTopRadius);
			mPath.lineTo(width, height - rightBottomRadius);
			mPath.quadTo(width, height, width - rightBottomRadius, height);
			mPath.lineTo(leftBottomRadius, height);
			mPath.quadTo(0, height, 0, height - leftBottomRadius);
			mPath.lineTo(0, leftTopRadius);
			mPath.quadTo(0, 0, leftTopRadius, 0);
			canvas.clipPath(mPath);
		}
		super.onDraw(canvas);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable drawable = getDrawable();
		if (drawable != null) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			// Keeps the drawable's aspect ratio at the spec width and rounds up: width 1080 with a
			// 600x401 drawable gives ceil(721.8) = 722.
			int height = (int) Math.ceil((float) width
					* (float) drawable.getIntrinsicHeight()
					/ (float) drawable.getIntrinsicWidth());
			setMeasuredDimension(width, height);
		} else
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
