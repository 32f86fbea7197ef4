/*
 * Builds one horizontal row of TextView buttons from a SwipeMenu's items and wires each button's
 * tap to the given listener. createMenu clears the row first, so calling it again on a reused row
 * replaces the buttons instead of adding to them. A tap passes the listener a SwipeMenuBridge made
 * from the layout and the button's index, plus the adapter position given to createMenu.
 */
package com.talrania.app.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows the buttons of one swipe menu side by side.
 */
public class SwipeMenuView extends LinearLayout {

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Rebuilds the buttons; a tap reports the button's index to listener. */
    public void createMenu(SwipeMenu menu, SwipeMenuLayout layout, SwipeMenuItemClickListener listener,
                           int adapterPosition) {
        removeAllViews();
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.getText());
            button.setTextColor(item.getTextColor());
            if (item.getBackground() != 0) button.setBackgroundResource(item.getBackground());
            // A width or height of 0 means unset. Width 0 and height 0 give a WRAP_CONTENT by
            // MATCH_PARENT button, so the button is as wide as its text and as tall as the row.
            int width = item.getWidth() != 0 ? item.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = item.getHeight() != 0 ? item.getHeight() : ViewGroup.LayoutParams.MATCH_PARENT;
            // The index is copied to a final local so each click lambda keeps its own index and
            // not the loop variable.
            final int index = i;
            button.setOnClickListener(v -> {
                // The listener is checked at tap time, so with a null listener the buttons still
                // show but do nothing.
                if (listener != null) listener.onItemClick(new SwipeMenuBridge(layout, index), adapterPosition);
            });
            addView(button, new LayoutParams(width, height));
        }
    }
}
