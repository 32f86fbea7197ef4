// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachParser implements MsgAttachmentParser {
    /** The attachment for the JSON's type, its fields from "data"; null for unknown types or bad JSON. */
    @Override
    public MsgAttachment parse(String json) {
        try {
            JSONObject o = JSON.parseObject(json);
            Class<? extends CustomAttachment> c;
            switch (o.getIntValue("type")) {
                case CustomAttachment.STICKER: c = StickerAttachment.class; break;
                case CustomAttachment.CARD: c = CardAttachment.class; break;
                case CustomAttachment.NOTE: c = NoteAttachment.class; break;
                case CustomAttachment.EVENT: c = EventAttachment.class; break;
                case CustomAttachment.BRAND: c = BrandAttachment.class; break;
                case CustomAttachment.LIVE: c = CustomerChatRoomShareAttachment.class; break;
                case CustomAttachment.GROUP_SHARE: c = GroupShareAttachment.class; break;
                default: return null;
            }
            JSONObject data = o.getJSONObject("data");
            return JSON.parseObject(data == null ? "{}" : data.toJSONString(), c, Feature.SupportNonPublicField);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
