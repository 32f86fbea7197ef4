// Stand-in for BDVideoPlayer (com.boredream.bdvideoplayer): a video view with back, lock and full-screen controls
// and a retry label on errors. A tap on the picture pauses or resumes; onStop pauses, onStart resumes.
package com.boredream.bdvideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;
import com.boredream.bdvideoplayer.bean.IVideoInfo;
import com.boredream.bdvideoplayer.listener.OnVideoControlListener;
import com.boredream.bdvideoplayer.utils.DisplayUtils;

/**
 * This stub plays through a platform VideoView with plain TextView buttons laid over it, and has
 * none of the library's own controller bar or swipe gestures.
 */
public class BDVideoView extends RelativeLayout {
    private final VideoView video;
    private final TextView title, lock, retry;
    private OnVideoControlListener listener;
    private IVideoInfo info;
    private boolean locked, resumeOnStart;
    private int errorStatus;

    public BDVideoView(Context context) {
        this(context, null);
    }

    public BDVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        video = new VideoView(context);
        LayoutParams center = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        center.addRule(CENTER_IN_PARENT);
        addView(video, center);
        title = button("‹", ALIGN_PARENT_TOP, ALIGN_PARENT_LEFT, v -> {
            if (listener != null) listener.onBack();
        });
        button("⛶", ALIGN_PARENT_BOTTOM, ALIGN_PARENT_RIGHT, v -> {
            if (!locked && listener != null) listener.onFullScreen();
        });
        lock = button("🔓", CENTER_VERTICAL, ALIGN_PARENT_LEFT, v -> {
            locked = !locked;
            ((TextView) v).setText(locked ? "🔒" : "🔓");
        });
        retry = button("", CENTER_IN_PARENT, CENTER_IN_PARENT, v -> {
            v.setVisibility(GONE);
            if (listener != null) listener.onRetry(errorStatus);
            if (info != null) startPlayVideo(info);
        });
        retry.setVisibility(GONE);
        video.setOnErrorListener((mp, what, extra) -> {
            errorStatus = what;
            retry.setText("Playback failed, tap to retry");
            retry.setVisibility(VISIBLE);
            return true;
        });
        video.setOnClickListener(v -> {
            if (video.isPlaying()) video.pause();
            else video.start();
        });
        adjustSurfaceView();
    }

    private TextView button(String text, int verb1, int verb2, View.OnClickListener click) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(click);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(verb1);
        lp.addRule(verb2);
        addView(view, lp);
        return view;
    }

    public void setOnVideoControlListener(OnVideoControlListener listener) {
        this.listener = listener;
    }

    public void startPlayVideo(IVideoInfo video) {
        info = video;
        title.setText("‹ " + (video.getVideoTitle() == null ? "" : video.getVideoTitle()));
        retry.setVisibility(GONE);
        this.video.setVideoPath(video.getVideoPath());
        this.video.start();
        if (listener != null) listener.onStartPlay();
    }

    public boolean isLock() {
        return locked;
    }

    /** The lock control is offered in landscape only; the picture is re-laid out for the new size. */
    public void adjustSurfaceView() {
        lock.setVisibility(DisplayUtils.isPortrait(getContext()) ? GONE : VISIBLE);
        if (DisplayUtils.isPortrait(getContext())) locked = false;
        video.requestLayout();
    }

    public void onStart() {
        if (resumeOnStart) video.start();
        resumeOnStart = false;
    }

    public void onStop() {
        resumeOnStart = video.isPlaying();
        video.pause();
    }

    public void onDestroy() {
        video.stopPlayback();
    }
}
