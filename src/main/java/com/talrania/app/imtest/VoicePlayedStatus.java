/*
 * Integer codes for whether a voice message has played: 0 no, 1 yes.
 */
package com.talrania.app.imtest;

public interface VoicePlayedStatus {

    int unPlay = 0;       // 语音消息未播放状态

    int played = 1;        // 语音消息已播放状态

}
