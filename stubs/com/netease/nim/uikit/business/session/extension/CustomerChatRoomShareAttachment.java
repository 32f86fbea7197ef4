// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.business.session.extension;

public class CustomerChatRoomShareAttachment extends CustomAttachment {
    private String liveId;
    private String liveName;
    private String liveTime;

    public CustomerChatRoomShareAttachment() {
        super(LIVE);
    }

    public String getLiveId() {
        return liveId;
    }

    public String getLiveName() {
        return liveName;
    }

    public String getLiveTime() {
        return liveTime;
    }
}
