/*
 * A frame that inflates the active_prefix_connect layout into itself when constructed and keeps
 * references to the name and description text views found in it.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrania.app.R;

public class ActivePrefixView extends FrameLayout {
	
	private TextView nameView;
	private TextView descriptionView;
	public ActivePrefixView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflate(context, R.layout.active_prefix_connect, this);
		nameView = (TextView) findViewById(R.id.active_name);
		descriptionView = (TextView) findViewById(R.id.active_description);
	}

	/**
	 * With no style given, the defStyle argument is 0; there is no Context-only constructor, so
	 * instances come from layout inflation or an explicit AttributeSet.
	 */
	public ActivePrefixView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

}
