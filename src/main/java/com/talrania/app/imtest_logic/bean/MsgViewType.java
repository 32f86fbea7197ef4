/*
 * Integer keys for message-list rows; most message kinds have a left and a right variant, and
 * there is one group system message type.
 */
package com.talrania.app.imtest_logic.bean;

/**
 * 消息列表的条目类型
 */
public interface MsgViewType {
    int IMAGE$LEFT = 3;
    int IMAGE$RIGHT = 4;
    int VOICE$LEFT = 5;
    int VOICE$RIGHT = 6;
    int VIDEO$LEFT = 7;
    int VIDEO$RIGHT = 8;
    int CARD$LEFT = 9;
    int CARD$RIGHT = 10;
    int AT$LEFT = 11;
    int AT$RIGHT = 12;
    int GROUP_SYS_MSG = 13;
    int BRAND$LEFT = 14;
    int BRAND$RIGHT = 15;
    int EVENT$LEFT = 16;
    int EVENT$RIGHT = 17;
    int LIVE$LEFT = 18;
    int LIVE$RIGHT = 19;
    int CIRCLE$LEFT = 20;
    int CIRCLE$RIGHT = 21;
    int GROUP$LEFT = 22;
    int GROUP$RIGHT = 23;
    /**
     * Text types are listed last but take values 1 and 2, so together the constants cover 1
     * through 23 with no gaps or repeats.
     */
    int TEXT$LEFT = 1;
    int TEXT$RIGHT = 2;

}
