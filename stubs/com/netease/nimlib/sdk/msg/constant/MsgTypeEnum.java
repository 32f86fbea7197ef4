// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef("Unknown"), text(""), image("图片"), audio("语音"), video("视频"), location("位置"),
    notification("通知消息"), file("文件"), tip("提醒消息"), robot("机器人消息"),
    nrtc_netcall("音视频通话"), custom("自定义消息");

    private final String sendMessageTip;

    MsgTypeEnum(String sendMessageTip) {
        this.sendMessageTip = sendMessageTip;
    }

    public String getSendMessageTip() {
        return sendMessageTip;
    }
}
