/*
 * Holds one page of likes: a count and a flat list of like entries, each with the liker's details
 * and a summary of the liked content. Fields are plain and mutable, nothing is computed, and
 * findSize is stored apart from the list's size.
 */
package com.talrania.app.msg.bean;

import java.util.List;

public class CircleLikesVo {


    private Integer findSize;
    /**
     * As in CircleCommentVo, the accessors name this field ImCircleLikesVOList, so reflection on
     * the field and calls through the getter see different names.
     */
    private List<ImCircleLikesVOListDTO> smCircleLikesVOList;

    public Integer getFindSize() {
        return findSize;
    }

    public void setFindSize(Integer findSize) {
        this.findSize = findSize;
    }

    /**
     * Returns the stored list reference, which is null until set rather than empty.
     */
    public List<ImCircleLikesVOListDTO> getImCircleLikesVOList() {
        return smCircleLikesVOList;
    }

    public void setImCircleLikesVOList(List<ImCircleLikesVOListDTO> smCircleLikesVOList) {
        this.smCircleLikesVOList = smCircleLikesVOList;
    }

    /**
     * One like entry. Unlike the comment entry it has no child list, so it needs no recursive
     * handling.
     */
    public static class ImCircleLikesVOListDTO {

        private String likesId;
        private String accountId;
        private String createTime;
        private String circleId;
        /**
         * Boxed Integer, null until set, so any int unboxing in calling code must check for null
         * first.
         */
        private Integer contentType;
        private String mainPictureUrl;
        private String textContent;
        private String nickName;
        private String accountIcon;
        private String releaseTime;

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getLikesId() {
            return likesId;
        }

        public void setLikesId(String likesId) {
            this.likesId = likesId;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCircleId() {
            return circleId;
        }

        public void setCircleId(String circleId) {
            this.circleId = circleId;
        }

        public Integer getContentType() {
            return contentType;
        }

        public void setContentType(Integer contentType) {
            this.contentType = contentType;
        }

        public String getMainPictureUrl() {
            return mainPictureUrl;
        }

        public void setMainPictureUrl(String mainPictureUrl) {
            this.mainPictureUrl = mainPictureUrl;
        }

        public String getTextContent() {
            return textContent;
        }

        public void setTextContent(String textContent) {
            this.textContent = textContent;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAccountIcon() {
            return accountIcon;
        }

        public void setAccountIcon(String accountIcon) {
            this.accountIcon = accountIcon;
        }
    }
}
