// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.business.session.extension;

public class NoteAttachment extends CustomAttachment {
    private String id;
    private String avatar;
    private String content;
    private int contentType;

    public NoteAttachment() {
        super(NOTE);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }
}
