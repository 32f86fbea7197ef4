/*
 * Builds outgoing IMsg objects for each kind of chat message. Every builder starts from initIMsg,
 * which fills sender, recipient, session type, statuses, a key and the time. It then sets the
 * message type, a digest from DigestUtil for that type, and the type-specific payload.
 * Shared-content builders decode their payload from JSON with Gson; text and mention messages keep
 * the given text as their content instead of a digest.
 */
package com.talrania.app.imtest_logic.util;

import com.google.gson.Gson;
import com.talrania.app.imtest_logic.bean.IMsg;
import com.talrania.app.msg.UserInfoManager;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.File;
import java.util.List;

public class MessageHelper {


    public static IMsg createImageIMsg(String cid, int sessionType, File file) {
        IMsg message = initIMsg(cid, sessionType);
        message.setMessageType(3);
        // The digest is taken right after the type is set, so for image messages it is the image
        // label in session type 1 and the custom label in other sessions.
        message.setMessageContent(DigestUtil.getDefaultDigest(message));
        IMsg.ImageDTO imageDTO = new IMsg.ImageDTO();
        imageDTO.setLocalImageUrl(file.getAbsolutePath());
        message.setImageContent(imageDTO);
        return message;

    }


    public static IMsg createVoiceIMsg(String cid, int sessionType, File voiceFile, int length) {
        IMsg message = initIMsg(cid, sessionType);
        message.setMessageType(2);
        message.setMessageContent(DigestUtil.getDefaultDigest(message));
        IMsg.VoiceDTO voiceDTO = new IMsg.VoiceDTO();
        voiceDTO.setLocalVoiceUrl(voiceFile.getAbsolutePath());
        voiceDTO.setLength(length);
        // Outgoing voice items start with isPlayed set to 1.
        voiceDTO.setIsPlayed(1);
        message.setVoiceContent(voiceDTO);

        return message;
    }


    public static IMsg createVideoIMsg(String cid, int sessionType, String pathname, int duration) {
        IMsg message = initIMsg(cid, sessionType);
        message.setMessageType(4);
        message.setMessageContent(DigestUtil.getDefaultDigest(message));
        IMsg.VideoDTO videoDTO = new IMsg.VideoDTO();
        videoDTO.setLocalVideoUrl(pathname);
        videoDTO.setLength(duration);
        message.setVideoContent(videoDTO);
        return message;
    }

    public static IMsg createCardIMsg(String cid, int sessionType, String content) {
        IMsg message = initIMsg(cid, sessionType);
        message.setMessageType(5);
        message.setMessageContent(DigestUtil.getDefaultDigest(message));
        // Gson throws JsonSyntaxException on malformed content and yields null for null or empty
        // content, which leaves the card content null.
        IMsg.Card entityJson = new Gson().fromJson(content, IMsg.Card.class);
        message.setCardContent(entityJson);
        return message;
    }

    /**
     * This follows the card builder's pattern; type 20 maps to the group-share label only in
     * session type 1.
     */
    public static IMsg createGroupShareIMsg(String cid, int sessionType, String content) {
        IMsg message = initIMsg(cid, sessionType);
        message.setMessageType(20);
        message.setMessageContent(DigestUtil.getDefaultDigest(message));
        IMsg.ShareGroup shareGroup = new Gson().fromJson(content, IMsg.ShareGroup.class);
        message.setShareGroup(shareGroup);
        return message;
    }

    public static IMsg createEventIMsg(String cid, int sessionType, String content) {
        IMsg message = initIMsg(cid, sessionType);
        message.setMessageType(16);
        message.setMessageContent(DigestUtil.getDefaultDigest(message));
        IMsg.Event event = new Gson().fromJson(content, IMsg.Event.class);
        message.setShareActivity(event);
        return message;
    }

    public static IMsg createBrandIMsg(String cid, int sessionType, String content) {
        IMsg message = initIMsg(cid, sessionType);
        message.setMessageType(17);
        message.setMessageContent(DigestUtil.getDefaultDigest(message));
        IMsg.Brand brand = new Gson().fromJson(content, IMsg.Brand.class);
        message.setShareBrand(brand);
        return message;
    }

    public static IMsg createCircleIMsg(String cid, int sessionType, String content) {
        IMsg message = initIMsg(cid, sessionType);
        message.setMessageType(18);
        message.setMessageContent(DigestUtil.getDefaultDigest(message));
        IMsg.Circle circle = new Gson().fromJson(content, IMsg.Circle.class);
        message.setShareCircle(circle);
        return message;
    }

    public static IMsg createLiveIMsg(String cid, int sessionType, String content) {
        IMsg message = initIMsg(cid, sessionType);
        message.setMessageType(19);
        message.setMessageContent(DigestUtil.getDefaultDigest(message));
        IMsg.Live live = new Gson().fromJson(content, IMsg.Live.class);
        message.setShareLive(live);
        return message;
    }

    /**
     * The argument order differs from the other builders: attachment comes before sessionType, and
     * the caller picks the message type, which decides the digest.
     */
    public static IMsg createCustomIMsg(String cid, String attachment, int sessionType, int messageType) {
        IMsg message = initIMsg(cid, sessionType);
        message.setMessageType(messageType);
        message.setMessageContent(DigestUtil.getDefaultDigest(message));
        message.setAttachment(attachment);
        return message;
    }

    public static IMsg createTextIMsg(String cid, int sessionType, String content) {
        IMsg message = initIMsg(cid, sessionType);
        message.setMessageType(1);
        // Text messages skip DigestUtil; the content itself is the preview.
        message.setMessageContent(content);
        return message;
    }

    public static IMsg createAitIMsg(String cid, int sessionType, String content, boolean aitAll, List<String> AitUsers) {
        IMsg message = initIMsg(cid, sessionType);
        message.setMessageType(6);
        IMsg.AitDTO aitDTO = new IMsg.AitDTO();
        aitDTO.setAccountIds(AitUsers);
        aitDTO.setAll(aitAll);
        aitDTO.setContent(content);
        // The text is stored both in the mention payload and as the message content, and
        // DigestUtil also returns that content for type 6 in session type 1.
        message.setAtContent(aitDTO);
        message.setMessageContent(content);
        return message;
    }


    public static IMsg initIMsg(String cid, int sessionType) {
        IMsg message = new IMsg();
        // Read status 1 and send status 0 are the starting values for every message built here.
        message.setMsgReadStatus(1);
        message.setMsgSendStatus(0);
        message.setSessionType(sessionType);
        // cid and the current user's id must be decimal numbers; Long.parseLong throws
        // NumberFormatException otherwise, and also on null.
        message.setTo(Long.parseLong(cid));
        message.setFrom(Long.parseLong(UserInfoManager.getInstance().getId()));
        // Each message gets a fresh StringUtil.get32UUID() value as its appKey.
        message.setAppKey(StringUtil.get32UUID());
        // The message time is the local clock in epoch milliseconds at build time.
        message.setMessageTime(System.currentTimeMillis());
        return message;
    }
}
