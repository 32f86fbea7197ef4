/*
 * Single argument-free callback that asks the implementer to sync messages.
 */
package com.talrania.app.imtest_logic.listener;

public interface ISyncMsgService {
    void syncMsg();
}
