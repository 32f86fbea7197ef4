/*
 * Holds three string constants that other code can share as event keys.
 */
package com.talrania.app.constants;

public interface IMsgEvents {

    String MSG_STICK_TOP = "msg_stick_top";

    String MSG_EXIT_SESSION = "msg_exit_session";

    String MSG_SAVE_QRCODE = "保存二维码";
}
