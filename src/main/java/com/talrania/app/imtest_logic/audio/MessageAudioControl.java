/*
 * Holds one MediaPlayer, the message it plays and a callback for when it stops. startPlayAudio
 * first stops any current playback, then prepares the new source asynchronously and starts it when
 * ready; completion, an error or a call to stopAudio release the player and run the callback once.
 */
package com.talrania.app.imtest_logic.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.talrania.app.imtest_logic.bean.IMsg;

/**
 * Plays one voice message at a time: starting another stops the current one.
 */
public class MessageAudioControl {
    private static MessageAudioControl instance;

    private MediaPlayer player;
    private IMsg playing;
    private Runnable onStop;

    public static synchronized MessageAudioControl getInstance(Context context) {
        if (instance == null) {
            instance = new MessageAudioControl();
        }
        return instance;
    }

    public boolean isPlaying(IMsg msg) {
        // Messages are matched by appKey, so two objects for the same message count as one.
        return playing != null && msg != null && TextUtils.equals(playing.getAppKey(), msg.getAppKey());
    }

    /** Plays the local file when there is one, else the URL; onStop runs when playback ends. */
    public void startPlayAudio(IMsg msg, Runnable onStop) {
        // The previous message's callback runs here, before the new one is set up.
        stopAudio();
        IMsg.VoiceDTO voice = msg.getVoiceContent();
        String source = !TextUtils.isEmpty(voice.getLocalVoiceUrl()) ? voice.getLocalVoiceUrl() : voice.getVoiceUrl();
        // With neither a local file nor a URL nothing plays; the previous playback is still
        // stopped.
        if (TextUtils.isEmpty(source)) {
            return;
        }
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
            mp.setDataSource(source);
            mp.setOnPreparedListener(MediaPlayer::start);
            mp.setOnCompletionListener(p -> stopAudio());
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            mp.setOnErrorListener((p, what, extra) -> {
                stopAudio();
                return true;
            });
            // Set before prepareAsync so the listeners' stopAudio finds this player and callback.
            player = mp;
            playing = msg;
            this.onStop = onStop;
            mp.prepareAsync();
        } catch (Exception e) {
            // When setup throws, the state is cleared and the new callback is dropped without
            // running.
            mp.release();
            player = null;
            playing = null;
            this.onStop = null;
        }
    }

    public void stopAudio() {
        if (player != null) {
            player.release();
            player = null;
        }
        playing = null;
        // The callback is cleared before it runs, so a stopAudio from inside it does not run it
        // twice.
        Runnable callback = onStop;
        onStop = null;
        if (callback != null) {
            callback.run();
        }
    }
}
