/*
 * Callbacks signalling that group info or group members were saved.
 */
package com.talrania.app.imtest_logic.listener;

public interface IGroupInfoSaveService {
    void onGroupInfoSaveSuccess();
    void onMemberSaveSuccess();
}
