package com.talrania.app.msg.bean;

/**
 * The answer to a like or unlike: the id of the like made (null after an unlike).
 */
public class LikeEnableVo {

    private String likeId;

    public String getLikeId() {
        return likeId;
    }

    public void setLikeId(String likeId) {
        this.likeId = likeId;
    }
}
