/*
 * Carries one comment record as plain strings and boxed numbers, with a getter and setter per
 * field that read or overwrite it without checks or conversion. Nothing is derived: every value,
 * including times and author flags, comes back exactly as the caller last set it, and any field
 * never set reads as null.
 */
package com.talrania.app.msg.bean;

public class ImCircleCommentVOListDTO {

	private String commentId;
	private String accountId;
	private String commentContent;
	/**
	 * Times are held as strings, so no parsing or time-zone handling happens here; ordering or
	 * formatting is left to whoever reads them.
	 */
	private String createTime;
	/**
	 * Boxed Integer, so an unset level is null and unboxing it straight into an int would throw a
	 * NullPointerException.
	 */
	private Integer commentLevel;
	private String circleId;
	/**
	 * Also a boxed Integer; compare it with equals or check it for null before unboxing.
	 */
	private Integer contentType;
	private String mainPictureUrl;
	private String textContent;
	private String originContent;
	private String nickName;
	private String accountIcon;
	/**
	 * Links this entry to another comment only by id; the bean itself never checks that the id
	 * exists.
	 */
	private	String parentCommentId;
	/**
	 * Kept as a String rather than a boolean, so callers have to compare its value as text.
	 */
	private String isAuthor;

	private String circleAccountId;

	/**
	 * This group describes the account being replied to, separate from the commenter fields above;
	 * each stays null unless a caller sets it.
	 */
	private String replyAccountId;
	private String replyAccountNickName;
	private String isAuthorForReply;

	private String releaseTime;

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
}
