/*
 * Single callback reporting that pinning a session to the top succeeded.
 */
package com.talrania.app.imtest_logic.listener;

public interface ISessionTopService {
    void onSessionTopSuccess();
}
