package com.talrania.app.swipe;

/**
 * Hears a tap on a swipe-menu button of the row at position.
 */
public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int position);
}
