// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/** Records AAC from the microphone to a file in the cache dir with MediaRecorder. */
public class AudioRecorder {
    private final Context context;
    private final RecordType type;
    private final int maxSeconds;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable maxReached = this::onMax;
    private MediaRecorder recorder;
    private File file;
    private long start;

    public AudioRecorder(Context context, RecordType type, int maxSeconds, IAudioRecordCallback callback) {
        this.context = context;
        this.type = type;
        this.maxSeconds = maxSeconds;
        this.callback = callback;
    }

    public void startRecord() {
        if (recorder != null) return;
        callback.onRecordReady();
        file = new File(context.getCacheDir(), "audio_" + System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            // as MediaRecorder.prepare opens (creates) the output file
            new java.io.FileOutputStream(file).close();
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            release();
            callback.onRecordFail();
            return;
        }
        start = System.currentTimeMillis();
        callback.onRecordStart(file, type);
        handler.postDelayed(maxReached, maxSeconds * 1000L);
    }

    private void onMax() {
        stop();
        callback.onRecordReachedMaxTime(maxSeconds);
    }

    private boolean stop() {
        handler.removeCallbacks(maxReached);
        if (recorder == null) return false;
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        release();
        return ok;
    }

    private void release() {
        if (recorder != null) recorder.release();
        recorder = null;
    }

    /** Ends the recording: cancel drops the file, else the file is handed to onRecordSuccess. */
    public void completeRecord(boolean cancel) {
        boolean recording = recorder != null;
        boolean ok = stop();
        if (!recording) return;
        finish(cancel, ok);
    }

    /** After onRecordReachedMaxTime: send (true) or drop what was recorded. */
    public void handleEndRecord(boolean send, int duration) {
        finish(!send, file != null && file.exists());
    }

    private void finish(boolean cancel, boolean ok) {
        if (cancel) {
            if (file != null) file.delete();
            callback.onRecordCancel();
        } else if (ok) {
            callback.onRecordSuccess(file, System.currentTimeMillis() - start, type);
        } else {
            callback.onRecordFail();
        }
    }

    public boolean isRecording() {
        return recorder != null;
    }
}
