// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk;

public enum NotificationFoldStyle {
    ALL(0), EXPAND(1), CONTACT(2);

    private final int value;

    NotificationFoldStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static NotificationFoldStyle value(int v) {
        for (NotificationFoldStyle s : values()) if (s.value == v) return s;
        return ALL;
    }
}
