/*
 * Shared chat-screen limits: input text length, the voice recording format and the recording
 * length cap in seconds.
 */
package com.talrania.app.imtest_logic.bean;

import com.netease.nimlib.sdk.media.record.RecordType;

/**
 * 会话界面相关常量定义
 */
public interface MsgOptions {

    int maxInputTextLength = 5000; // 输入框最大输入长度

    // 语音
    RecordType audioRecordType = RecordType.AAC; // 录音的格式
    int audioRecordMaxTime = 120; // 录音最大长度(s)

}
