package com.talrania.app.swipe;

/**
 * Fills the left and right swipe menus of the row at position.
 */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position);
}
