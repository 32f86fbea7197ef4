/*
 * Holds one page of posts as a list of BeautyCircle. The list has only a getter, so it is null
 * when the field was never filled. Each BeautyCircle is read-only apart from its like count and
 * like id, the two values that have setters. Counts and sizes are ints that default to 0; ids,
 * times and urls are strings that default to null.
 */
package com.talrania.app.msg.bean;

import java.util.List;

/**
 * A page of posts (beauty circle notes) of one account.
 */
public class BeautyCircleVo {

    /**
     * Null when the page had no list.
     */
    private List<BeautyCircle> imBeautyCircleVOList;

    public List<BeautyCircle> getImBeautyCircleVOList() {
        return imBeautyCircleVOList;
    }

    /**
     * One post: its text, its pictures or video (resourceUrl, urls joined by ";"), its author and counts.
     * contentType 1 = text, 2 = pictures, 3 = video.
     */
    public static class BeautyCircle {
        /**
         * Identifies the post.
         */
        private String circleId;
        /**
         * The author's account; its icon and nick name are kept with each post.
         */
        private String accountId;
        private String accountIcon;
        private String nickName;
        /**
         * Release time kept as text; this class parses no dates.
         */
        private String releaseTime;
        private String textContent;
        /**
         * Defaults to 0, which none of the documented types use.
         */
        private int contentType;
        private String resourceUrl;
        /**
         * Thumbnail and main picture urls sit alongside resourceUrl.
         */
        private String thumbnailUrl;
        private String mainPictureUrl;
        /**
         * Thumbnail width and height in ints; both are 0 when not sent.
         */
        private int videoThumbnailWidth;
        private int videoThumbnailHigh;
        /**
         * Like and comment counts default to 0.
         */
        private int likesCount;
        private int commentCount;
        /**
         * The like id can be replaced through its setter.
         */
        private String likesId;

        public String getCircleId() {
            return circleId;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getAccountIcon() {
            return accountIcon;
        }

        public String getNickName() {
            return nickName;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public String getTextContent() {
            return textContent;
        }

        public int getContentType() {
            return contentType;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getMainPictureUrl() {
            return mainPictureUrl;
        }

        public int getVideoThumbnailWidth() {
            return videoThumbnailWidth;
        }

        public int getVideoThumbnailHigh() {
            return videoThumbnailHigh;
        }

        public int getLikesCount() {
            return likesCount;
        }

        /**
         * Stored as given; nothing here keeps the count in step with likesId.
         */
        public void setLikesCount(int likesCount) {
            this.likesCount = likesCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public String getLikesId() {
            return likesId;
        }

        /**
         * Stored as given, null included.
         */
        public void setLikesId(String likesId) {
            this.likesId = likesId;
        }
    }
}
