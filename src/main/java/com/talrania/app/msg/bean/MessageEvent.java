/*
 * Carries one EventBus event between the IM screens: the sender builds it with an event name that
 * is fixed for its life, sets only the fields that event needs and posts it. A receiver can tell
 * events apart only by getMsg, and must read only the fields that event sets.
 */
package com.talrania.app.msg.bean;

import com.talrania.app.imtest_logic.bean.GroupInfo;
import com.talrania.app.imtest_logic.bean.IMsg;

import java.util.List;

/**
 * EventBus message of the IM screens: msg names the event, content carries an id or text, position a flag or role,
 * iMsg a chat message.
 */
public class MessageEvent {

    private final String msg;
    /**
     * Every field but msg is optional: the objects stay null and position and muteTime stay 0
     * unless set.
     */
    private String content;
    private IMsg iMsg;
    private int position;
    private long muteTime;
    private GroupInfo groupInfo;
    /**
     * The setter stores the caller's list itself, so later changes to that list show through.
     */
    private List<IMsg> messageList;

    public MessageEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public IMsg getiMsg() {
        return iMsg;
    }

    public void setiMsg(IMsg iMsg) {
        this.iMsg = iMsg;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long getMuteTime() {
        return muteTime;
    }

    public void setMuteTime(long muteTime) {
        this.muteTime = muteTime;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public List<IMsg> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<IMsg> messageList) {
        this.messageList = messageList;
    }
}
