/*
 * Wires the voice bubble of a chat row to the shared audio control. Each bind sets the bubble's
 * selected state from whether this message is playing. A tap either stops the playing audio or
 * starts this message. On start, the first play also sets the message's played flag and saves the
 * change through IMHelper.
 */
package com.talrania.app.imtest_logic.helper;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.imtest_logic.audio.MessageAudioControl;
import com.talrania.app.imtest_logic.bean.IMsg;
import com.talrania.app.imtest_logic.ui.MsgAdapter;
import com.talrania.app.imtest_logic.util.IMHelper;

/**
 * Binds a voice bubble: a tap plays or stops the message, the first play marks it played and
 * saves that, and the bubble shows as selected while it plays.
 */
public class VoiceHelper {
    private final BaseViewHolder holder;
    private final IMsg msg;
    private final MessageAudioControl audioControl;
    private final MsgAdapter adapter;

    public VoiceHelper(BaseViewHolder holder, IMsg msg, MessageAudioControl audioControl, MsgAdapter adapter) {
        this.holder = holder;
        this.msg = msg;
        this.audioControl = audioControl;
        this.adapter = adapter;
    }

    public void controlPlaying() {
        View bubble = holder.getView(R.id.mv_chatcontent_main_layout);
        // Set on every bind, so a recycled row never keeps the selected state of the message it
        // showed before.
        bubble.setSelected(audioControl.isPlaying(msg));
        bubble.setOnClickListener(v -> {
            // Tapping the message that is playing only stops it, and the method returns without
            // starting playback again.
            if (audioControl.isPlaying(msg)) {
                audioControl.stopAudio();
                return;
            }
            // The flag is written and saved only when it still reads 0, so replaying a message
            // does not save it again.
            if (msg.getVoiceContent().getIsPlayed() == 0) {
                msg.getVoiceContent().setIsPlayed(1);
                IMHelper.getInstance().updateGroupMsg(msg);
            }
            // The audio control gets a list refresh it can call later. The immediate refresh after
            // it redraws the rows so this bubble binds as selected.
            audioControl.startPlayAudio(msg, adapter::notifyDataSetChanged);
            adapter.notifyDataSetChanged();
        });
    }
}
