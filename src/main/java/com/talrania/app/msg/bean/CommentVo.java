/*
 * Holds a single comment as flat mutable fields, mirroring the comment entry in CircleCommentVo.
 * Here, though, several fields are typed as Object and the author flags as Integer. No field is
 * parsed or converted, so the getters return whatever the setters received, of whatever runtime
 * type.
 */
package com.talrania.app.msg.bean;

public class CommentVo {


    private String commentId;
    private String accountId;
    private String commentContent;
    private String createTime;
    private Integer commentLevel;
    private String circleId;
    /**
     * Object-typed, as are mainPictureUrl, textContent, originContent, accountIcon, list and
     * parentCommentId. A caller must test the runtime type before casting or risk a
     * ClassCastException.
     */
    private Object contentType;
    private Object mainPictureUrl;
    private Object textContent;
    private Object originContent;
    private String nickName;
    private Object accountIcon;
    /**
     * Untyped, unlike the List of comment entries in CircleCommentVo, so it may hold any object;
     * code reading it as a list must check with instanceof first.
     */
    private Object list;
    private Object parentCommentId;
    /**
     * An Integer here but a String in the CircleCommentVo entry, so moving data between the two
     * types requires an explicit conversion. It is null until set.
     */
    private Integer isAuthor;
    private String circleAccountId;
    private String replyAccountId;
    private String replyAccountNickName;
    /**
     * Typed as Integer like isAuthor, and the same nullable unboxing rule applies.
     */
    private Integer isAuthorForReply;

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

    /**
     * Returns whatever was stored, with no conversion to a number.
     */
    public Object getContentType() {
        return contentType;
    }

    public void setContentType(Object contentType) {
        this.contentType = contentType;
    }

    public Object getMainPictureUrl() {
        return mainPictureUrl;
    }

    public void setMainPictureUrl(Object mainPictureUrl) {
        this.mainPictureUrl = mainPictureUrl;
    }

    public Object getTextContent() {
        return textContent;
    }

    public void setTextContent(Object textContent) {
        this.textContent = textContent;
    }

    public Object getOriginContent() {
        return originContent;
    }

    public void setOriginContent(Object originContent) {
        this.originContent = originContent;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Object getAccountIcon() {
        return accountIcon;
    }

    public void setAccountIcon(Object accountIcon) {
        this.accountIcon = accountIcon;
    }

    public Object getList() {
        return list;
    }

    public void setList(Object list) {
        this.list = list;
    }

    public Object getParentCommentId() {
        return parentCommentId;
    }

    public void setParentCommentId(Object parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public Integer getIsAuthor() {
        return isAuthor;
    }

    public void setIsAuthor(Integer isAuthor) {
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

    public Integer getIsAuthorForReply() {
        return isAuthorForReply;
    }

    public void setIsAuthorForReply(Integer isAuthorForReply) {
        this.isAuthorForReply = isAuthorForReply;
    }
}
