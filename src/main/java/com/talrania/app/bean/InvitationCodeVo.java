package com.talrania.app.bean;

/**
 * A group's invitation code and its QR code picture (same data as the IM module's copy).
 */
public class InvitationCodeVo extends com.talrania.app.msg.bean.InvitationCodeVo {
}
