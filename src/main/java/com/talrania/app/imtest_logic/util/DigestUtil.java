/*
 * Maps a message's session type and message type to its short preview text, which is either the
 * message's own content or a fixed bracketed label. Session type 1 uses one table and every other
 * session type uses a narrower one. Any type missing from a table gets the custom-message label,
 * which ends in a space.
 */
package com.talrania.app.imtest_logic.util;

import com.talrania.app.imtest_logic.bean.IMsg;

public class DigestUtil {
    public static String getDefaultDigest(IMsg message) {
        String result;
        // Example: type 3 gives the image label in session type 1, but the custom label in any
        // other session type.
        if (message.getSessionType() == 1) {
            switch (message.getMessageType()) {
                case 1:
                case 6:
                    result = message.getMessageContent();
                    break;
                case 2:
                    result = "[语音消息]";
                    break;
                case 3:
                    result = "[图片]";
                    break;
                case 4:
                    result = "[视频]";
                    break;
                case 5:
                    result = "[名片消息]";
                    break;
                case 12:
                case 13:
                    result = message.getMessageContent();
                    break;
                case 16:
                    result = "[活动消息]";
                    break;
                case 17:
                    result = "[品牌消息]";
                    break;
                case 18:
                    result = "[美妆圈动态消息]";
                    break;
                case 19:
                    result = "[直播消息]";
                    break;
                case 20:
                    result = "[群分享消息]";
                    break;
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                // Cases 21 to 29 are listed with default, and 30 and 31 follow it; the order of
                // the cases does not change which branch runs.
                default:
                    result = "[自定义消息] ";
                    break;
                case 30:
                case 31:
                    result = message.getMessageContent();
            }
        } else {
            // Only types 10, 11 and 16 show their content here; type 16 is content in this branch
            // but a label in the other.
            switch (message.getMessageType()) {
                case 10:
                case 11:
                case 16:
                    result = message.getMessageContent();
                    break;
                case 12:
                case 13:
                case 14:
                case 15:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                default:
                    result = "[自定义消息] ";
            }
        }
        return result;
    }
}
