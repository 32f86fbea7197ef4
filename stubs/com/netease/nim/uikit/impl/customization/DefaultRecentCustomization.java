// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.impl.customization;

import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public class DefaultRecentCustomization extends RecentCustomization {
    /** The digest of a recent contact by its last message's type. */
    @Override
    public String getDefaultDigest(RecentContact recent) {
        switch (recent.getMsgType()) {
            case text:
            case tip:
                return recent.getContent();
            case image:
                return "[图片]";
            case audio:
                return "[语音消息]";
            case video:
                return "[视频]";
            case location:
                return "[位置]";
            case file:
                return "[文件]";
            case custom:
                return recent.getAttachment() instanceof CustomAttachment
                        ? getCustomMsgDigest(((CustomAttachment) recent.getAttachment()).getType()) : "[自定义消息]";
            default:
                return "[自定义消息]";
        }
    }

    public static String getCustomMsgDigest(int type) {
        switch (type) {
            case CustomAttachment.STICKER: return "[贴图]";
            case CustomAttachment.CARD: return "[名片]";
            case CustomAttachment.NOTE: return "[动态]";
            case CustomAttachment.EVENT: return "[活动]";
            case CustomAttachment.BRAND: return "[品牌]";
            case CustomAttachment.LIVE: return "[直播]";
            case CustomAttachment.GROUP_SHARE: return "[群分享]";
            default: return "[自定义消息]";
        }
    }
}
