/*
 * Lays out TextView children in a fixed-column grid where every cell shares one width and the
 * height of the first child. setAdapter creates or rebinds the children and shrinks each text to
 * fit its cell. onMeasure sizes the view from the row count, and onLayout places child i at column
 * i % columns and row i / columns. Several helpers read the first child's measured height, so they
 * need at least one measured child.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrania.app.R;

public class AutoWrapLayout extends ViewGroup {

	public interface WrapAdapter{
		TextView onCreateTextView();
		void bindText(TextView view, int position);
		int getItemCount();
	}

	private int horizontalSpace = 10;

	private int verticalSpace = 10;
	private int columns = 3;
	private int textSize;

	public AutoWrapLayout(Context context) {
		this(context, null);
	}

	public AutoWrapLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoWrapLayout(Context context, AttributeSet attrs,
						  int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// Attributes are read by index in the autoWrap styleable: 0 is columns, 1 the horizontal
		// space, 2 the text size and 3 the vertical space. The text size falls back to the sp13
		// dimension.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.autoWrap);
		horizontalSpace = (int) ta.getDimension(1, horizontalSpace);
		verticalSpace = (int) ta.getDimension(3, verticalSpace);
		textSize = (int) ta.getDimension(2, (int)getResources().getDimension(R.dimen.sp13));
		columns = ta.getInt(0, columns);
		ta.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		//计算所有子view的大小
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		//计算自己的大小
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		// The width follows the parent's spec, but the height ignores its spec and is computed
		// from the rows.
		int height = measureHeight(heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// With a measured width of 330, no padding, verticalSpace 10 and 3 columns, realWidth is
		// 310 and the cell width is 310 / 3 - 1 = 102. The gaps between cells then use
		// horizontalSpace.
		int realWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - verticalSpace * (columns-1);
		int width = realWidth / columns - 1;
		int height = 0;
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			// The row height is read only once a child exists, so an empty layout never calls
			// getChildAt(0).
			if (height == 0){
				height = getItemHeight();
			}
			TextView child = (TextView) getChildAt(i);
			int left = getPaddingLeft() + (horizontalSpace + width) * (i % columns);
			int top = getPaddingTop() + (verticalSpace + height) * (i / columns);
			child.layout(left, top, left + width, top + height);
		}
	}

	/**
	 * Positions below the current child count rebind existing views. Later positions get new
	 * views, measured unspecified to find one text height that all new cells share. Children past
	 * the item count are removed at the end, so a second call with fewer items shrinks the grid.
	 */
	public void setAdapter(WrapAdapter adapter){
		int childCount = getChildCount();
		int childIndex = 0;
		int itemCount = adapter.getItemCount();
		int textWidth = getItemWidth();
		int textHeight = 0;
		while (childIndex < itemCount){
			TextView child;
			if (childIndex < childCount){
				child = (TextView) getChildAt(childIndex);
				adapter.bindText(child, childIndex);
			}else{
				child = adapter.onCreateTextView();
				adapter.bindText(child, childIndex);
				child.measure(0, 0);
				if (textHeight == 0){
					if (getChildCount() > 0){
						textHeight = getChildAt(0).getMeasuredHeight();//一行子view的高度相同
					}else{
						textHeight = child.getMeasuredHeight();//一行子view的高度相同
					}
				}

				LayoutParams lp = new LayoutParams(textWidth, textHeight);
				addView(child, lp);
			}

			// The first item is removed and re-added at index 0 with its own layout params, so it
			// stays the child that every height lookup reads.
			if (childIndex == 0){//第一个用于测量高度，不能消失！
				LayoutParams lp = child.getLayoutParams();
				removeView(child);
				addView(child, 0, lp);
			}

			adjustTextSize(child, textWidth);
			childIndex++;
		}
		if (itemCount < childCount) {
			removeViews(itemCount, childCount - itemCount);
		}
	}

	/**
	 * Lowers the pixel size by one at a time, starting from textSize, until the text measures
	 * narrower than the cell width minus 6. With textSize 39 and a text that first fits at 34, the
	 * loop stops at 34. If no size fits, the size left set is 1.
	 */
	public void adjustTextSize(TextView view, int textWidth){
		int realTextWidth = textWidth - 6;
		String content = view.getText().toString();

		int size = textSize;
		while (size > 0){
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
			if ((int)view.getPaint().measureText(content) < realTextWidth)
				break;

			size--;
		}
	}

	public void measureFirstChild(){
		getChildAt(0).measure(getItemWidth(), 0);
	}

	private int measureHeight(int heightMeasureSpec) {
		int height = getPaddingTop() + getPaddingBottom();
		int count = getChildCount();
		if (count > 0){
			// The row count rounds up: 7 children in 3 columns gives 6 / 3 + 1 = 3 rows, so the
			// height adds three item heights and two vertical gaps.
			int rows = (count-1) / columns + 1;
			height += getItemHeight() * rows + (rows - 1) * verticalSpace;
		}

		return height;
	}

	/**
	 * Before this view is measured its width is 0, so the parent's measured width is used instead.
	 * Unlike onLayout, this method does not subtract 1.
	 */
	public int getItemWidth(){
		int parentWidth = getMeasuredWidth();
		if (parentWidth == 0)
			parentWidth = ((View)getParent()).getMeasuredWidth();
		parentWidth = parentWidth - getPaddingLeft() - getPaddingRight() - verticalSpace * (columns-1);
		return parentWidth / columns;
	}

	public int getItemHeight(){
		return getChildAt(0).getMeasuredHeight();
	}

	/**
	 * x is the left padding plus two cell widths and two vertical gaps, and y is the top of the
	 * second row. With padding 0, item width 100, gap 10 and item height 40, the point is (220,
	 * 50).
	 */
	public Point getDeckCoordinate(){
		Point point = new Point();
		int childWidth = getItemWidth();
		point.x = getPaddingLeft() + childWidth * 2 + verticalSpace * 2;
		int childHeight = getChildAt(0).getMeasuredHeight();
		point.y = getPaddingTop() + childHeight + verticalSpace;
		return point;
	}

	public int getLine2Top(){
		int childHeight = getChildAt(0).getMeasuredHeight();
		return getPaddingTop() + childHeight + verticalSpace;
	}

	/**
	 * The third row starts below the top padding, two item heights and two vertical gaps.
	 */
	public int getLine3Top(){
		int childHeight = getChildAt(0).getMeasuredHeight();
		return getPaddingTop() + (childHeight + verticalSpace) * 2;
	}

	public int getVerticalSpace() {
		return verticalSpace;
	}

	public int getHorizontalSpace() {
		return horizontalSpace;
	}
}
