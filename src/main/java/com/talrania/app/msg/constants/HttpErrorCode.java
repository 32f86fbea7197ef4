/*
 * Maps server error codes 20001 to 20019 onto named constants, each carrying a display message and
 * its numeric code. Both static lookups scan values() in declaration order and fall back to
 * IM_PARAM_ERROR when nothing matches, so callers never receive null.
 */
package com.talrania.app.msg.constants;

public enum HttpErrorCode {

    INVALID_INVITATION_CODE("无效邀请码",20019),
    ONLY_PERMISSION_TO_JOIN("该群仅允许审批入群",20018),
    USER_EXISTS_IN_GROUP("您已加入该群",20017),
    NO_PERMISSION_OPERATION_USER("无权限操作该用户",20016),
    NO_PERMISSION_OPERATION("无权限操作",20015),
    TOO_FREQUENT_VISITS("访问太频繁,请稍后再试",20014),
    TOO_MANY_VISITS("访问量太大,请稍后再试",20013),
    IM_GROUP_ACCOUNT_SAVE_COUNT_MANY("群组人数达到上限",20012),
    USER_PROHIBIT_JOIN_GROUP("用户禁止加入群聊中",20011),
    USER_NOT_IN_GROUP("用户不在该群聊中",20010),
    IM_GROUP_NOT_EXIST("该群聊不存在",20009),
    FRIEND_APPLY_NOT_EXIST("该好友邀请不存在",20008),
    ACCUSATION_NUMBER_TOO_MUCH("24小时内只允许举报一次",20007),
    BOTH_IS_NOT_FRIEND("两者不是好友",20006),
    BOTH_IS_FRIEND("两者已经是好友",20005),
    USER_PROHIBIT_ADD_FRIEND("该用户禁止添加好友",20004),
    USER_ADD_FRIEND_REJECTED("该用户被对方连续拒绝多次",20003),
    USER_NOT_EXIST("该用户不存在",20002),
    IM_PARAM_ERROR("imToken解析错误",20001),
    ;

    private String value;
    private int code;

    HttpErrorCode(String value, int code) {
        this.value = value;
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public int getCode() {
        return code;
    }

    /**
     * Matches on the message text, not the numeric code; a null or unknown string matches no entry
     * and falls through to IM_PARAM_ERROR.
     */
    public static HttpErrorCode typeOfValue(String code) {
        for (HttpErrorCode tempType : values()) {
            if (tempType.getValue().equals(code)) {
                return tempType;
            }
        }
        return IM_PARAM_ERROR;
    }

    /**
     * For example, 20017 returns USER_EXISTS_IN_GROUP, while 404 or 0 return IM_PARAM_ERROR, the
     * same result the genuine code 20001 gives.
     */
    public static HttpErrorCode typeOfCode(int code) {
        for (HttpErrorCode tempType : values()) {
            if (tempType.getCode() == code) {
                return tempType;
            }
        }
        return IM_PARAM_ERROR;
    }
}
