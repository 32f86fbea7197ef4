// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk.msg.attachment;

import java.util.List;

/** A team notification: what happened (e.g. "邀请", "移出") and to which accounts. */
public class NotificationAttachment implements MsgAttachment {
    private final String type;
    private final List<String> targets;

    public NotificationAttachment(String type, List<String> targets) {
        this.type = type;
        this.targets = targets;
    }

    public String getType() {
        return type;
    }

    public List<String> getTargets() {
        return targets;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"type\":\"" + type + "\",\"targets\":" + com.alibaba.fastjson.JSON.toJSONString(targets) + "}";
    }
}
