/*
 * Plays a video from a url full screen, using a VideoView created in code with a MediaController
 * attached. start passes the url as an extra, and onCreate parses it with Uri.parse and starts
 * playback at once. Without a url nothing plays and the screen stays empty.
 */
package com.talrania.app.msg.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video of a post full screen, with the system's play controls.
 */
public class VideoActivity extends Activity {

    private static final String EXTRA_URL = "url";

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, VideoActivity.class).putExtra(EXTRA_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        setContentView(video);
        // The controller gives the system's play, pause and seek controls over the view.
        video.setMediaController(new MediaController(this));
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            video.setVideoURI(Uri.parse(url));
            video.start();
        }
    }
}
