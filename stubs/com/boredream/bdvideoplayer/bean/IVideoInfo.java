// Stand-in for BDVideoPlayer (com.boredream.bdvideoplayer): what the player needs to know about a video.
package com.boredream.bdvideoplayer.bean;

import java.io.Serializable;

public interface IVideoInfo extends Serializable {
    String getVideoTitle();

    String getVideoPath();
}
