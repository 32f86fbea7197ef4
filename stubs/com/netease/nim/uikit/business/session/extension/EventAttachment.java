// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.business.session.extension;

public class EventAttachment extends CustomAttachment {
    private String activityId;
    private String activityName;
    private String activityAddr;
    private String activityTime;
    private String activityImgUrl;

    public EventAttachment() {
        super(EVENT);
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityAddr() {
        return activityAddr;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public String getActivityImgUrl() {
        return activityImgUrl;
    }
}
