// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** A custom attachment travels as {"type": n, "data": {its fields}}; CustomAttachParser reads it back. */
public abstract class CustomAttachment implements MsgAttachment {
    public static final int STICKER = 3, CARD = 7, NOTE = 8, EVENT = 9, BRAND = 10, LIVE = 11, GROUP_SHARE = 12;

    private final transient int type;

    protected CustomAttachment(int type) {
        this.type = type;
    }

    @JSONField(serialize = false)
    public int getType() {
        return type;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject o = new JSONObject();
        o.put("type", type);
        o.put("data", JSON.toJSON(this));
        return o.toJSONString();
    }
}
