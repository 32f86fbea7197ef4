package com.talrania.app.imtest_logic.actions;

import android.content.Intent;

import java.io.Serializable;

/**
 * An entry of the chat input's "more" panel: an icon, a title and what a click does. Request codes
 * carry the action's index above the low byte, so each action can tell its own results.
 */
public abstract class BaseAction implements Serializable {
    private final int iconResId;
    private final int titleId;
    private int index;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public abstract void onClick();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    protected int makeRequestCode(int requestCode) {
        if ((requestCode & 0xffffff00) != 0) {
            throw new IllegalArgumentException("Can only use lower 8 bits for requestCode");
        }
        return ((index + 1) << 8) + (requestCode & 0xff);
    }
}
