/*
 * Reserves space below each child and paints a filled rectangle there in the divider color. View
 * tags on a child adjust its row: a positive cart_divider_height replaces the default height in
 * both the offset and the drawing, and has_no_divider set to 1 skips drawing while the space is
 * still reserved. getItemOffsets supplies the space during layout and onDraw paints into it, so
 * both read the height the same way.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrania.app.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	/**
	 * -1 means unset; only a positive value moves the left edge.
	 */
	private int marginLeft = -1;
	private int dividerHeight;
	private int dividerColor;
	private int dividerMargin;
	private Paint mPaint;

	public DividerItemDecoration(Context context, int dividerHeight, int dividerColor) {
		// A negative height falls back to the category_divider_height dimension; zero is kept as
		// given.
		if (dividerHeight < 0) {
			this.dividerHeight = (int) context.getResources().getDimension(R.dimen.category_divider_height);
		} else {
			this.dividerHeight = dividerHeight;

		}

		this.dividerMargin = 0;

		this.dividerColor = dividerColor;

		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setColor(this.dividerColor);
		mPaint.setStyle(Paint.Style.FILL);
	}

	public DividerItemDecoration(Context context, int dividerHeight) {
		// Uses #dddddd as the color when none is given.
		this(context, dividerHeight, Color.parseColor("#dddddd"));
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		drawVertical(c, parent);
	}

	public void setDividerMarginLeft(int marginLeft) {
		this.marginLeft = marginLeft;
	}

	private void drawVertical(Canvas c, RecyclerView parent) {
		// With marginLeft 20 on a list 1080px wide, the rectangle spans x from 20 to 1060.
		int left = marginLeft > 0 ? marginLeft : dividerMargin;
		int right = parent.getMeasuredWidth() - dividerMargin - marginLeft;

		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);

			// Tags are read through toString and Integer.parseInt, so a tag that isn't a numeric
			// string throws NumberFormatException.
			Object hasNoDivider = child.getTag(R.id.has_no_divider);
			if (hasNoDivider != null && Integer.parseInt(hasNoDivider.toString()) == 1) {
				continue;
			}

			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			int top = 0;
			int height = dividerHeight;
			Object dividerHeightTag = child.getTag(R.id.cart_divider_height);
			if (dividerHeightTag != null) {
				int dividerHeight = Integer.parseInt(dividerHeightTag.toString());
				if (dividerHeight > 0) {
					height = dividerHeight;
				}
			}
			// The rectangle starts below the child's bottom margin, inside the space
			// getItemOffsets added. With a child bottom of 300, bottomMargin 8 and height 2, it
			// covers y from 308 to 310.
			top = child.getBottom() + params.bottomMargin;
			int bottom = top + height;
			c.drawRect(left, top, right, bottom, mPaint);
		}
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Tag values of zero or less are ignored, and the constructor's height is used instead.
		int height = dividerHeight;
		Object dividerHeightTag = view.getTag(R.id.cart_divider_height);
		if (dividerHeightTag != null) {
			int dividerHeight = Integer.parseInt(dividerHeightTag.toString());
			if (dividerHeight > 0) {
				height = dividerHeight;
				outRect.set(0, 0, 0, height);
				return;
			}
		}

		outRect.set(0, 0, 0, height);
	}
}
