// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Normal, Advanced
}
