package com.talrania.app.msg.bean;

/**
 * Answer of the IM backend's SuccessResult endpoint; the app reads none of its fields.
 */
public class SuccessResultVo {
}
