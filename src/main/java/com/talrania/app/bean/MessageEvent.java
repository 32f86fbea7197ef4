package com.talrania.app.bean;

/**
 * EventBus message: msg names the event; id, content and position carry its data; type and content also carry statistics events ("PLATFORMSTATISTICS", type, content).
 */
public class MessageEvent {

    private String msg;
    private String type;
    private String id;
    private String content;
    private int position;

    public MessageEvent(String msg) {
        this.msg = msg;
    }

    public MessageEvent(String msg, String type, String content) {
        this.msg = msg;
        this.type = type;
        this.content = content;
    }

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
