/*
 * Holds one chat message as a mutable bean: sender and receiver ids, message and session type
 * codes, one typed payload per kind of message (each a nested Serializable holder), and read and
 * send status codes. getItemType combines sessionType and messageType with isMyMsg, which compares
 * the sender with the current user's id from UserInfoManager, to pick a list view type.
 * isNormalMsg accepts exactly the single-session types that getItemType splits into a received and
 * a sent view. sessionType and messageType must be set before either method runs. The nested
 * classes carry data only; MsgContent repeats a subset of the top-level fields.
 */
package com.talrania.app.imtest_logic.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrania.app.msg.UserInfoManager;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing MultiItemEntity lets a multi-type adapter from the com.chad.library adapter library
 * ask each message for getItemType to choose its layout. Implementing Serializable lets a whole
 * message go through Java serialization, which needs every non-null field value, payloads
 * included, to be serializable as well.
 */
public class IMsg implements MultiItemEntity, Serializable {
    /**
     * Boxed sender id; isMyMsg turns it into decimal text with String.valueOf, so a null here
     * becomes the text "null" instead of throwing.
     */
    private Long from;
    private Long to;
    /**
     * Typed as Object, so any value fits here; default serialization of an IMsg needs whatever is
     * stored to be serializable too.
     */
    private Object receiver;
    private String appKey;
    private Long messageId;
    private Long messageTime;
    /**
     * Nested messages of this same class; the list is stored and handed out by reference, and
     * serializing this message also writes every element.
     */
    private List<IMsg> messageContents;
    /**
     * Both type codes are boxed Integers read through intValue() in isNormalMsg and getItemType,
     * so either one left null makes those calls throw NullPointerException.
     */
    private Integer messageType;
    private Integer sessionType;


    private String messageContent; //the content of text

    private ImageDTO imageContent;//the content of image
    private VoiceDTO voiceContent;//the content of voice
    private VideoDTO videoContent;//the content of video
    private Card cardContent; //an IM card
    private AitDTO atContent;//the content of AT message
    /**
     * The setters accept any combination of payloads; readers choose which payload field to read
     * from messageType, since no method here links the two.
     */
    private GroupJoin groupJoin;
    private GroupOut groupOut;
    private GroupInfo groupInfo;
    private GroupAccount groupAccount;
    private SystemAccount systemAccount;
    private SystemJoinResult systemJoinResult;
    private Live shareLive;
    private Circle shareCircle;
    private Brand shareBrand;
    private Event shareActivity;
    private Mute muteContent;
    private ShareGroup shareGroup;

    /**
     * Primitive status codes default to 0 until set, unlike the boxed fields above, which start as
     * null.
     */
    private int msgReadStatus;
    private int msgSendStatus;

    private String attachment;

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public ShareGroup getShareGroup() {
        return shareGroup;
    }

    public void setShareGroup(ShareGroup shareGroup) {
        this.shareGroup = shareGroup;
    }

    public Mute getMuteContent() {
        return muteContent;
    }

    public void setMuteContent(Mute muteContent) {
        this.muteContent = muteContent;
    }

    public Event getShareActivity() {
        return shareActivity;
    }

    public void setShareActivity(Event shareActivity) {
        this.shareActivity = shareActivity;
    }

    public Brand getShareBrand() {
        return shareBrand;
    }

    public void setShareBrand(Brand shareBrand) {
        this.shareBrand = shareBrand;
    }

    public Circle getShareCircle() {
        return shareCircle;
    }

    public void setShareCircle(Circle shareCircle) {
        this.shareCircle = shareCircle;
    }

    public Live getShareLive() {
        return shareLive;
    }

    public void setShareLive(Live shareLive) {
        this.shareLive = shareLive;
    }

    public int getMsgReadStatus() {
        return msgReadStatus;
    }

    public void setMsgReadStatus(int msgReadStatus) {
        this.msgReadStatus = msgReadStatus;
    }

    public int getMsgSendStatus() {
        return msgSendStatus;
    }

    public void setMsgSendStatus(int msgSendStatus) {
        this.msgSendStatus = msgSendStatus;
    }

    /**
     * Treats two messages as the same when their appKey strings are equal and ignores every other
     * field, messageId included. The argument and its appKey must be non-null, because equals is
     * called on msg.getAppKey(); a null appKey on this object only gives false. Example: two
     * messages both keyed "k1" give true even if their texts differ.
     */
    public boolean isTheSame(IMsg msg) {
        if (msg.getAppKey().equals(appKey)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares the current user's id string from the UserInfoManager singleton with the sender id
     * written in decimal, so an id of "1024" matches from = 1024L, but "01024" does not.
     * getItemType calls this for every message, so the user manager must be ready whenever the
     * list renders.
     */
    public boolean isMyMsg() {
        if (UserInfoManager.getInstance().getId().equals(String.valueOf(from))) {
            return true;
        } else {
            return false;
        }
    }

    // ESessionType 1-single ,7-group

    public boolean isNormalMsg() {
        // True only for sessionType 1 with a messageType in 1 to 6 or 16 to 20. These are the same
        // eleven types that getItemType maps to a received/sent view pair, so a type added to one
        // method and not the other makes them disagree. Any other session type gives false.
        // Example: sessionType 1 with messageType 12 gives false here, while getItemType still
        // returns 13 for it.
        return sessionType.intValue() == 1 &&
                (messageType.intValue() == 1 ||
                        messageType.intValue() == 3 ||
                        messageType.intValue() == 2 ||
                        messageType.intValue() == 4 ||
                        messageType.intValue() == 5 ||
                        messageType.intValue() == 6 ||
                        messageType.intValue() == 17 ||
                        messageType.intValue() == 18 ||
                        messageType.intValue() == 16 ||
                        messageType.intValue() == 19 ||
                        messageType.intValue() == 20);
    }

    // maps the message to a list item view type, separate for sent and received messages
    @Override
    public int getItemType() {
        // Evaluated up front for every message, even for the kinds whose view type does not depend
        // on the sender.
        boolean isMine = isMyMsg();
        // In a single session each listed messageType maps to a pair of views, and the sent view
        // is always the received view plus one.
        if (sessionType.intValue() == 1) {
            // Example: messageType 1 from another account returns 1, and the same message sent by
            // the current user returns 2.
            if (messageType.intValue() == 1) {
                if (isMine) {
                    return 2;
                } else {
                    return 1;
                }
            } else if (messageType.intValue() == 3) {
                if (isMine) {
                    return 4;
                } else {
                    return 3;
                }
            } else if (messageType.intValue() == 2) {
                if (isMine) {
                    return 6;
                } else {
                    return 5;
                }
            } else if (messageType.intValue() == 4) {
                if (isMine) {
                    return 8;
                } else {
                    return 7;
                }
            } else if (messageType.intValue() == 5) {
                if (isMine) {
                    return 10;
                } else {
                    return 9;
                }
            } else if (messageType.intValue() == 6) {
                // Type 6 shares the views of type 1, so both are rendered with the same two
                // layouts.
                if (isMine) {
                    return 2;
                } else {
                    return 1;
                }
            } else if (messageType.intValue() == 17) {
                // From here the view numbers no longer follow messageType order: 17 maps to 14/15,
                // 18 to 20/21, 16 to 16/17, 19 to 18/19 and 20 to 22/23. A new type needs a pair
                // that is not already taken.
                if (isMine) {
                    return 15;
                } else {
                    return 14;
                }
            } else if (messageType.intValue() == 18) {
                if (isMine) {
                    return 21;
                } else {
                    return 20;
                }
            } else if (messageType.intValue() == 16) {
                if (isMine) {
                    return 17;
                } else {
                    return 16;
                }
            } else if (messageType.intValue() == 19) {
                if (isMine) {
                    return 19;
                } else {
                    return 18;
                }
            } else if (messageType.intValue() == 20) {
                if (isMine) {
                    return 23;
                } else {
                    return 22;
                }
            } else if (messageType.intValue() == 12 || messageType.intValue() == 13 || messageType.intValue() == 30
                    || messageType.intValue() == 31 || messageType.intValue() == 14 || messageType.intValue() == 15) {
                // Types 12, 13, 14, 15, 30 and 31 in a single session share view 13 whoever sent
                // them, so there is one layout for both sides.
                return 13;
            }
        } else if (sessionType.intValue() == 7) {
            // In a group session only types 1, 10, 11 and 16 reach view 13. Example: sessionType 7
            // with messageType 1 gives 13, while messageType 2 falls through to 1.
            if (messageType.intValue() == 10 || messageType.intValue() == 1 || messageType.intValue() == 11 || messageType.intValue() == 16) {
                return 13;
            }
        }
        // Fallback for every combination not matched above, including session types other than 1
        // and 7 and unlisted single-session types. They get view 1, the same as a received type-1
        // message, so no input leaves getItemType without a view. Example: sessionType 1 with
        // messageType 7 gives 1.
        return 1;
    }

    public Object getReceiver() {
        return receiver;
    }

    public void setReceiver(Object receiver) {
        this.receiver = receiver;
    }

    public Integer getSessionType() {
        return sessionType;
    }

    public void setSessionType(Integer sessionType) {
        this.sessionType = sessionType;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public Long getFrom() {
        return from;
    }

    public void setFrom(Long from) {
        this.from = from;
    }

    public Long getTo() {
        return to;
    }

    public void setTo(Long to) {
        this.to = to;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public Long getMessageId() {
        return messageId;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    public Long getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(Long messageTime) {
        this.messageTime = messageTime;
    }

    /**
     * Returns the held list itself, not a copy, so changes a caller makes to it show up in this
     * message.
     */
    public List<IMsg> getMessageContents() {
        return messageContents;
    }

    public void setMessageContents(List<IMsg> messageContents) {
        this.messageContents = messageContents;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public ImageDTO getImageContent() {
        return imageContent;
    }

    public void setImageContent(ImageDTO imageContent) {
        this.imageContent = imageContent;
    }

    public VoiceDTO getVoiceContent() {
        return voiceContent;
    }

    public void setVoiceContent(VoiceDTO voiceContent) {
        this.voiceContent = voiceContent;
    }

    public VideoDTO getVideoContent() {
        return videoContent;
    }

    public void setVideoContent(VideoDTO videoContent) {
        this.videoContent = videoContent;
    }

    public Card getCardContent() {
        return cardContent;
    }

    public void setCardContent(Card cardContent) {
        this.cardContent = cardContent;
    }

    public AitDTO getAtContent() {
        return atContent;
    }

    public void setAtContent(AitDTO atContent) {
        this.atContent = atContent;
    }

    public GroupJoin getGroupJoin() {
        return groupJoin;
    }

    public void setGroupJoin(GroupJoin groupJoin) {
        this.groupJoin = groupJoin;
    }

    public GroupOut getGroupOut() {
        return groupOut;
    }

    public void setGroupOut(GroupOut groupOut) {
        this.groupOut = groupOut;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public GroupAccount getGroupAccount() {
        return groupAccount;
    }

    public void setGroupAccount(GroupAccount groupAccount) {
        this.groupAccount = groupAccount;
    }

    public SystemAccount getSystemAccount() {
        return systemAccount;
    }

    public void setSystemAccount(SystemAccount systemAccount) {
        this.systemAccount = systemAccount;
    }

    public SystemJoinResult getSystemJoinResult() {
        return systemJoinResult;
    }

    public void setSystemJoinResult(SystemJoinResult systemJoinResult) {
        this.systemJoinResult = systemJoinResult;
    }

    /**
     * Holds sender, id, time, type and text with the same boxed types as the outer class. Unlike
     * the payload classes it does not implement Serializable, so it cannot go through Java
     * serialization the way they can.
     */
    public static class MsgContent {
        private Long from;
        private Long messageId;
        private Long messageTime;
        private Integer messageType;
        private String messageContent;

        public Long getFrom() {
            return from;
        }

        public void setFrom(Long from) {
            this.from = from;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }

        public Long getMessageId() {
            return messageId;
        }

        public void setMessageId(Long messageId) {
            this.messageId = messageId;
        }

        public Long getMessageTime() {
            return messageTime;
        }

        public void setMessageTime(Long messageTime) {
            this.messageTime = messageTime;
        }

        public Integer getMessageType() {
            return messageType;
        }

        public void setMessageType(Integer messageType) {
            this.messageType = messageType;
        }
    }

    /**
     * Carries a mute change: an isAll flag, an int status code, the account id as text, and the
     * mute time as a primitive long that reads 0 until set.
     */
    public static class Mute implements Serializable {
        private boolean isAll;
        private int status;
        private String accountId;
        private long muteTime;

        /**
         * The accessors drop the "is" prefix (isAll()/setAll()), so a mapper that goes through
         * bean properties sees a property named "all", while the field itself is named isAll.
         */
        public boolean isAll() {
            return isAll;
        }

        public void setAll(boolean all) {
            isAll = all;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public long getMuteTime() {
            return muteTime;
        }

        public void setMuteTime(long muteTime) {
            this.muteTime = muteTime;
        }
    }

    /**
     * Shared-group card. The group id here is a String, while ImLoginVo.OneGroupAccount holds its
     * group id as a Long, so matching the two needs a conversion.
     */
    public static class ShareGroup implements Serializable {
        private String invitationCode;
        private String groupMark;
        private String groupId;//群组ID
        private String groupName;//群组名
        private String groupIconUrl;//群头像

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public String getGroupMark() {
            return groupMark;
        }

        public void setGroupMark(String groupMark) {
            this.groupMark = groupMark;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getGroupIconUrl() {
            return groupIconUrl;
        }

        public void setGroupIconUrl(String groupIconUrl) {
            this.groupIconUrl = groupIconUrl;
        }


    }

    /**
     * Every field, activityTime included, is a String, so parsing or formatting the time is left
     * to whoever builds or shows the share.
     */
    public static class Event implements Serializable {
        private String activityId;
        private String activityImgUrl;
        private String activityName;
        private String activityAddr;
        private String activityTime;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityImgUrl() {
            return activityImgUrl;
        }

        public void setActivityImgUrl(String activityImgUrl) {
            this.activityImgUrl = activityImgUrl;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivityAddr() {
            return activityAddr;
        }

        public void setActivityAddr(String activityAddr) {
            this.activityAddr = activityAddr;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public void setActivityTime(String activityTime) {
            this.activityTime = activityTime;
        }
    }


    /**
     * brandPrice is held as text and mainCategoryList as plain Strings, so no arithmetic or lookup
     * is done on them here; the list is kept by reference.
     */
    public static class Brand implements Serializable {

        private String brandId;
        private String brandName;
        private String logoUrl;
        private String brandPrice;
        private String brandCountry;
        private List<String> mainCategoryList;

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getBrandPrice() {
            return brandPrice;
        }

        public void setBrandPrice(String brandPrice) {
            this.brandPrice = brandPrice;
        }

        public String getBrandCountry() {
            return brandCountry;
        }

        public void setBrandCountry(String brandCountry) {
            this.brandCountry = brandCountry;
        }

        public List<String> getMainCategoryList() {
            return mainCategoryList;
        }

        public void setMainCategoryList(List<String> mainCategoryList) {
            this.mainCategoryList = mainCategoryList;
        }
    }

    /**
     * contentType is a primitive int that reads 0 until set, next to string ids and text.
     */
    public static class Circle implements Serializable {

        private String circleId;
        private String mainPictureUrl;
        private String textContent;
        private int contentType;

        public String getCircleId() {
            return circleId;
        }

        public void setCircleId(String circleId) {
            this.circleId = circleId;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public String getMainPictureUrl() {
            return mainPictureUrl;
        }

        public void setMainPictureUrl(String mainPictureUrl) {
            this.mainPictureUrl = mainPictureUrl;
        }

        public String getTextContent() {
            return textContent;
        }

        public void setTextContent(String textContent) {
            this.textContent = textContent;
        }
    }

    /**
     * liveTime is kept as a String, like activityTime in Event, so no date handling happens here.
     */
    public static class Live implements Serializable {
        private String liveId;
        private String liveName;
        private String liveTime;

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getLiveName() {
            return liveName;
        }

        public void setLiveName(String liveName) {
            this.liveName = liveName;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public void setLiveTime(String liveTime) {
            this.liveTime = liveTime;
        }
    }

    /**
     * result is a primitive boolean, so an object built without setting it reports false, not
     * "unknown".
     */
    public static class SystemJoinResult implements Serializable {
        private boolean result;
        private String groupId;

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }
    }

    /**
     * Identity of a system sender: account id, nickname and icon URL, all kept as Strings.
     */
    public static class SystemAccount implements Serializable {
        private String accountId;
        private String imNick;
        private String iconUrl;


        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getImNick() {
            return imNick;
        }

        public void setImNick(String imNick) {
            this.imNick = imNick;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }

    /**
     * Holds the same accountId, groupRole and groupNick fields as MemberInfo, but without the
     * group id, icon or mute time.
     */
    public static class GroupAccount implements Serializable {
        private String accountId;
        private int groupRole;
        private String groupNick;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getGroupNick() {
            return groupNick;
        }

        public void setGroupNick(String groupNick) {
            this.groupNick = groupNick;
        }

        public int getGroupRole() {
            return groupRole;
        }

        public void setGroupRole(int groupRole) {
            this.groupRole = groupRole;
        }
    }


    /**
     * accountId is text while kickAccountId is a primitive long that defaults to 0, so comparing
     * the two needs a conversion. isKick follows the same is-prefix accessor pattern as
     * Mute.isAll.
     */
    public static class GroupOut implements Serializable {
        private String accountId;
        private boolean isKick;
        private long kickAccountId;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public boolean isKick() {
            return isKick;
        }

        public void setKick(boolean kick) {
            isKick = kick;
        }

        public long getKickAccountId() {
            return kickAccountId;
        }

        public void setKickAccountId(long kickAccountId) {
            this.kickAccountId = kickAccountId;
        }
    }

    /**
     * Also serves as the element type of JoinGroup.accountList. muteTime is a String here, but a
     * long in Mute and MemberInfo, so moving values between them means parsing or formatting.
     */
    public static class GroupJoin implements Serializable {
        private String accountId;
        private int groupRole;
        private String groupNick;
        private String imNick;
        private String iconUrl;
        private String muteTime;

        public String getMuteTime() {
            return muteTime;
        }

        public void setMuteTime(String muteTime) {
            this.muteTime = muteTime;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getGroupNick() {
            return groupNick;
        }

        public void setGroupNick(String groupNick) {
            this.groupNick = groupNick;
        }

        public int getGroupRole() {
            return groupRole;
        }

        public void setGroupRole(int groupRole) {
            this.groupRole = groupRole;
        }

        public String getImNick() {
            return imNick;
        }

        public void setImNick(String imNick) {
            this.imNick = imNick;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }

    /**
     * Mention payload: the text, the account ids it names, and an isAll flag. accountIds stays
     * null until set and is held by reference.
     */
    public static class AitDTO implements Serializable {
        private String content;
        private List<String> accountIds;
        private boolean isAll;

        public boolean isAll() {
            return isAll;
        }

        public void setAll(boolean all) {
            isAll = all;
        }

        public List<String> getAccountIds() {
            return accountIds;
        }

        public void setAccountIds(List<String> accountIds) {
            this.accountIds = accountIds;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }


    /**
     * Contact card whose fields are all Strings and all start as null.
     */
    public static class Card implements Serializable {
        private String accountId;
        private String iconUrl;
        private String imNick;
        private String position;
        private String company;
        private String sign;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getImNick() {
            return imNick;
        }

        public void setImNick(String imNick) {
            this.imNick = imNick;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }

    /**
     * isPlayed is an int rather than a boolean, and length is an int with no unit fixed in this
     * code. voiceUrl and localVoiceUrl are separate, so a remote and a local copy can both be
     * recorded.
     */
    public static class VoiceDTO implements Serializable {
        private String voiceUrl;
        private int isPlayed;
        private int length;
        private String localVoiceUrl;

        public int getIsPlayed() {
            return isPlayed;
        }

        public void setIsPlayed(int isPlayed) {
            this.isPlayed = isPlayed;
        }

        public String getLocalVoiceUrl() {
            return localVoiceUrl;
        }

        public void setLocalVoiceUrl(String localVoiceUrl) {
            this.localVoiceUrl = localVoiceUrl;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }
    }


    /**
     * Thumbnail height and width are primitive ints that read 0 until set. Remote and local URLs
     * are kept in pairs for both the image and the video.
     */
    public static class VideoDTO implements Serializable {
        private String imageUrl;
        private String localImageUrl;
        private String videoUrl;
        private int videoThumbnailHigh;
        private int videoThumbnailWidth;
        private int length;//the length of the video
        private String localVideoUrl;

        public int getVideoThumbnailHigh() {
            return videoThumbnailHigh;
        }

        public void setVideoThumbnailHigh(int videoThumbnailHigh) {
            this.videoThumbnailHigh = videoThumbnailHigh;
        }

        public int getVideoThumbnailWidth() {
            return videoThumbnailWidth;
        }

        public void setVideoThumbnailWidth(int videoThumbnailWidth) {
            this.videoThumbnailWidth = videoThumbnailWidth;
        }

        public String getLocalImageUrl() {
            return localImageUrl;
        }

        public void setLocalImageUrl(String localImageUrl) {
            this.localImageUrl = localImageUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public String getLocalVideoUrl() {
            return localVideoUrl;
        }

        public void setLocalVideoUrl(String localVideoUrl) {
            this.localVideoUrl = localVideoUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * Three independent URL strings; no getter falls back from one to another when a field is
     * null.
     */
    public static class ImageDTO implements Serializable {
        private String imageUrl;
        private String localImageUrl;
        private String thImageUrl;

        public String getLocalImageUrl() {
            return localImageUrl;
        }

        public void setLocalImageUrl(String localImageUrl) {
            this.localImageUrl = localImageUrl;
        }

        public String getThImageUrl() {
            return thImageUrl;
        }

        public void setThImageUrl(String thImageUrl) {
            this.thImageUrl = thImageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
