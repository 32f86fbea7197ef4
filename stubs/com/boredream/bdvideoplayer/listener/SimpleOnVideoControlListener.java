// Stand-in for BDVideoPlayer (com.boredream.bdvideoplayer): an OnVideoControlListener whose methods do nothing.
package com.boredream.bdvideoplayer.listener;

public class SimpleOnVideoControlListener implements OnVideoControlListener {
    @Override
    public void onStartPlay() {
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onFullScreen() {
    }

    @Override
    public void onRetry(int errorStatus) {
    }
}
