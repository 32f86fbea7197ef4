// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.common.util.media;

public class ImageUtil {
    public static class ImageSize {
        public int width;
        public int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** The image scaled to fit maxEdge, each edge kept at least minEdge. */
    public static ImageSize getThumbnailDisplaySize(float srcWidth, float srcHeight, float maxEdge, float minEdge) {
        if (srcWidth <= 0 || srcHeight <= 0) return new ImageSize((int) minEdge, (int) minEdge);
        float scale = Math.min(1f, Math.min(maxEdge / srcWidth, maxEdge / srcHeight));
        float w = Math.max(minEdge, srcWidth * scale);
        float h = Math.max(minEdge, srcHeight * scale);
        return new ImageSize((int) Math.min(w, maxEdge), (int) Math.min(h, maxEdge));
    }
}
