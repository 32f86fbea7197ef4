package com.talrania.app.swipe;

/**
 * Handed to the click listener: which button was tapped and a way to close its row's menu.
 */
public class SwipeMenuBridge {

    private final SwipeMenuLayout mLayout;
    private final int mPosition;

    SwipeMenuBridge(SwipeMenuLayout layout, int position) {
        mLayout = layout;
        mPosition = position;
    }

    /** Index of the tapped button in its menu. */
    public int getPosition() {
        return mPosition;
    }

    public void closeMenu() {
        mLayout.smoothCloseMenu();
    }
}
