package com.talrania.app.imtest_logic.bean;

/**
 * The upload answer for a chat file: the URLs the server stored it under.
 */
public class FileMsg {
    private String imageUrl;
    private String thImageUrl;
    private String voiceUrl;
    private String videoUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThImageUrl() {
        return thImageUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
