package com.talrania.app.msg.bean;

import com.talrania.app.imtest_logic.bean.IMsg;

/**
 * EventBus message of the IM screens: msg names the event, content carries an id or text, iMsg a chat message.
 */
public class MessageEvent {

    private final String msg;
    private String content;
    private IMsg iMsg;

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
}
