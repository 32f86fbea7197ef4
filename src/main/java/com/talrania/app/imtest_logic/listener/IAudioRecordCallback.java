/*
 * Callbacks for audio recording stages: ready, start, success with file and length, failure,
 * cancel, and reaching the maximum time.
 */
package com.talrania.app.imtest_logic.listener;

import com.netease.nimlib.sdk.media.record.RecordType;

import java.io.File;

public interface IAudioRecordCallback {
    void onRecordReady();

    void onRecordStart(File audioFile, RecordType recordType);

    void onRecordSuccess(File audioFile, long audioLength, RecordType recordType);

    void onRecordFail();

    void onRecordCancel();
    
    void onRecordReachedMaxTime(int maxTime);
}
