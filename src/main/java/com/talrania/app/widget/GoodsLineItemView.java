/*
 * Shows one row of up to two key/value property pairs, with each key followed by a full-width
 * colon. After setting the text, fillLineData registers a global layout listener that waits until
 * the views are measured and then stretches the value views so both columns line up. When the
 * first key is taller than both values, both values take its height; otherwise the shorter value
 * takes the taller one's height. The listener stays registered and runs on every layout pass until
 * the next fillLineData call replaces it.
 */
package com.talrania.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.bean.DetailPropertyMap;

public class GoodsLineItemView extends LinearLayout {
	private TextView keyTv1;
	private TextView keyTv2;
	private TextView valueTv1;
	private TextView valueTv2;
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
	
	public GoodsLineItemView(Context context) {
        this(context, null);
    }

    public GoodsLineItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("NewApi")
	public GoodsLineItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.goods_info_item, this);
        keyTv1 = (TextView) findViewById(R.id.property_key1);
        keyTv2 = (TextView) findViewById(R.id.property_key2);
        valueTv1 = (TextView) findViewById(R.id.property_value1);
        valueTv2 = (TextView) findViewById(R.id.property_value2);
    }
    
	public void fillLineData(DetailPropertyMap lineData1, DetailPropertyMap lineData2) {
		keyTv1.setText(lineData1.key+"：");
		valueTv1.setText(lineData1.value);
		if (lineData2 != null) {
			keyTv2.setText(lineData2.key+"：");
			valueTv2.setText(lineData2.value);
		}
		// Equalize the heights of the two value columns after layout
		if (layoutListener != null) {
			valueTv1.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
			valueTv2.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
		}
		layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
			
			@Override
			public void onGlobalLayout() {
				int keyHeight1 = keyTv1.getMeasuredHeight();
				int valueHeight1 = valueTv1.getMeasuredHeight();
				int valueHeight2 = valueTv2.getMeasuredHeight();
				// A height of zero means the views are not measured yet, so nothing changes until
				// a later pass.
				if (valueHeight1 > 0 && valueHeight2 > 0) {
					// For example, a key of 60 with values of 40 and 50 sets both values to 60,
					// and a key of 30 with values of 40 and 50 sets the first value to 50; equal
					// values are left alone.
					if (keyHeight1 > valueHeight1 && keyHeight1 > valueHeight2) {
						ViewGroup.LayoutParams lp = valueTv1.getLayoutParams();
						lp.height = keyHeight1;
						valueTv1.setLayoutParams(lp);
						lp = valueTv2.getLayoutParams();
						lp.height = keyHeight1;
						valueTv2.setLayoutParams(lp);
					} else if (valueHeight1 < valueHeight2) {
						ViewGroup.LayoutParams lp = valueTv1.getLayoutParams();
						lp.height = valueHeight2;
						valueTv1.setLayoutParams(lp);
					} else if (valueHeight1 > valueHeight2) {
						ViewGroup.LayoutParams lp = valueTv2.getLayoutParams();
						lp.height = valueHeight1;
						valueTv2.setLayoutParams(lp);
					}
				}
			}
		};
		// Each call replaces the previous listener with a single new one.
		valueTv1.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}
}
