/*
 * Holds the result of one offline message pull: a pull status plus messages grouped under string
 * ids, each group carrying its own list of IMsg entries. Only plain getters and setters, with no
 * copying or null checks, so lists are stored and returned as given.
 */
package com.talrania.app.imtest_logic.bean;

import java.util.List;

public class OfflineMsg {

    private List<GroupMsgProtocol> groupMsgProtocolList;
    /**
     * 离线消息拉取状态
     */

    private Integer pullStatus;

    public List<GroupMsgProtocol> getGroupMsgProtocolList() {
        return groupMsgProtocolList;
    }

    public void setGroupMsgProtocolList(List<GroupMsgProtocol> groupMsgProtocolList) {
        this.groupMsgProtocolList = groupMsgProtocolList;
    }

    /**
     * Boxed Integer, so this reads null until a status is set.
     */
    public Integer getPullStatus() {
        return pullStatus;
    }

    public void setPullStatus(Integer pullStatus) {
        this.pullStatus = pullStatus;
    }

    /**
     * One group of offline messages keyed by a string id.
     */
    public static class GroupMsgProtocol {
        private String id;
        private List<IMsg> msgProtocolList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<IMsg> getMsgProtocolList() {
            return msgProtocolList;
        }

        public void setMsgProtocolList(List<IMsg> msgProtocolList) {
            this.msgProtocolList = msgProtocolList;
        }

    }

}
