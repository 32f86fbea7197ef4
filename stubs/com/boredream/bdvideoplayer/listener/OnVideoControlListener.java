// Stand-in for BDVideoPlayer (com.boredream.bdvideoplayer): the player's control buttons.
package com.boredream.bdvideoplayer.listener;

public interface OnVideoControlListener {
    void onStartPlay();

    void onBack();

    void onFullScreen();

    void onRetry(int errorStatus);
}
