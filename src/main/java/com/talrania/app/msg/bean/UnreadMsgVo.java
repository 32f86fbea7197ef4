/*
 * Holds two parallel groups of unread data, one for likes and one for comments, each a boxed count
 * plus an account id and nickname; the getters and setters pass values through unchanged.
 */
package com.talrania.app.msg.bean;

public class UnreadMsgVo {

	/**
	 * Boxed Integer, so an unset total is null rather than zero, and unboxing it directly would
	 * throw.
	 */
	private Integer likesUnReadTotal;


	private String likesNewestAccountId;


	private String likesNewestNickname;


	/**
	 * Same shape as the likes group above, so code that fills or reads one group can mirror the
	 * other field for field.
	 */
	private Integer commentUnReadTotal;


	private String commentNewestAccountId;


	private String commentNewestNickname;


	public Integer getLikesUnReadTotal() {
		return likesUnReadTotal;
	}

	public void setLikesUnReadTotal(Integer likesUnReadTotal) {
		this.likesUnReadTotal = likesUnReadTotal;
	}

	public String getLikesNewestAccountId() {
		return likesNewestAccountId;
	}

	public void setLikesNewestAccountId(String likesNewestAccountId) {
		this.likesNewestAccountId = likesNewestAccountId;
	}

	public String getLikesNewestNickname() {
		return likesNewestNickname;
	}

	public void setLikesNewestNickname(String likesNewestNickname) {
		this.likesNewestNickname = likesNewestNickname;
	}

	public Integer getCommentUnReadTotal() {
		return commentUnReadTotal;
	}

	public void setCommentUnReadTotal(Integer commentUnReadTotal) {
		this.commentUnReadTotal = commentUnReadTotal;
	}

	public String getCommentNewestAccountId() {
		return commentNewestAccountId;
	}

	public void setCommentNewestAccountId(String commentNewestAccountId) {
		this.commentNewestAccountId = commentNewestAccountId;
	}

	public String getCommentNewestNickname() {
		return commentNewestNickname;
	}

	public void setCommentNewestNickname(String commentNewestNickname) {
		this.commentNewestNickname = commentNewestNickname;
	}
}
