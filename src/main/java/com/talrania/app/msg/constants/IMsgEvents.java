/*
 * Message key strings for the messaging module, loosely grouped by topic: sessions, chats, groups,
 * friends, orders and account. Each value is its field name in lower case, and no two values are
 * equal, so one key can never collide with another. Following that pattern when adding a name
 * keeps the guarantee.
 */
package com.talrania.app.msg.constants;

public interface IMsgEvents {
    String MSG_WEBVIEW_FINISH = "msg_webview_finish";
    String MSG_BEAUTY_CICLE = "msg_beauty_cicle";
    String MSG_APPLY_GROUP_INFO = "msg_apply_group_info";


    //刷新购物车数字
    String MSG_CART_COUNT = "msg_cart_count";

    //清空会话未读
    String MSG_CLEAR_SESSION_UNREAD = "msg_clear_session_unread";

    String MSG_IM_SELF_STICK_TOP = "msg_im_self_stick_top";





    //更新聊天fragment
    String  MSG_UPDATE_CHAT_FRAGMENT = "msg_update_chat_fragment";
    String  MSG_LIVE_POP = "msg_live_pop";



    /**
     * These are plain strings with no typing, so a misspelled literal used elsewhere silently
     * fails to match.
     */
    String  MSG_UPDATE_ORDER_REFUND = "msg_update_order_refund";
    String  MSG_UPDATE_ORDER_NUMBER = "msg_update_order_number";



    String  MSG_NEW_FRIEND_REQUEST = "msg_new_friend_request";
    String  MSG_NEW_FRIEND_READ = "msg_new_friend_read";
    String  MSG_DELETE_FRIEND = "msg_delete_friend";






    String  MSG_SWITCH_ACCOUNT = "msg_switch_account";




    String MSG_DELETE_SESSION = "msg_delete_session";
    /**消息未读数*/
    String MSG_RECEIVE_MSG2SESSION = "msg_receive_msg2session";
    /**加载最近联系人*/
    String MSG_PULL_MSG2SESSION = "msg_pull_msg2session";
    /**发送文件消息*/
    String MSG_SEND_FILE_MSG2SESSION = "msg_send_file_msg2session";
    /**删除最近联系人*/
    String MSG_DELETE_MSG2SESSION = "msg_delete_msg2session";
    String MSG_CLEAR_GROUP_MSG = "msg_clear_group_msg";
    /**服务推送的消息*/
    String MSG_PAYLOAD_FORM_SERVER = "msg_payload_form_server";




    String MSG_CONFIRM_UPDATEORDER = "msg_confirm_updateorder";



    String MSG_UPDATE_MAIN_UNREAD_FROM_NIM = "msg_update_main_unread_from_nim";
    String MSG_REVOKE_MSG2CHAT = "msg_revoke_msg2chat";
    String MSG_RECEIVE_MSG2CHAT = "msg_receive_msg2chat";
    /**
     * Built by concatenating constants, so it is itself a compile-time constant with the value
     * "msg_payload_form_server2chat" and can serve as a switch case label.
     */
    String MSG_PAYLOAD_FORM_SERVER2Chat = MSG_PAYLOAD_FORM_SERVER + "2chat";
    String MSG_UP_DOWN_PROGRESS = "msg_up_down_progress";
    /**
     * This key and the next differ only in the 2session and 2chat suffix, so they are separate
     * keys and matching one never matches the other.
     */
    String MSG_UPDATE_GROUP_INFO2SESSION = "msg_update_group_info2session";
    String MSG_UPDATE_GROUP_INFO2CHAT = "msg_update_group_info2chat";
    /** 消息未读数*/
    String MSG_UPDATE_UNREAD2CHAT = "msg_update_unread2chat";
    String MSG_UPDATE_MEMBER_COUNT = "msg_update_member_count";
    String MSG_UPDATE_GROUP_MEMBER_INFO2CHAT = "msg_update_group_member_info2chat";
    //已读回执
    String MSG_RECEIVE_ACK2CHAT = "msg_receive_ack2chat";
    String MSG_RECEIVE_BALE_MSG2CHAT = "msg_receive_bale_msg2chat";
    /**
     * Ends in 2share rather than 2chat, which makes it a key separate from MSG_RECEIVE_ACK2CHAT
     * above.
     */
    String MSG_RECEIVE_ACK2SHARE = "msg_receive_ack2share";

    /**退出群组*/
    String MSG_EXIT_SESSION = "msg_exit_session";
    /**退出群组从网络*/
    String MSG_EXIT_GROUP = "msg_exit_group";

    //IM 群聊相关
    String MSG_NIM_MSG_FORBID = "msg_nim_msg_forbid";//禁言
    String MSG_GROUP_MUTE_MSG2CHAT = "msg_group_mute_msg2chat";//全员禁言通知
    String MSG_MEMBER_MUTE_MSG2CHAT = "msg_member_mute_msg2chat";//单个成员禁言通知
    String MSG_STICK_TOP = "msg_stick_top";//置顶

    //初始化完成
    String MSG_INIT_DATA_SUCCESS = "msg_init_data_success";
    //自身被禁言
    String MSG_IM_SELF_FORBID = "msg_im_self_forbid";
    //请求加入群结果
    String MSG_IM_SELF_JOIN_RESULT = "msg_im_self_join_result";


}
