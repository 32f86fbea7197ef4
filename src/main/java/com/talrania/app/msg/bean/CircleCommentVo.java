/*
 * Holds one page of comments: a count plus a list of comment entries. Each entry can carry its own
 * list of child entries of the same type, which forms a tree. No field is computed or checked.
 * findSize is stored independently of the list size, and secondLevelCommentTotal is likewise set
 * from outside rather than counted from the child list.
 */
package com.talrania.app.msg.bean;

import java.util.List;

public class CircleCommentVo {

    /**
     * Not derived from the list below, so it can differ from that list's size; it is null until
     * set.
     */
    private Integer findSize;
    /**
     * The accessors expose this field as ImCircleCommentVOList, a name that differs from the
     * field's own. Code that reads the field by reflection sees smCircleCommentVOList, while code
     * going through the getter and setter sees the other name, so renaming either side changes
     * what such code binds to.
     */
    private List<ImCircleCommentVOListDTO> smCircleCommentVOList;

    public Integer getFindSize() {
        return findSize;
    }

    public void setFindSize(Integer findSize) {
        this.findSize = findSize;
    }

    public List<ImCircleCommentVOListDTO> getImCircleCommentVOList() {
        return smCircleCommentVOList;
    }

    public void setImCircleCommentVOList(List<ImCircleCommentVOListDTO> smCircleCommentVOList) {
        this.smCircleCommentVOList = smCircleCommentVOList;
    }


    /**
     * One comment. Its list field nests replies of the same type, so code walking the tree must
     * stop on a null or empty list; depth is not limited here.
     */
    public static class ImCircleCommentVOListDTO {

        private String commentId;
        private String accountId;
        private String commentContent;
        private String createTime;
        /**
         * Boxed and nullable; nothing here ties it to the entry's depth in the list tree.
         */
        private Integer commentLevel;
        private String circleId;
        private Integer contentType;
        private String mainPictureUrl;
        private String textContent;
        private String originContent;
        private String nickName;
        private String accountIcon;
        private String parentCommentId;
        /**
         * A String here, unlike the Integer of the same name in CommentVo, so a value copied
         * between the two types needs conversion.
         */
        private String isAuthor;
        private String circleAccountId;
        private String replyAccountId;
        private String replyAccountNickName;
        private String isAuthorForReply;
        /**
         * Children of this comment, null until set. A recursive walk over it ends only if the data
         * contains no cycle.
         */
        private List<ImCircleCommentVOListDTO> list;
        private String releaseTime;
        /**
         * Primitive int, so it reads 0 rather than null when never set, which makes an unset total
         * look like zero replies.
         */
        private int secondLevelCommentTotal;

        public int getSecondLevelCommentTotal() {
            return secondLevelCommentTotal;
        }

        public void setSecondLevelCommentTotal(int secondLevelCommentTotal) {
            this.secondLevelCommentTotal = secondLevelCommentTotal;
        }

        public String getIsAuthorForReply() {
            return isAuthorForReply;
        }

        public void setIsAuthorForReply(String isAuthorForReply) {
            this.isAuthorForReply = isAuthorForReply;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Integer getCommentLevel() {
            return commentLevel;
        }

        public void setCommentLevel(Integer commentLevel) {
            this.commentLevel = commentLevel;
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

        public String getOriginContent() {
            return originContent;
        }

        public void setOriginContent(String originContent) {
            this.originContent = originContent;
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

        public List<ImCircleCommentVOListDTO> getList() {
            return list;
        }

        public void setList(List<ImCircleCommentVOListDTO> list) {
            this.list = list;
        }

        public String getParentCommentId() {
            return parentCommentId;
        }

        public void setParentCommentId(String parentCommentId) {
            this.parentCommentId = parentCommentId;
        }

        public String getIsAuthor() {
            return isAuthor;
        }

        public void setIsAuthor(String isAuthor) {
            this.isAuthor = isAuthor;
        }

        public String getCircleAccountId() {
            return circleAccountId;
        }

        public void setCircleAccountId(String circleAccountId) {
            this.circleAccountId = circleAccountId;
        }

        public String getReplyAccountId() {
            return replyAccountId;
        }

        public void setReplyAccountId(String replyAccountId) {
            this.replyAccountId = replyAccountId;
        }

        public String getReplyAccountNickName() {
            return replyAccountNickName;
        }

        public void setReplyAccountNickName(String replyAccountNickName) {
            this.replyAccountNickName = replyAccountNickName;
        }
    }
}
