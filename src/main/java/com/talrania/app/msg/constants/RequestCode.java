/*
 * Integer codes for activity results and permission requests; REQUEST_CODE_DELETE is 1 << 8, which
 * evaluates to 256.
 */
package com.talrania.app.msg.constants;

public interface RequestCode {

    //删除消息
    int REQUEST_CODE_DELETE = 1 << 8;

    int REQUEST_CODE_SCAN_DEFAULT_MODE = 200;

    int REQUEST_PERMISSION_CAMERA = 300;

    int REQUEST_CODE_PERMISSION_INSTALL = 456;

    int REQUEST_CODE_INTENT_INSTALL = 457;

    int REQUEST_MANAGER_PERMISSION = 458;
}
