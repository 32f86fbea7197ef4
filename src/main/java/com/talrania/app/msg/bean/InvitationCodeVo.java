/*
 * Holds three invitation-related strings, each exposed through a plain getter and setter that
 * store and return the value unchanged; fields never set read as null.
 */
package com.talrania.app.msg.bean;

public class InvitationCodeVo {
	private String invitationQrCodeUrl;
	private String invitationCode;
	private String appQrCode;

	public String getInvitationQrCodeUrl() {
		return invitationQrCodeUrl;
	}

	public void setInvitationQrCodeUrl(String invitationQrCodeUrl) {
		this.invitationQrCodeUrl = invitationQrCodeUrl;
	}

	public String getInvitationCode() {
		return invitationCode;
	}

	public void setInvitationCode(String invitationCode) {
		this.invitationCode = invitationCode;
	}

	public String getAppQrCode() {
		return appQrCode;
	}

	public void setAppQrCode(String appQrCode) {
		this.appQrCode = appQrCode;
	}
}
