/*
 * Callback contract that delivers a boolean flag and an untyped payload to implementers.
 */
package com.talrania.app.imtest.utils;

public interface MBObserver {
    void update(boolean msgType, Object object);
}
