// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINED
}
